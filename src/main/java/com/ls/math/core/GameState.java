package com.ls.math.core;

/**
 * The game's running state as the sprites read it: the same "not paused" that
 * com.ls.math.state.GameState keeps.
 */
public class GameState {

	public static boolean isRunning() {
		return com.ls.math.state.GameState.isActive();
	}
}
