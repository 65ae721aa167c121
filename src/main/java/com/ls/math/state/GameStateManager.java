/*
 * Holds the shared play or pause state, volatile so that every thread sees the latest set.
 */
package com.ls.math.state;

public class GameStateManager {

	private static volatile GameState state = GameState.PLAYING;

	public static void setState(GameState state) {
		GameStateManager.state = state;
	}

	public static GameState getState() {
		return state;
	}
}
