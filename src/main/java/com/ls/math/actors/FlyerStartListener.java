/*
 * Tween callback for flyTo's timeline. It starts the looped FLYER_LOOP sound, which flyBack stops
 * later.
 */
package com.ls.math.actors;

import com.ls.math.audio.SoundPlayer;
import com.ls.math.scenery.Sound2;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.BaseTween;

class FlyerStartListener implements TweenCallback {
    final Flyer flyer;

    FlyerStartListener(Flyer flyer) {
        this.flyer = flyer;
    }

    public void onEvent(int type, BaseTween<?> source) {
        SoundPlayer.playMusicLooped(Sound2.FLYER_LOOP, true);
    }
}
