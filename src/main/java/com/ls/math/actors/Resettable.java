/*
 * Contract for actors that reset can return to a reusable state.
 */
package com.ls.math.actors;

public interface Resettable {
    void reset();
}
