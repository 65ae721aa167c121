/*
 * Spine-driven layer that slides horizontally at a constant speed toward a point past one screen
 * edge, and can be grabbed mid-way through SlidingTileDragListener. startMove picks a random skin,
 * sets the mirroring and the edge, and starts the tween on the given manager. The drag listener
 * uses the package-private tween, manager and callback to kill the tween and start a new one
 * toward the same edge.
 */
package com.ls.math.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.ls.math.scaling.ScalableGameLayer;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;

public class SlidingTile extends ScalableGameLayer {
    private static final String TAG = SlidingTile.class.getName();
    Tween tween;
    TweenManager sequence;
    TweenCallback completionListener;

    public SlidingTile(com.esotericsoftware.spine.Skeleton controller) {
        super(controller);
        this.addListener(new SlidingTileDragListener(this));
    }

    public void startMove(TweenManager sequence, TweenCallback completionListener) {
        this.sequence = sequence;
        this.completionListener = completionListener;
        init();
        // initial tween
        Vector2 startXY = offscreenStart();
        tween = createMove(startXY, this.completionListener);
        tween.start(this.sequence);
    }

    private void init() {
        Array availableTypes = getModel().getData().getSkins();
        if (availableTypes.size > 0) {
            // MathUtils.random(n) is inclusive, so any index from 0 to size-1 can be picked; slots
            // are then reset so the new skin's attachments show.
            com.esotericsoftware.spine.Skin randomType = (com.esotericsoftware.spine.Skin) availableTypes.get(MathUtils.random(availableTypes.size - 1));
            getModel().setSkin(randomType);
            getModel().setSlotsToSetupPose();
        }
    }

    private Vector2 offscreenStart() {

        float xStart;
        // The start is one tile width past the left or the right edge, chosen by the model's
        // mirroring.
        if (getModel().getScaleX() < 0) {
            //	"left start"
            getModel().setScaleX(1f);
            xStart = -this.getWidth();
        } else {
            //	"right start"
            getModel().setScaleX(-1f);
            xStart = Gdx.graphics.getWidth() + this.getWidth();
        }

        return new Vector2(xStart, getY());
    }

    final Vector2 endPosition() {
        float xTarget = 0;
        // Gives the same x that offscreenStart chose for the current mirroring, so after a drag
        // the tile heads for the same edge as before.
        if (!(getModel().getScaleX() < 0)) {
            xTarget = -this.getWidth();
        } else {
            xTarget = Gdx.graphics.getWidth() + this.getWidth();
        }


        return new Vector2(xTarget, getY());
    }

    Tween createMove(Vector2 target, TweenCallback completionListener) {
        float desiredSpeed = 180f;
        // Duration is distance over 180 px per second, so a target 540 px away takes 3 seconds;
        // the callback comes from the field set in startMove.
        Tween tween = Tween.to(this, 1, Math.abs(getX() - target.x) / desiredSpeed)
                .target(target.x, getY()).ease(TweenEquations.easeInQuad);
        tween.setCallback(this.completionListener);
        return tween;
    }

}
