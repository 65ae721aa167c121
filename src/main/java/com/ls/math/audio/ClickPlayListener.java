package com.ls.math.audio;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClickPlayListener extends ClickListener {
    final AudioManager audioManager;
    private final SoundQueue queue;

    ClickPlayListener(AudioManager audioManager, SoundQueue queue) {
        this.audioManager = audioManager;
        this.queue = queue;
    }

    @Override public void clicked(InputEvent event, float x, float y) {
        // queue is null when voice-over was off. fadeOutCurrent needs a current playback, hence
        // the isPlaying check.
        if (queue != null && queue.isPlaying())
        {
            queue.fadeOutCurrent();
        }
    }
}
