/*
 * Fires at a badge's scheduled turn in playback. A positive number is spoken and checked as a
 * possible final match, and every badge scales up, including a zero badge.
 */
package com.ls.math.interaction;

import com.ls.math.actors.NumberBadge;
import com.ls.math.effect.CompletionSequenceAction;

class ItemCompletionCallback extends CompletionSequenceAction {
	final PlaybackClickListener owner;
	private final NumberBadge item;

	ItemCompletionCallback(PlaybackClickListener outer, NumberBadge item) {
		this.owner = outer;
		this.item = item;
	}
	
	public void onFinished() {
		if(item.getNumber() > 0) {
			owner.narrator.playNumber(item.getNumber());
			owner.checkFinish(item);
		}
		item.scaleUp();
	}

}
