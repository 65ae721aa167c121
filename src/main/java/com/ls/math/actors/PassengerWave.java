/*
 * Delayed action from PassengerTruck.scheduleBoarding that staggers the passengers. For each of
 * the first count passengers, it starts an empty timeline on the shared AccessorManager whose only
 * job is to wait and then run WalkInCallback, which starts that passenger's jump.
 */
package com.ls.math.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ls.math.accessor.AccessorManager;
import com.ls.math.effect.CompletionSequenceAction;
import aurelienribon.tweenengine.Timeline;

class PassengerWave extends CompletionSequenceAction {
    final PassengerTruck truck;
    private final int count;

    PassengerWave(PassengerTruck truck, int count) {
        this.truck = truck;
        this.count = count;
    }

    @Override
    public void onFinished() {

        for (int i = 0; i < count; i++) {
            final Actor actor = ((Actor) truck.passengers.get(i));
            final Timeline timeline = Timeline.createSequence();
            // The delay grows by 0.75 scaled seconds per passenger; e.g. at scale 1 the delays are
            // 0, 0.75 and 1.5 s.
            final float offset = 0.75f * i*truck.getScale();
            timeline.pushPause(offset);
            timeline.setCallback(new WalkInCallback(this, actor));
            timeline.start(AccessorManager.getInstance());
        }
    }
}
