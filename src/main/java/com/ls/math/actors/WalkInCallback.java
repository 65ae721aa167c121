/*
 * Runs when a passenger's stagger pause ends: it casts the actor to Jumper and starts its jump;
 * MoveToStageAction moves the passenger onto the stage when the jump finishes.
 */
package com.ls.math.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.BaseTween;

class WalkInCallback implements TweenCallback {
    final PassengerWave wave;
    private final Actor actor;

    WalkInCallback(PassengerWave wave, Actor actor) {
        this.wave = wave;
        this.actor = actor;
    }

    @Override
    public void onEvent(int i, BaseTween<?> source) {
        final Jumper passenger = (Jumper) actor;
        passenger.startJump(new MoveToStageAction(this, passenger));
    }
}
