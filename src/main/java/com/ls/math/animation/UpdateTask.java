/*
 * Timer task that, when run, sets every animation of its controller back to endless looping.
 */
package com.ls.math.animation;

import com.badlogic.gdx.utils.Timer;

class UpdateTask extends Timer.Task {
	final AnimationController controller;
	
	UpdateTask(AnimationController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		for (AnimationItem animation:controller.animations) {
			animation.loopForever();
		}
	}
}
