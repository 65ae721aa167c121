/*
 * Last link of the lesson and challenge result chain: after the follow-up phrase it asks the row's
 * click listener to play its sequence, passing on the caller's completion listener. The row must
 * have a listener by then, since the result is not checked for null.
 */
package com.ls.math.audio;

import android.media.MediaPlayer;

import com.ls.math.actors.ItemRow;

class ChainedCompletionListener implements MediaPlayer.OnCompletionListener {
    final ChainedPlayListener playListener;
    private final ItemRow row;
    private final MediaPlayer.OnCompletionListener listener;

    ChainedCompletionListener(ChainedPlayListener playListener, ItemRow row, MediaPlayer.OnCompletionListener listener) {
        this.playListener = playListener;
        this.row = row;
        this.listener = listener;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        row.getListener().playSequence(listener);
    }
}
