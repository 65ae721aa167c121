/*
 * Collects points and turns them into one tween that moves an actor through them, multiplying each
 * coordinate by the same scale factor.
 */
package com.ls.math.effect;

import aurelienribon.tweenengine.Tween;

import android.graphics.PointF;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;
import java.util.List;

public class PathBuilder {
    private final List points = new ArrayList();

    public void addPoint(PointF point)
    {
        points.add(point);
    }

    // The last point is the target, all earlier ones are waypoints.
    public Tween buildPath(float scale, Actor actor, float duration)
    {
        Tween tween = Tween.to(actor, 2, duration);
        int counter = points.size();
        for(int i = 0; i < counter; i++)
        {
            float x = ((PointF)points.get(i)).x * scale;
            float y = ((PointF)points.get(i)).y * scale;
            // Example: points (10,20) and (30,40) at scale 2 give waypoint (20,40) and target
            // (60,80); with no points, no target is set.
            if(counter == i + 1)
                tween.target(x, y);
            else
                tween.waypoint(x, y);
        }

        return tween;
    }
}
