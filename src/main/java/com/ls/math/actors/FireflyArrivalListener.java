/*
 * Tween callback that restarts a firefly's wander on the same manager when the current wander
 * tween fires, so the wandering loops.
 */
package com.ls.math.actors;

import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.BaseTween;

class FireflyArrivalListener implements TweenCallback {
    final Firefly firefly;
    private final TweenManager timeline;

    FireflyArrivalListener(Firefly firefly, TweenManager timeline) {
        this.firefly = firefly;
        this.timeline = timeline;
    }

    @Override
    public void onEvent(int type, BaseTween<?> event) {
        firefly.start(timeline);
    }
}
