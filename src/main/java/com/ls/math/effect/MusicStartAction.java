/*
 * Delayed action queued by ChoiceScene.show that starts the choice music once its sequence
 * completes, restarting the track from the beginning if other sounds are enabled.
 */
package com.ls.math.effect;

import com.ls.math.audio.SoundPlayer;
import com.ls.math.scenery.Sound2;

class MusicStartAction extends CompletionSequenceAction {
    final ChoiceScene choiceScene;

    MusicStartAction(ChoiceScene choiceScene) {
        this.choiceScene = choiceScene;
    }

    @Override
    public void onFinished() {
        SoundPlayer.playMusic(Sound2.CHOICE_MUSIC);
    }
}
