package com.ls.math.game.stage;

import com.ls.math.effect.CompletionSequenceAction;

/**
 * Scheduled with the last spawn's delay. It departs the truck with the stage's finish
 * callback.
 */
class ShowResultTask extends CompletionSequenceAction {

	final ChallengeStage owner;

	ShowResultTask(ChallengeStage owner) {
		this.owner = owner;
	}

	@Override
	public void onFinished() {
		this.owner.truck.depart(this.owner.getFinishCallback(),
				this.owner.getNarrator(), ChallengeStage.TAG,
				this.owner.getBoard());
	}
}
