/*
 * Tween callback for the end of one choice tile's move: it stops the choice music and hides the
 * tile. Unless reset cleared playing in the meantime, it shows another random choice, which keeps
 * the scene cycling.
 */
package com.ls.math.effect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.ls.math.actors.SlidingTile;
import com.ls.math.audio.SoundPlayer;
import com.ls.math.scenery.Sound2;

class ChoiceListener implements TweenCallback {
    final ChoiceScene choiceScene;
    private final SlidingTile choice;
    private final TweenManager tweenManager;

    ChoiceListener(ChoiceScene choiceScene, SlidingTile choice, TweenManager tweenManager) {
        this.choiceScene = choiceScene;
        this.choice = choice;
        this.tweenManager = tweenManager;
    }

    @Override
    public void onEvent(int i, BaseTween<?> event) {
        SoundPlayer.stopMusic(Sound2.CHOICE_MUSIC);
        choice.setVisible(false);
        if (choiceScene.playing) {
            choiceScene.show(tweenManager);
        }
    }
}
