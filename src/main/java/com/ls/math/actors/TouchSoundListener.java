/*
 * Plays the touch sound on each touch-down on ItemRow's content. It returns the base result
 * (false), so this listener gets no later events for that touch.
 */
package com.ls.math.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.ls.math.audio.SoundPlayer;
import com.ls.math.scenery.Sound2;

class TouchSoundListener extends InputListener {
    final ItemRow row;

    TouchSoundListener(ItemRow row) {
        this.row = row;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        SoundPlayer.playSound(Sound2.TOUCH);
        return super.touchDown(event, x, y, pointer, button);
    }
}
