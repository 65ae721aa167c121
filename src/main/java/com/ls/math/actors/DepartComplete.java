package com.ls.math.actors;

import com.ls.math.audio.AudioManager;
import com.ls.math.effect.CompletionSequenceAction;

/**
 * Runs halfway through the departure. It plays the given music key and blinks the selected rack 3
 * times.
 */
class DepartComplete extends CompletionSequenceAction {
    final PassengerTruck truck;
    private final AudioManager callback;
    private final String name;
    private final Board stats;

    DepartComplete(PassengerTruck truck, AudioManager callback, String key, Board stats) {
        this.truck = truck;
        this.callback = callback;
        name = key;
        this.stats = stats;
    }

    @Override
    public void onFinished() {
        callback.playMusicKey(name);
        stats.getSelectedRack().blink(3);

    }
}
