/*
 * Callback for the end of ItemRow.slideAway's tween: it stops the hide sound, hides the row, and
 * then passes the same event to the row's finish listener if one is set.
 */
package com.ls.math.actors;

import com.ls.math.audio.SoundPlayer;
import com.ls.math.scenery.Sound2;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.BaseTween;

class HideThenNotify implements TweenCallback {
    final ItemRow row;

    HideThenNotify(ItemRow row) {
        this.row = row;
    }

    @Override
    public void onEvent(int i, BaseTween<?> source) {
        SoundPlayer.stopMusic(Sound2.ITEM_HIDE);

        row.setVisible(false);
        if (row.onFinish != null)
            row.onFinish.onEvent(i, source);
    }
}
