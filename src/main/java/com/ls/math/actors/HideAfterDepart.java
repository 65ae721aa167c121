/*
 * Tween callback for the truck's departure tween: it hides the truck once the truck has driven off
 * the right edge.
 */
package com.ls.math.actors;

import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.BaseTween;

class HideAfterDepart implements TweenCallback {
    final PassengerTruck truck;

    HideAfterDepart(PassengerTruck truck) {
        this.truck = truck;
    }

    @Override
    public void onEvent(int i, BaseTween<?> source) {
        truck.setVisible(false);
    }
}
