package com.ls.math.game.stage;

import a.a.a_2;
import a.a.l;

/**
 * Passed to the panel's hide. Any call re-runs the stage's onBack and ignores both arguments.
 */
class ExitListener implements l {

	final TutorialStage stage;

	ExitListener(TutorialStage stage) {
		this.stage = stage;
	}

	@Override
	public void a(int eventId, a_2 event) {
		this.stage.onBack();
	}

}
