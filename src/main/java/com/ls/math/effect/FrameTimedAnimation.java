/*
 * Animation whose frames can each have their own duration: in cyclic mode, getKeyFrameIndex walks
 * the durations array from the start of the current cycle. Otherwise, it falls back to the base
 * class. The protected constructor gives the base class an empty frame list, separate from the
 * frames array kept here.
 */
package com.ls.math.effect;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class FrameTimedAnimation extends Animation<TextureRegion>
{
    private static final String TAG = FrameTimedAnimation.class.getName();

    private float[] durations;
    private TextureRegion frames[];
    private float cycleDuration;
    private boolean cyclic;

    @Override
    public int getKeyFrameIndex(float stateTime)
    {
        if(cyclic)
        {
            // Walk the per-frame durations from the start of the current cycle.
            float cycle = (int)(stateTime / cycleDuration);
            float classicTime = cycleDuration * cycle;
            for(int i = 0; i < frames.length; i++)
            {
                classicTime += durations[i];
                if(classicTime >= stateTime)
                    return i;
            }

        }
        return super.getKeyFrameIndex(stateTime);
    }

    public float getOffsetX()
    {
        return offsetX;
    }

    public float getOffsetY()
    {
        return offsetY;
    }

    public boolean isMirrored()
    {
        return mirrored;
    }

    protected FrameTimedAnimation()
    {
        super(0.0F, new Array<TextureRegion>());
    }

    private float offsetX;
    private float offsetY;
    private boolean mirrored;
}
