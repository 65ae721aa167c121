package com.ls.math.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.ls.math.scaling.ScalableGameLayer;

/**
 * Tile that slides across the screen and can be dragged horizontally. Releasing a drag starts a
 * new move toward endPosition.
 */
public class SlidingTile extends ScalableGameLayer {
    private static final String TAG3 = SlidingTile.class.getName();
    a.a.h tween;
    a.a.o sequence;
    a.a.l completionListener;

    public SlidingTile(com.b.a.k controller) {
        super(controller);
        this.addListener(new SlidingTileDragListener(this));
    }

    public void startMove(a.a.o sequence, a.a.l completionListener) {
        // The sequence and the listener are kept so dragStop can start a new move with them.
        this.sequence = sequence;
        this.completionListener = completionListener;
        init();
        // initial tween
        Vector2 startXY = offscreenStart();
        tween = createMove(startXY, this.completionListener);
        tween.a(this.sequence);
    }

    private void init() {
        Array availableTypes = getModel().e().a();
        // With no available types, the current type is kept.
        if (availableTypes.size > 0) {
            com.b.a.o randomType = (com.b.a.o) availableTypes.get(MathUtils.random(availableTypes.size - 1));
            getModel().a(randomType);
            getModel().d();
        }
    }

    private Vector2 offscreenStart() {

        float xStart;
        // The start is one tile width past the left or the right edge, chosen by i().
        if (getModel().i()) {
            //	"left start"
            getModel().a(false);
            xStart = -this.getWidth();
        } else {
            //	"right start"
            getModel().a(true);
            xStart = Gdx.graphics.getWidth() + this.getWidth();
        }

        return new Vector2(xStart, getY());
    }

    final Vector2 endPosition() {
        float xTarget = 0;
        if (!getModel().i()) {
            xTarget = -this.getWidth();
        } else {
            xTarget = Gdx.graphics.getWidth() + this.getWidth();
        }


        return new Vector2(xTarget, getY());
    }

    a.a.h createMove(Vector2 target, a.a.l completionListener) {
        float desiredSpeed = 180f;
        // Duration is distance divided by 180. Example: a 360 pixel move lasts 2.
        a.a.h tween = a.a.h.a(this, 1, Math.abs(getX() - target.x) / desiredSpeed)
                .a(target.x, getY()).a(a.a.n.b);
        tween.a(this.completionListener);
        return tween;
    }

}
