/*
 * Drives a LockableButton's touch look: a press on an unlocked button switches it to its -active
 * skin and starts its animations, and a release strips the state suffix and returns it to the
 * animation2 loop.
 */
package com.ls.math.house;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class ActiveTouchListener extends InputListener {
	
	final LockableButton button;
	
	ActiveTouchListener(LockableButton button) {
		this.button = button;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		boolean retValue = false;
		
		if( this.button.unlocked ) {
			this.button.activate();
			retValue = true;
		}

		// Returning false for a locked button declines the press, so scene2d does not deliver the
		// matching touchUp to this listener.
		return retValue;
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		this.button.clearStateSuffix();
		this.button.getAnimations().setAnimation("animation2");
	}
}
