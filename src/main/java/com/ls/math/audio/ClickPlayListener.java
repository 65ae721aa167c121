package com.ls.math.audio;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClickPlayListener extends ClickListener {
    final AudioManager audioManager;
    private final SoundQueue queue;
    private boolean fading;

    ClickPlayListener(AudioManager audioManager, SoundQueue queue) {
        this.audioManager = audioManager;
        this.queue = queue;
    }

    @Override public void clicked(InputEvent event, float x, float y) {
        // queue is null when voice-over was off. fadeOutCurrent needs a current playback, hence
        // the isPlaying check; a fade already running is not started again.
        if (queue != null && queue.isPlaying() && !fading)
        {
            fading = true;
            queue.fadeOutCurrent();
        }
    }
}
