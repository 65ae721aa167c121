/*
 * Decides whether a firefly may use a target it lies over; FireflyGroup stops searching at the
 * first target accepted.
 */
package com.ls.math.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface FireflyTargetFilter {
    boolean accepts(Actor target, Firefly firefly);
}
