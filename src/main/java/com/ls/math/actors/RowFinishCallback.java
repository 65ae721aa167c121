/*
 * Callback for the end of ItemRow.moveOut: it stops the row-move sound, calls the row's startAll,
 * completes its particle effect, and then passes the event on to the caller's callback.
 */
package com.ls.math.actors;

import com.ls.math.audio.SoundPlayer;
import com.ls.math.scenery.Sound2;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.BaseTween;

// After move out
class RowFinishCallback implements TweenCallback {
    final ItemRow row;
    private final TweenCallback callback;

    RowFinishCallback(ItemRow itemRow, TweenCallback callback) {
        row = itemRow;
        this.callback = callback;
    }

    @Override
    public void onEvent(int i, BaseTween<?> source) {
        SoundPlayer.stopMusic(Sound2.ROW_MOVE);

        row.startAll();
        row.particles.completeAnimation();
        // moveOut passes its argument straight through, so it must not be null.
        callback.onEvent(i, source);
    }
}
