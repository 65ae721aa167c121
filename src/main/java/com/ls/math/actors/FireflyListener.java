/*
 * Told by a firefly just before markPink or markYellow swaps its visible layer.
 */
package com.ls.math.actors;

public interface FireflyListener {
    void onSwitch(Firefly firefly);
}
