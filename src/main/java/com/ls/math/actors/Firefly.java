/*
 * Holds a pink and a yellow skeleton layer and wanders inside a rectangle; it can also be dragged
 * or sent flying away. start tweens through three random points, and on completion
 * FireflyArrivalListener calls start again, so wandering goes on until stopTween or flyAway kills
 * it. select sets the colour on both layers, and markPink or markYellow swaps which layer is
 * visible. A touch hits only within hitRadius of the centre. rescale scales the bounds and the
 * radius along with the actor.
 */
package com.ls.math.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.ls.math.accessor.AccessorManager;
import com.ls.math.game.render.TintedSpriteBatch;
import com.ls.math.scaling.ScalableContainer;
import com.ls.math.scaling.ScalableGameLayer;
import com.ls.math.ui.ActorUtils;
import com.ls.math.ui.GameMathUtils;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.TweenEquations;

public class Firefly extends ScalableContainer {
    /**
     * Wander area set by setWanderBounds and scaled in rescale.
     */
    private final Rectangle bounds = new Rectangle();
    /**
     * flyAway removes this listener, so a departing firefly can no longer be dragged.
     */
    private final TileDragListener dragListener = new TileDragListener(this);
    private final ScalableGameLayer pinkSprite;
    private final ScalableGameLayer yellowSprite;
    TileListener listener;
    TweenManager timeline;
    /**
     * Distance per unit of tween time; wander and fly-away durations are divided by it.
     */
    private double speed = 100;
    private float hitRadius;
    private Tween wanderTween;
    private FireflyListener callback;
    public Firefly(ScalableGameLayer pink, ScalableGameLayer yellow) {
        pinkSprite = pink;
        yellowSprite = yellow;

        addActor(pinkSprite);
        addActor(yellowSprite);

        addListener(dragListener);
    }

    public void setListener(TileListener listener) {
        this.listener = listener;
    }

    public void setWanderBounds(float x, float y, float width, float height) {
        bounds.set(x, y, width, height);
    }

    public boolean isPink() {
        return hasColor("pink");
    }

    public boolean isYellow() {
        return hasColor("yellow");
    }

    public Color getFireflyColor() {
        // Null when the skin is neither pink nor yellow.
        return isPink() ? Color.PINK : isYellow() ? Color.YELLOW : null;
    }

    public boolean hasColor(String color) {
        // Only the pink layer is checked; select keeps both layers on the same skin.
        return pinkSprite.getModel().getSkin().getName().equals(color);
    }

    public void markPink() {
        // The listener is told before the visible layer swaps.
        if (callback != null) {
            callback.onSwitch(this);
        }
        pinkSprite.setVisible(false);
        yellowSprite.setVisible(true);
    }

    public void markYellow() {
        if (callback != null) {
            callback.onSwitch(this);
        }
        pinkSprite.setVisible(true);
        yellowSprite.setVisible(false);
    }

    public Rectangle getCenterRect() {
        Vector2 position = ActorUtils.getAbsolutePosition(this);
        // Centred on the firefly, half the size. At absolute (10,10), 40x40: (20,20,20,20).
        return new Rectangle(position.x + getWidth() / 4.0f, position.y + getHeight() / 4.0f, getWidth() / 2.0f, getHeight() / 2.0f);
    }

    // Sends the firefly to a random point far outside its bounds.
    public void flyAway() {
        removeListener(dragListener);
        // A wander still running would fight the flight away.
        if (wanderTween != null && !wanderTween.isFinished()) {
            stopTween();
        }
        Vector2 point = new Vector2();
        // Each axis picks a side on its own. With bounds (0,0,100,100), x is at least 100 or at
        // most -100, and y likewise.
        if (GameMathUtils.randomBoolean()) {
            point.x = GameMathUtils.random(bounds.x + bounds.getWidth(), Integer.MAX_VALUE);
        } else {
            point.x = GameMathUtils.random(Integer.MIN_VALUE, bounds.x - bounds.getWidth());
        }
        if (GameMathUtils.randomBoolean()) {
            point.y = GameMathUtils.random(bounds.y + bounds.getHeight(), Integer.MAX_VALUE);
        } else {
            point.y = GameMathUtils.random(Integer.MIN_VALUE, bounds.y - bounds.getHeight());
        }

        // Keeps the wander speed: a point 1000 away at speed 100 takes 10.
        float duration = (float) (GameMathUtils.distance(getX(), getY(), point.x, point.y) / speed);

        AccessorManager manager = AccessorManager.getInstance();

        // Runs on the global AccessorManager with no callback, so the firefly does not go back to
        // wandering.
        Tween.to(this, 2, duration).target(point.x, point.y).ease(TweenEquations.easeNone).start(manager);
    }

