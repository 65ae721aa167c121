/*
 * Runs once the firefly has shrunk into the drawer center. It hides the firefly, then reaches the
 * drag listener through ShiftToCenterCallback to run checkMerge.
 */
package com.ls.math.interaction;

import com.ls.math.actors.Firefly;
import com.ls.math.effect.CompletionSequenceAction;

class HideActorCallback extends CompletionSequenceAction {
	final ShiftToCenterCallback owner;
	private final Firefly firefly;
	
	HideActorCallback(ShiftToCenterCallback outer, Firefly firefly) {
		owner = outer;
		this.firefly = firefly;
	}

	@Override
	public void onFinished() {
		firefly.setVisible(false);
		owner.owner.checkMerge();
	}
}
