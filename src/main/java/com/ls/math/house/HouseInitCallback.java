/*
 * Delayed action that plays the house's title animation once and then schedules itself again
 * through relayout, which forms a repeating loop.
 */
package com.ls.math.house;

import com.ls.math.effect.CompletionSequenceAction;

class HouseInitCallback extends CompletionSequenceAction {
	
	final HouseButton house;
	
	HouseInitCallback(HouseButton house) {
		this.house = house;
	}
	
	@Override
	public void onFinished() {
		house.getAnimations().play("title", 1);
		house.relayout();
	}
}
