/*
 * Container that shows one randomly picked SlidingTile at a time. Each show starts the choice
 * music after a delay, and the end of the move triggers the next pick through ChoiceListener. The
 * playing flag, set by show and cleared by reset, is the only thing that ends the loop.
 */
package com.ls.math.effect;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.ls.math.actors.Resettable;
import com.ls.math.actors.SlidingTile;
import com.ls.math.scaling.ScalableContainer;
import com.ls.math.ui.ActorActions;

import java.util.LinkedList;
import java.util.List;

public class ChoiceScene extends ScalableContainer implements Resettable {
    private static final String TAG = ChoiceScene.class.getName();
    private final List actors = new LinkedList();
    boolean playing = false;

    public ChoiceScene() {
        setTouchable(Touchable.childrenOnly);
    }

    public void addChoice(SlidingTile choice) {
        actors.add(choice);
        addActor(choice);
    }

    public void show(final TweenManager tweenManager) {
        playing = true;
        SlidingTile choice = pickRandomActor();
        choice.setVisible(true);
        // The delay is the screen width divided by 360 in integer math, e.g. 1280 pixels give 3;
        // MusicStartAction then starts the choice music.
        ActorActions.addDelayedAction(Gdx.graphics.getWidth() / 180 / 2, this, new MusicStartAction(this));
        // The listener shows the next random choice once this one has moved.
        choice.startMove(tweenManager, new ChoiceListener(this
                , choice, tweenManager));
    }

    private SlidingTile pickRandomActor() {
        // MathUtils.random(n) includes n, so indexes span the whole list, e.g. three choices give
        // 0, 1 or 2.
        int i = MathUtils.random(actors.size() - 1);
        return (SlidingTile) actors.get(i);
    }

    @Override
    public void reset() {
        playing = false;
    }
}
