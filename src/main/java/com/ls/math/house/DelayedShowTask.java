/*
 * Timer task that plays the button's animation1 once and makes the button visible; the attached
 * AnimationEndListener picks the idle loop when the animation ends.
 */
package com.ls.math.house;

import com.badlogic.gdx.utils.Timer;

class DelayedShowTask extends Timer.Task {
	
	final LockableButton button;
	
	DelayedShowTask( LockableButton button) {
		this.button = button;
	}
	
	
	@Override
	public void run() {
		button.getAnimations().play("animation1", 1, new AnimationEndListener(DelayedShowTask.this));
		button.setVisible(true);
	}
	
}
