package com.ls.math.state;

/**
 * Whether the game plays or is paused; GameStateManager holds the current one.
 */
public enum GameState {
	PAUSE,
	PLAYING;

	/**
	 * True unless the game is paused, on the menu as well as in the stages.
	 */
	public static boolean isActive() {
		return GameStateManager.getState() != PAUSE;
	}
}
