/*
 * Tween callback that hides the flyer when the flyBack timeline fires it.
 */
package com.ls.math.actors;

import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.BaseTween;

class FlyerEndListener implements TweenCallback {
    final Flyer flyer;

    FlyerEndListener(Flyer flyer) {
        this.flyer = flyer;
    }

    public void onEvent(int type, BaseTween<?> source) {
        flyer.setVisible(false);
    }
}
