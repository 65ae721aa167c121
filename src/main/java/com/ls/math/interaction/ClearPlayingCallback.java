/*
 * Ends a playback run by clearing the listener's busy flag so a new run can start, then fires any
 * one-shot completion listener once and drops it.
 */
package com.ls.math.interaction;

import com.ls.math.effect.CompletionSequenceAction;

class ClearPlayingCallback extends CompletionSequenceAction {
	final PlaybackClickListener owner;
	
	ClearPlayingCallback(PlaybackClickListener outer) {
		this.owner = outer;
	}

	public void onFinished() {
		owner.busy = false;
		if(owner.completionListener != null) {
			owner.completionListener.onCompletion(null);
			owner.completionListener = null;
		}
	}
}
