package com.ls.math.actors;

import com.ls.math.audio.SoundPlayer;
import com.ls.math.scenery.Sound2;

// After move out
class RowFinishCallback implements a.a.l {
    final ItemRow row;
    private final a.a.l callback;

    RowFinishCallback(ItemRow itemRow, a.a.l callback) {
        row = itemRow;
        this.callback = callback;
    }

    @Override
    public void a(int i, a.a.a_2 source) {
        // Stops the row-move sound started in moveOut. particles must be set and callback must not
        // be null.
        SoundPlayer.stopMusic(Sound2.ROW_MOVE);

        row.startAll();
        row.particles.completeAnimation();
        callback.a(i, source);
    }
}
