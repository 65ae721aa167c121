/*
 * Delayed action that PassengerTruck.depart schedules at half the drive time: when it fires, it
 * plays the narrator clip for the given key and makes the selected rack blink three times.
 */
package com.ls.math.actors;

import com.ls.math.audio.AudioManager;
import com.ls.math.effect.CompletionSequenceAction;

class DepartComplete extends CompletionSequenceAction {
    final PassengerTruck truck;
    private final AudioManager narrator;
    private final String name;
    private final Board board;

    DepartComplete(PassengerTruck truck, AudioManager narrator, String key, Board board) {
        this.truck = truck;
        this.narrator = narrator;
        name = key;
        this.board = board;
    }

    @Override
    public void onFinished() {
        narrator.playMusicKey(name);
        board.getSelectedRack().blink(3);

    }
}
