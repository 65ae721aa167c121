/*
 * Plays the move sound a second time during the counter's return, after the delay set by
 * MoveBackSoundCallback.
 */
package com.ls.math.interaction;

import com.ls.math.audio.SoundPlayer;
import com.ls.math.effect.CompletionSequenceAction;
import com.ls.math.scenery.Sound2;

class SoundPlayCallback extends CompletionSequenceAction {
	final MoveBackSoundCallback owner;
	
	SoundPlayCallback(MoveBackSoundCallback outer) {
		owner = outer;
	}

	@Override
	public void onFinished() {
		SoundPlayer.playSound(Sound2.SOUND_MOVE);
	}
}
