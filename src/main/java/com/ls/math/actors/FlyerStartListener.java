package com.ls.math.actors;

import com.ls.math.audio.SoundPlayer;
import com.ls.math.scenery.Sound2;

class FlyerStartListener implements a.a.l {
    final Flyer flyer;

    FlyerStartListener(Flyer flyer) {
        this.flyer = flyer;
    }

    public void a(int type, a.a.a_2 source) {
        // Starts the looped flyer sound, which flyBack stops.
        SoundPlayer.playMusicLooped(Sound2.FLYER_LOOP, true);
    }
}
