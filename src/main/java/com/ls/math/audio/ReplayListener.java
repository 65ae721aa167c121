/*
 * After the practice or tutorial number phrase ends, plays the next follow-up key from
 * AudioManager.soundKeys under the voice-over setting, with no further listener.
 */
package com.ls.math.audio;

import android.media.MediaPlayer;

class ReplayListener implements MediaPlayer.OnCompletionListener {
    final AudioManager audioManager;

    ReplayListener(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override public void onCompletion(MediaPlayer mediaPlayer) {
        audioManager.playSounds(new String[] {
                (String) AudioManager.soundKeys.next()
        });
    }
}
