/*
 * Panel that slides in along one fixed path, can then be dragged up and down inside a range, and
 * slides out along a second path. slideIn runs a timeline whose SlideInFinished callback records
 * topY and bottomY and attaches a PanelDragListener. After that, each setY recolors the stage
 * batch's tint from the panel's height. slideOut follows rightPath, tweens type 5 down to 0, and
 * HideAfterSlideOut then hides the panel. While the tint shader is active, the panel itself is
 * drawn with the default shader.
 */
package com.ls.math.actors;

import android.graphics.PointF;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.ls.math.scaling.ScalableGameLayer;
import com.ls.math.audio.SoundPlayer;
import com.ls.math.effect.PathBuilder;
import com.ls.math.game.render.TintedSpriteBatch;
import com.ls.math.scenery.Sound2;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.TweenEquations;

public class DraggablePanel extends ScalableGameLayer implements Resettable {
    private static final String TAG = DraggablePanel.class.getName();
    /**
     * Exit path, used by slideOut; leftPath is the entry path used by slideIn.
     */
    private final PathBuilder rightPath = new PathBuilder();
    private final PathBuilder leftPath = new PathBuilder();
    private final boolean locked;
    /**
     * Both stay 0 until SlideInFinished sets them; while they are equal, setY skips the recolor.
     */
    float topY;
    float bottomY;
    private TweenManager tweenManager;

    public DraggablePanel(com.esotericsoftware.spine.Skeleton skeleton) {
        super(skeleton);
        locked = false;
        init();
    }

    private void init() {
        // Points are in unscaled units; both slide methods pass getScale() to buildPath along with
        // them.
        leftPath.addPoint(new PointF(233, 466));
        leftPath.addPoint(new PointF(458, 603));
        leftPath.addPoint(new PointF(640, 639));

        rightPath.addPoint(new PointF(822, 603));
        rightPath.addPoint(new PointF(1047, 466));
        rightPath.addPoint(new PointF(1160, 215));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (batch instanceof TintedSpriteBatch) {
            final TintedSpriteBatch tintedSpriteBatch = (TintedSpriteBatch) batch;
            if (tintedSpriteBatch.isTintShaderActive()) {
                tintedSpriteBatch.useDefaultShader();
                super.draw(tintedSpriteBatch, parentAlpha);
                tintedSpriteBatch.useTintShader();
                return;
            }
        }
        super.draw(batch, parentAlpha);
    }

    @Override
    public void setY(float y) {
        super.setY(y);
        if (bottomY != topY) { // drag range is known only after sliding in
           updateColor();
        }
    }

    private void updateColor() {
        Color COLOR_BOTTOM = Color.valueOf("1090ff");
        Color COLOR_TOP = Color.valueOf("FFFFFF");
        // Per-channel difference between white and the bottom color, so bottom + diff * factor
        // runs from the bottom color to white.
        final Color diffSecond = new Color(1 - COLOR_BOTTOM.r, 1 - COLOR_BOTTOM.g, 1 - COLOR_BOTTOM.b, 1 - COLOR_BOTTOM.a);
        final float sY = getY();
        // 0 at bottomY and 1 at topY; e.g. topY 500, bottomY 220 and y 360 give 0.5, so red =
        // 16/255 + (1 - 16/255) * 0.5 ≈ 0.53.
        final float rangeFactor = (sY - bottomY) / (topY - bottomY);
        final float c1 = COLOR_BOTTOM.r + diffSecond.r * rangeFactor;
        final float c2 = COLOR_BOTTOM.g + diffSecond.g * rangeFactor;
        final float c3 = COLOR_BOTTOM.b + diffSecond.b * rangeFactor;
        // Alpha is always the top color's alpha (1), so only the hue changes with height.
        final float c4 = COLOR_TOP.a;

        final Color color = new Color(c1, c2, c3, c4);

        // The stage's batch must be a TintedSpriteBatch, or this cast throws ClassCastException.
        final TintedSpriteBatch tintedSpriteBatch = (TintedSpriteBatch) getStage().getBatch();
        tintedSpriteBatch.setTint(color);
    }

    public void slideIn(TweenManager tweenManager, float delay, final float speed) {
        // Centers the panel on the scaled point (120, 215) before the path starts; e.g. at scale 2
        // the center is (240, 430).
        final float xStart = getScale() * 120;
        final float yStart = getScale() * 215;
        setPosition(xStart - getWidth() / 2, yStart - getHeight() / 2);
        setVisible(true);
        final Tween followLeftPath = leftPath.buildPath(getScale(), this, speed).ease(TweenEquations.easeNone);

        // Waits for the delay, sets tween type 5 to 1, then follows leftPath at constant speed;
        // dragging is only enabled by the callback when the timeline ends.
        final Timeline timeline = Timeline.createSequence()
                .pushPause(delay)
                .push(Tween.set(this, 5).target(1.0f))
                .push(followLeftPath)
                .start(tweenManager);
        timeline.setCallback(new SlideInFinished(this));
    }


    public void slideOut(final TweenManager tweenManager, float delay, float speed) {
        // Stops the looped slide sound that SlideInFinished started.
        SoundPlayer.stopMusic(Sound2.PANEL_SLIDE);
        this.tweenManager = tweenManager;

        final Tween pathTween = rightPath.buildPath(getScale(), this, speed).ease(TweenEquations.easeNone);

        // Type 5 is tweened to 0 over 0.5 s only after the path ends, and the panel is hidden only
        // after both steps.
        final Timeline timeline = Timeline.createSequence()
                .pushPause(delay)
                .push(pathTween)
                .push(Tween.to(this, 5, 0.5f).target(0).ease(TweenEquations.easeNone))
                .start(tweenManager);
        timeline.setCallback(new HideAfterSlideOut(this));
    }

    @Override
    public void reset() {
        // Removes all listeners, including the PanelDragListener added after slide-in, so a reused
        // panel can't be dragged until it slides in again.
        getListeners().clear();
    }
}
