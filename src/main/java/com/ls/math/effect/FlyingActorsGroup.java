/*
 * Flies a set of AnimatedSprites across the group at random heights, directions and scales. While
 * flying is set, each sprite starts a new flight when its last one ends. fly launches all the
 * sprites; reset clears the flag so each one stops after its current flight. Flight time is the
 * path length divided by a speed that grows with the start scale.
 */
package com.ls.math.effect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.ls.math.actors.AnimatedSprite;
import com.ls.math.actors.Resettable;
import com.ls.math.scaling.ScalableGroup;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class FlyingActorsGroup extends ScalableGroup implements Resettable {
    private static final String TAG = FlyingActorsGroup.class.getName();

    private final List actors;
    private final Random random = new Random();
    boolean flying = false;

    public FlyingActorsGroup(float width, float height, AnimatedSprite... sprites) {
        super(width, height, 1280.0f, 420.0f);
        actors = new LinkedList();
        actors.addAll(Arrays.asList(sprites));
        for (Iterator iterator = actors.iterator(); iterator.hasNext();)
        {
            AnimatedSprite i = (AnimatedSprite)iterator.next();
            addActor(i);
        }
    }

    public void fly(final TweenManager tweenManager)
    {
        flying = true;
        // The loop's update clause launches each sprite, so every sprite runs its own independent
        // timeline.
        for (Iterator iterator = actors.iterator(); iterator.hasNext(); flyActor(tweenManager, (AnimatedSprite)iterator.next()));
    }

    private void flyActor(final TweenManager tweenManager, final AnimatedSprite sprite)
    {
        sprite.setFlipped(random.nextBoolean());
        // Start height is a whole number from 0 to height minus 1, and the end moves 25 to 81
        // units up or down; a group height below 1 makes nextInt throw.
        float startY = random.nextInt((int)getHeight());
        float endY = startY + randomOffset();
        // The sprite either grows or shrinks while crossing the group.
        float startScale;
        float finalScale;
        // Growing sprites start at 0.3 to 0.75 and end at 0.75 to 1.2; shrinking sprites use the
        // reverse ranges.
        if (random.nextBoolean())
        {
            startScale = (float)(0.3f + Math.random() * 0.45f);
            finalScale = startScale + 0.45000005f;
        } else
        {
            startScale = (float)(0.75D + Math.random() * 0.45000005f);
            finalScale = startScale - 0.45000005f;
        }
        float startX;
        float finalX;
        // Unflipped sprites enter just past the left edge and leave past the right edge; flipped
        // sprites go the other way.
        if (!sprite.isFlipped())
        {
            startX = -sprite.getWidth();
            finalX = getWidth();
        } else
        {
            startX = getWidth();
            finalX = -sprite.getWidth();
        }
        float duration = distance(startX, finalX, startY, endY, startScale);
        // The sequence first jumps the sprite to its start position and scale, then moves and
        // scales it in parallel at constant speed; the callback runs after the whole sequence.
        Timeline.createSequence().push(Tween.set(sprite, 1).target(startX, startY)).push(Tween.set(sprite, 3).target(startScale, startScale))
                .push(Timeline.createParallel().push(Tween.to(sprite, 1, duration).target(finalX, endY).ease(TweenEquations.easeNone))
                        .push(Tween.to(sprite, 3, duration).target(finalScale, finalScale).ease(TweenEquations.easeNone))).setCallback(new TweenCallback() {

            @Override
            public void onEvent(int i, BaseTween<?> event) {
                // A reset during a flight lets that flight finish but starts no new one.
                if (flying)
                    flyActor(tweenManager, sprite);
            }
        }).start(tweenManager);
    }

    private float randomOffset()
    {
        if (random.nextBoolean())
            return (float)(Math.random() * 56D + 25D);
        else
            return (float)(Math.random() * 56D + 25D) * -1f;
    }

    // Flight duration from the travelled distance; bigger sprites move faster.
    private float distance(float startX, float finalX, float startY, float endY, float scale)
    {
        // Example: a 1280-unit horizontal path at scale 0.3 gives 1280 / 30 ≈ 42.7, and at scale
        // 0.6 the divisor doubles to 60 and gives about 21.3.
        return (float)(Math.sqrt((startX - finalX) * (startX - finalX) + (startY - endY) * (startY - endY)) / (30f * scale / 0.3f));
    }

    @Override
    public void reset() {
        flying = false;
    }
}
