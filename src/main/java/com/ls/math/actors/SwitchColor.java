/*
 * States reported by TriColorSwitch; BLACK means neither yellow nor pink shows.
 */
package com.ls.math.actors;

public enum SwitchColor {
   YELLOW, PINK, BLACK
}
