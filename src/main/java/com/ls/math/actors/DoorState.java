/*
 * States of a door; ANIMATING lasts from a play call until its listener fires.
 */
package com.ls.math.actors;

enum DoorState {
    CLOSED,
    OPENED,
    ANIMATING
}
