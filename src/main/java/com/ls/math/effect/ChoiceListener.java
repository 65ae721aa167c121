package com.ls.math.effect;

import a.a.a_2;
import a.a.l;
import a.a.o;

import com.ls.math.actors.SlidingTile;
import com.ls.math.audio.SoundPlayer;
import com.ls.math.scenery.Sound2;

class ChoiceListener implements l {
    final ChoiceScene choiceScene;
    private final SlidingTile choice;
    private final o tweenManager;

    ChoiceListener(ChoiceScene choiceScene, SlidingTile choice, o tweenManager) {
        this.choiceScene = choiceScene;
        this.choice = choice;
        this.tweenManager = tweenManager;
    }

    @Override
    public void a(int i, a_2 event) {
        // The music is stopped and the tile hidden before the next tile is picked.
        SoundPlayer.stopMusic(Sound2.CHOICE_MUSIC);
        choice.setVisible(false);
        // This check is what lets reset() end the show-and-hide loop.
        if (choiceScene.playing) {
            choiceScene.show(tweenManager);
        }
    }
}
