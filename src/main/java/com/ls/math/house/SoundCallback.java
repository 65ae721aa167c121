/*
 * Delayed action that plays the house-slide sound; slideIn schedules it so the sound lands partway
 * through the slide.
 */
package com.ls.math.house;

import com.ls.math.audio.SoundPlayer;
import com.ls.math.effect.CompletionSequenceAction;
import com.ls.math.scenery.Sound2;

class SoundCallback extends CompletionSequenceAction {
	
	final HouseButton house;
	
	SoundCallback(HouseButton house) {
		this.house = house;
	}
	
	@Override
	public void onFinished() {
		SoundPlayer.playSound( Sound2.HOUSE_SLIDE );
	}
}
