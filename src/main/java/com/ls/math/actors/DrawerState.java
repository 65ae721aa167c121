/*
 * Drawer lifecycle; OPENING and CLOSING last while the lamp animation plays.
 */
package com.ls.math.actors;

public enum DrawerState {
    CLOSE,
    OPEN,
    OPENING,
    CLOSING
}
