/*
 * Plays the move sound when the first delay of the counter's return has elapsed, then schedules
 * SoundPlayCallback after a further 35% of the return time. For a 1 s return, the two sounds fall
 * at 0.4 s and 0.75 s.
 */
package com.ls.math.interaction;

import com.ls.math.audio.SoundPlayer;
import com.ls.math.effect.CompletionSequenceAction;
import com.ls.math.scenery.Sound2;
import com.ls.math.ui.ActorActions;

class MoveBackSoundCallback extends CompletionSequenceAction {
	final DragReleaseListener owner;
	private final float delay;
	
	MoveBackSoundCallback(DragReleaseListener outer, float delay) {
		owner = outer;
		this.delay = delay;
	}

	@Override
	public void onFinished() {
		SoundPlayer.playSound(Sound2.SOUND_MOVE);
		ActorActions.addDelayedAction(0.35f*delay, getActor(), new SoundPlayCallback(this));
		
	}
}
