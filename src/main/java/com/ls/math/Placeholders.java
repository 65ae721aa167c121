/*
 * Empty final class; it declares no fields or methods.
 */
package com.ls.math;

public final class Placeholders {
}