    private Vector2 randomPointInBounds() {
        float x1 = bounds.x;
        float y1 = bounds.y;

        float x2 = bounds.x + bounds.getWidth();
        float y2 = bounds.y + bounds.getHeight();

        float px = GameMathUtils.random(x1, x2);
        float py = GameMathUtils.random(y1, y2);
        return new Vector2(px, py);
    }

    public void start(TweenManager timeline) {
        // Kills a running wander first, so two tweens never drive the position at once.
        if (wanderTween != null && !wanderTween.isFinished()) {
            stopTween();
        }

        this.timeline = timeline;

        Vector2 point1 = randomPointInBounds();
        Vector2 point2 = randomPointInBounds();
        Vector2 point3 = randomPointInBounds();
        // Example: from (0,0) via (30,40) and (30,0) to (0,0) the legs are 50, 40 and 30. At speed
        // 100 that gives a duration of 1.2.
        wanderTween = Tween.to(this, 2, pathLength(getX(), getY(), point1.x, point1.y, point2.x, point2.y, point3.x, point3.y));
        wanderTween.waypoint(point1.x, point1.y);
        wanderTween.waypoint(point2.x, point2.y);
        wanderTween.target(point3.x, point3.y);
        wanderTween.ease(TweenEquations.easeNone);
        // Starts the next wander when this one completes, which gives an endless path.
        wanderTween.setCallback(new FireflyArrivalListener(this, timeline));
        wanderTween.start(timeline);
    }

    public void stopTween() {
        wanderTween.kill();
    }

    public void setHitRadius(float hitRadius) {
        this.hitRadius = hitRadius;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    // Duration of the path through the given points at the current speed.
    private float pathLength(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        return (float) ((Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)) +
                Math.sqrt((x2 - x3) * (x2 - x3) + (y2 - y3) * (y2 - y3)) +
                Math.sqrt((x3 - x4) * (x3 - x4) + (y3 - y4) * (y3 - y4))) / speed);
    }

    @Override
    public void rescale(float scale) {
        // Scaled before super, so the wander area and the touch radius stay in step with the
        // actor's size.
        bounds.x = scaleValue(bounds.x, scale);
        bounds.y = scaleValue(bounds.y, scale);
        bounds.height = scaleValue(bounds.height, scale);
        bounds.width = scaleValue(bounds.width, scale);
        hitRadius = scaleValue(hitRadius, scale);
        super.rescale(scale);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (this.getTouchable() == Touchable.disabled) {
            return null;
        }
        // A circle around the local centre, not a box. For a 40x40 firefly with radius 15, a touch
        // at (30,20) is 10 away and hits; a touch at (5,5) is about 21 away and misses.
        return hitRadius >= GameMathUtils.distance(getWidth() / 2.0f, getHeight() / 2.0f, x, y) ? this : null;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (batch instanceof TintedSpriteBatch) {
            TintedSpriteBatch tintedSpriteBatch = (TintedSpriteBatch) batch;
            // Both layers are drawn with the default shader, and the tint shader is restored
            // afterwards.
            if (tintedSpriteBatch.isTintShaderActive()) {
                tintedSpriteBatch.useDefaultShader();
                super.draw(tintedSpriteBatch, parentAlpha);
                tintedSpriteBatch.useTintShader();
                return;
            }
        }
        super.draw(batch, parentAlpha);
    }

    public boolean allHidden() {
        // Also true when there are no children.
        for (Actor actor : getChildren()) {
            if (actor.isVisible()) {
                return false;
            }
        }
        return true;
    }

    public void selectPink() {
        select("pink");
    }

    public void select(String color) {
        yellowSprite.getModel().setSkin(color);
        // Resetting the slots makes them show the attachments of the new skin's setup pose.
        yellowSprite.getModel().setSlotsToSetupPose();

        pinkSprite.getModel().setSkin(color);
        pinkSprite.getModel().setSlotsToSetupPose();
    }

    public void selectYellow() {
        select("yellow");
    }
}
