/*
 * Middle link of the lesson and challenge result chain: when the number clip ends, it takes the
 * next follow-up key from AudioManager.soundKeys. It plays that key with the number suffix under
 * the voice-over setting, then passes the same row and listener to ChainedCompletionListener. With
 * voice-over off, the hand-off happens immediately.
 */
package com.ls.math.audio;

import android.media.MediaPlayer;

import com.ls.math.actors.ItemRow;
import com.ls.math.scenery.Sound2;

class ChainedPlayListener implements MediaPlayer.OnCompletionListener {
    final AudioManager audioManager;
    private final MediaPlayer.OnCompletionListener listener;
    private final ItemRow row;

    ChainedPlayListener(AudioManager audioManager, ItemRow row, MediaPlayer.OnCompletionListener listener) {
        this.audioManager = audioManager;
        this.row = row;
        this.listener = listener;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        String key = (String)AudioManager.soundKeys.next();
        audioManager.playQueueIfEnabled(new ChainedCompletionListener(this, row, listener), new String[] {
                key, Sound2.NUMBER_SUFFIX_VOICE
        });
    }
}
