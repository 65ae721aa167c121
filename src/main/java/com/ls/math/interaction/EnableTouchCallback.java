/*
 * Runs when the counter's return move ends and makes that actor touchable again, undoing the
 * disable in returnToStart.
 */
package com.ls.math.interaction;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.ls.math.effect.CompletionSequenceAction;

class EnableTouchCallback extends CompletionSequenceAction {
	final DragReleaseListener owner;
	EnableTouchCallback(DragReleaseListener outer) {
		owner = outer;
	}

	@Override
	public void onFinished() {
		getActor().setTouchable(Touchable.enabled); 
		
	}
}
