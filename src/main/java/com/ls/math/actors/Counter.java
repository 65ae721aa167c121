/*
 * A drag target that shows a number from -1 to 10 with a Spine skeleton layer. A value of 0 hides
 * it, -1 shows the "?" skin, and 1 to 10 pick the skin named by the digits and blink once. It
 * draws with the default shader even when a tinted batch has its tint shader on. It accepts
 * touches within a 10-unit margin and maps drag highlight onto the progress of the scaling
 * animation.
 */
package com.ls.math.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.ls.math.interaction.DragTarget;
import com.ls.math.scaling.ScalableContainer;
import com.ls.math.scaling.ScalableGameLayer;
import com.ls.math.game.render.TintedSpriteBatch;
import com.ls.math.ui.ActorUtils;

public class Counter extends ScalableContainer implements DragTarget {
	private static final String TAG = Counter.class.getName();
	private final ScalableGameLayer display;
	/**
	 * Starts at 0, so a constructor value of 0 changes nothing and the counter stays visible until
	 * another value arrives.
	 */
	private int value;

	public Counter(final com.esotericsoftware.spine.Skeleton controller, final int value) {
		display = new ScalableGameLayer(controller);
		display.getAnimations().reset();

		addActor(display);

		applyValue(value, false);
	}

	protected ScalableGameLayer getDisplay() {
		return display;
	}

	public int getValue() {
		return value;
	}

	private void applyValue(final int value, final boolean blink) {
		// The accepted range is -1 to 10; anything else throws IllegalArgumentException.
		if (value < -1 || value > 10) {
			throw new IllegalArgumentException("Number must <=10 and >=0");
		}

		// Setting the same value again does nothing, so it causes no repeat blink.
		if (value != this.value) {
			this.value = value;
			if (value == 0) {
				setVisible(false);
			} else if (value == -1) {
				setVisible(true);
				display.setSkin("?");
			} else {
				setVisible(true);
				display.setSkin(Integer.toString(value));
				blinkOnce();
			}
		}
	}

	public void setValue(final int value) {
		applyValue(value, false);
	}

	public void blink(final int count) {
		// Only skeletons that define a blinking animation react. Both blinking and scaling2 then
		// run count times.
		if (display.getAnimations().hasAnimation("blinking")) {
			display.getAnimations().play("blinking", count);
			display.getAnimations().play("scaling2", count);
		}
	}

	public void blinkOnce() {
		blink(1);
	}

	@Override
	public void draw(final Batch spriteBatch, final float alpha) {
		if (spriteBatch instanceof TintedSpriteBatch) {
			final TintedSpriteBatch batch = (TintedSpriteBatch) spriteBatch;
			// The tint is switched off only around this counter's draw and restored afterwards, so
			// siblings drawn later stay tinted.
			if (batch.isTintShaderActive()) {
				batch.useDefaultShader();
				super.draw(batch, alpha);
				batch.useTintShader();

				return;
			}
		}

		super.draw(spriteBatch, alpha);
	}

	@Override
	public Actor hit(final float x, final float y, final boolean touchable) {
		// Children are tested first. Only when none is hit does the widened box apply; for
		// example, a width of 100 accepts x from -10 up to but not including 110.
		Actor self = super.hit(x, y, touchable);
		if (null == self) {
			// Touches up to 10 units outside the bounds still hit the counter
			if ((touchable && getTouchable() != Touchable.enabled) || x < -10 || x >= getWidth() + 10 || y < -10 || y >= getHeight() + 10) {
				return null;
			}
			self = this;
		}

		return self;
	}

	@Override
	public void setHighlight(final float highlight) {
		// Halves the highlight; for example, a highlight of 1 gives progress 0.5.
		display.getAnimations().setProgress("scaling", highlight / 2);
	}


	@Override
	public Vector2 getCenter() {
		// Adds half the size to the position from ActorUtils; for example, (200, 300) with size
		// 80x60 gives (240, 330).
		final Vector2 tmp = ActorUtils.getAbsolutePosition(this);
		tmp.set(tmp.x + getWidth() / 2, tmp.y + getHeight() / 2);

		return tmp;
	}
}
