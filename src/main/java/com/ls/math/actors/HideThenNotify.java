package com.ls.math.actors;

import com.ls.math.audio.SoundPlayer;
import com.ls.math.scenery.Sound2;

/**
 * Hides the row after it slides away, then notifies onFinish if one is set.
 */
class HideThenNotify implements a.a.l {
    final ItemRow row;

    HideThenNotify(ItemRow row) {
        this.row = row;
    }

    @Override
    public void a(int i, a.a.a_2 source) {
        // Stops the hide sound started in SlideInAction.
        SoundPlayer.stopMusic(Sound2.ITEM_HIDE);

        row.setVisible(false);
        if (row.onFinish != null)
            row.onFinish.a(i, source);
    }
}
