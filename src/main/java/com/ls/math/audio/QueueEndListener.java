/*
 * Tween callback run when a fade-out ends: it rewinds the whole queue, restores the faded playback
 * to full volume for its next use, and then fires the queue's finished listener with null.
 */
package com.ls.math.audio;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class QueueEndListener implements TweenCallback {
    final SoundQueue queue;
    private final SoundPlayback playback;

    QueueEndListener(SoundQueue queue, SoundPlayback playback) {
        this.queue = queue;
        this.playback = playback;
    }

    @Override public void onEvent(int i, BaseTween<?> event) {
        queue.stop();
        playback.setVolumes(1.0F, 1.0F);
        if (queue.onFinished != null)
            queue.onFinished.onCompletion(null);
    }
}
