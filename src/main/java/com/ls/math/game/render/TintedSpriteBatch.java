/*
 * Extends the libGDX SpriteBatch with a second shader that multiplies every texel by one uniform
 * tint color, and lets callers switch between that tint shader and the stock default shader. The
 * tint is kept in a field and uploaded to the tint program's color_multiply uniform whenever it is
 * set or the tint shader is selected. Tint changes can also be animated with the Universal Tween
 * Engine, which tweens this batch toward a target color after a pause.
 */
package com.ls.math.game.render;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class TintedSpriteBatch extends SpriteBatch {
	@SuppressWarnings("unused")
	private static final String TAG = TintedSpriteBatch.class.getName();

	private final ShaderProgram tintShader;
	private final ShaderProgram defaultShader;
	private Color tint;
	private ShaderProgram activeShader;

	public TintedSpriteBatch(Color tintColor) {
		this(createTintShader(), tintColor);
	}

	public TintedSpriteBatch(ShaderProgram shader, Color tintColor) {
		// Room for 1000 sprites; the passed shader is the batch's shader from the start.
		super(1000, shader);
		tint = tintColor;
		tintShader = shader;
		defaultShader = createDefaultShader();

		// Selecting the tint shader last makes it active and uploads the initial tint in one step.
		useTintShader();
	}

	public void useTintShader() {
		activeShader = tintShader;
		this.setShader(activeShader);
		// Re-sends the current tint each time the tint shader is selected. begin binds the program
		// so the uniform write goes to it, even while the batch is not drawing.
		tintShader.begin();
		tintShader.setUniformf("color_multiply", tint);
	}

	public void useDefaultShader() {
		activeShader = defaultShader;
		this.setShader(activeShader);
	}

	@Override
	public void dispose() {
		super.dispose();
		// Both programs are released here, so a shader passed to the two-argument constructor
		// belongs to this batch afterwards.
		tintShader.dispose();
		defaultShader.dispose();
	}

	public boolean isTintShaderActive() {
		return activeShader == tintShader;
	}

	private static ShaderProgram createTintShader() {
		final String vertexShader = "attribute vec4 a_position;\n"
				+ "attribute vec4 a_color;\n"
				+ "attribute vec2 a_texCoord0;\n"
				+ "uniform mat4 u_projTrans;\n"
				+ "varying vec4 v_color;\n"
				+ "varying vec2 v_texCoords;\n"
				+ "\n"
				+ "void main()\n"
				+ "{\n"
				+ "   v_color = a_color;\n"
				+ "   v_texCoords = a_texCoord0;\n"
				+ "   gl_Position =  u_projTrans * a_position;\n"
				+ "}\n";
		// Output is color_multiply times the texel; v_color is declared but not applied, so
		// per-sprite batch colors do not show while this shader is active.
		final String fragmentShader =
				"#ifdef GL_ES\n"
						+ "#define LOWP lowp\n"
						+ "precision mediump float;\n"
						+ "#else\n"
						+ "#define LOWP \n"
						+ "#endif\n"
						+ "varying LOWP vec4 v_color;\n"
						+ "varying vec2 v_texCoords;\n"
						+ "uniform sampler2D u_texture;\n"
						+ " uniform vec4 color_multiply;\n" + "void main()\n"
						+ "{\n"
						+ "  gl_FragColor = color_multiply * texture2D(u_texture, v_texCoords);\n"
						+ "}";

		return new ShaderProgram(vertexShader, fragmentShader);
	}

	public Color getTint() {
		return tint;
	}

	public void setTint(Color tintColor) {
		tint = tintColor;
		// The uniform goes to the tint program whether or not it is the active one, so the stored
		// tint and the uploaded value stay equal.
		tintShader.begin();
		tintShader.setUniformf("color_multiply", tintColor);
	}

	public void drawEffect(float duration, float delay, Color tintColor, TweenManager tweenManager) {
		drawEffectWithListener(duration, delay, tintColor, tweenManager, null);
	}

	public void drawEffectWithListener(float duration, float delay, Color tintColor,
			TweenManager tweenManager, TweenCallback listener) {
		// Pauses for delay seconds, then tweens type 1 of this batch to the color's four channels
		// over duration with linear easing; the listener, which may be null, is set on the whole
		// timeline.
		Timeline.createSequence()
				.pushPause(delay)
				.push(Tween.to(this, 1, duration).target(
						tintColor.r, tintColor.g, tintColor.b, tintColor.a)
						.ease(TweenEquations.easeNone)).setCallback(listener).start(tweenManager);
	}
}
