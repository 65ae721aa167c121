/*
 * Runs when a button's entrance animation ends: it plays the appear sound, restarts the button's
 * animations and picks the idle loop from its lock state.
 */
package com.ls.math.house;

import com.ls.math.animation.AnimationItem;
import com.ls.math.animation.AnimationListener;
import com.ls.math.audio.SoundPlayer;
import com.ls.math.scenery.Sound2;

class AnimationEndListener implements AnimationListener {
	
	final DelayedShowTask task;
	
	AnimationEndListener(DelayedShowTask task ) {
		this.task = task;
	}
	
	@Override
	public void onFinished(AnimationItem item) {
		SoundPlayer.playSound(Sound2.BUTTON_APPEAR);
		task.button.getAnimations().start();

		// A locked button loops animation-locked instead of animation2.
		if(task.button.unlocked) {
			task.button.getAnimations().setAnimation("animation2");
		} else {
			task.button.getAnimations().setAnimation("animation-locked");
		}
	}
}
