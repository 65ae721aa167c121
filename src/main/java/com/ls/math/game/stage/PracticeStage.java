package com.ls.math.game.stage;

/**
 * Counting, as in TutorialStage, with numbers of its own; the full edition opens it.
 */
public class PracticeStage extends TutorialStage {

	public static final String TAG = PracticeStage.class.getName();

	public PracticeStage(String mathId, int groupId) {
		super(mathId, groupId);
	}
}
