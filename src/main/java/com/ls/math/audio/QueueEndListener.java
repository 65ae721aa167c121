package com.ls.math.audio;

import a.a.a_2;
import a.a.l;

class QueueEndListener implements l {
    final SoundQueue queue;
    private final SoundPlayback playback;

    QueueEndListener(SoundQueue queue, SoundPlayback playback) {
        this.queue = queue;
        this.playback = playback;
    }

    @Override public void a(int i, a_2 event) {
        // Volume is restored after the stop so that the next play is not silent.
        queue.stop();
        playback.setVolumes(1.0F, 1.0F);
        // Unlike a plain stop(), a faded-out queue still reports completion.
        if (queue.onFinished != null)
            queue.onFinished.onCompletion(null);
    }
}
