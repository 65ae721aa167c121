/*
 * Speaks a clicked Counter's positive value through the narrator. In reset mode it also blinks the
 * counter and scales up the linked badge when that badge shows the same number. A zero or negative
 * value does nothing.
 */
package com.ls.math.interaction;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ls.math.actors.Counter;
import com.ls.math.actors.NumberBadge;
import com.ls.math.audio.AudioManager;

public class NumberClickListener extends ClickListener {
 
	/**
	 * Always overwritten by the constructor.
	 */
	private boolean resetsOnClick = false;
	private final NumberBadge linkedSlot;
	private final AudioManager narrator;
	
	public NumberClickListener(final AudioManager narrator, boolean resets, final NumberBadge linkedSlot) {
		this.narrator = narrator;
		this.resetsOnClick = resets;
		this.linkedSlot = linkedSlot;
	}
	
	public NumberClickListener(final AudioManager narrator) {
		// Defaults to no reset and no linked badge.
		this(narrator, false);
	}
	
	public NumberClickListener(final AudioManager narrator, boolean resets) {
		this(narrator, resets, null);
	}

	public void clicked(InputEvent event, float x, float y) {
		// The listener must be attached to a Counter; any other actor throws.
		if(!(event.getListenerActor() instanceof Counter)) {
			throw new IllegalArgumentException("Clicked actor is not Number!");
		}
		final Counter numberActor = (Counter) event.getListenerActor();
		if(numberActor.getValue() > 0) {
			narrator.playNumber(numberActor.getValue());
			if(resetsOnClick) {
				numberActor.blinkOnce();
				clearLinked(numberActor);
			}
		
		}
	}


	
	private void clearLinked(Counter numberActor) {
		// A missing badge, or one at zero or below, is left alone.
		if(linkedSlot != null && linkedSlot.getNumber() > 0) {
			if(linkedSlot.getNumber() == numberActor.getValue()) {
				linkedSlot.scaleUp();
			}
		}
	}
}
