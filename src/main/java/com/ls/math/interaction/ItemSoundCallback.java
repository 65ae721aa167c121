/*
 * Fires at a sign's scheduled turn in playback: the narrator plays the clip for the image's state,
 * and then the image pulses.
 */
package com.ls.math.interaction;

import com.ls.math.actors.PulseImage;
import com.ls.math.effect.CompletionSequenceAction;

class ItemSoundCallback extends CompletionSequenceAction {
	final PlaybackClickListener owner;
	private final PulseImage sound;
	
	ItemSoundCallback(PlaybackClickListener outer, PulseImage sound) {
		owner = outer;
		this.sound=sound;
	}
	
	public void onFinished() {
		owner.narrator.playByState(sound);
		sound.pulse();
	}

}
