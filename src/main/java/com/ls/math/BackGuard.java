/*
 * Single-method contract asking whether leaving the current screen is allowed.
 */
package com.ls.math;

public interface BackGuard {
	boolean canLeave();
}
