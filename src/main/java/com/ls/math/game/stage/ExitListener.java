/*
 * Tween callback that sends every event it receives to the tutorial stage's onBack, whatever the
 * event id.
 */
package com.ls.math.game.stage;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ExitListener implements TweenCallback {

	final TutorialStage stage;

	ExitListener(TutorialStage stage) {
		this.stage = stage;
	}

	@Override
	public void onEvent(int eventId, BaseTween<?> event) {
		this.stage.onBack();
	}

}
