/*
 * Completion listener for lesson and challenge intros: when the voice queue ends, or at once if
 * voice-over is off, it calls skip on the row's click listener, and does nothing if the row has
 * none.
 */
package com.ls.math.audio;

import android.media.MediaPlayer;

import com.ls.math.actors.ItemRow;
import com.ls.math.interaction.PlaybackClickListener;

class BoundCompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioManager audioManager;
    private final ItemRow row;

    BoundCompletionListener(AudioManager audioManager, ItemRow row) {
        this.audioManager = audioManager;
        this.row = row;
    }

    @Override public void onCompletion(MediaPlayer mediaPlayer) {
        PlaybackClickListener listener = row.getListener();
        if( listener != null) {
            listener.skip();
        }
    }

}
