/*
 * Reads a number sentence aloud on click. Badges and signs from the item row are scheduled one
 * second apart as delayed actions on the row. Their callbacks speak the numbers, pulse the signs
 * and check the last badge against the target. The busy flag blocks overlapping runs until
 * ClearPlayingCallback clears it and fires any completion listener.
 */
package com.ls.math.interaction;

import android.media.MediaPlayer;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ls.math.actors.Counter;
import com.ls.math.actors.ItemRow;
import com.ls.math.actors.NumberBadge;
import com.ls.math.actors.PulseImage;
import com.ls.math.audio.AudioManager;
import com.ls.math.audio.SoundSettings;
import com.ls.math.ui.ActorActions;

import java.util.List;

public class PlaybackClickListener extends ClickListener {
	private final Counter target;
	private final ItemRow items;
	/**
	 * Package-visible so that ClearPlayingCallback can clear it.
	 */
	boolean busy = false;
	final AudioManager narrator;
	
	MediaPlayer.OnCompletionListener completionListener;

	public PlaybackClickListener(ItemRow items, AudioManager narrator, Counter target) {
		this.narrator = narrator;
		this.items = items;
		this.target = target;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		skip();	
	}

	public float delayFor(int i) {
		// Gives one second per item plus one, e.g. three badges end the run at 4 s, the same delay
		// as the third badge.
		return (1*i) + 1;
	}
	
	public void skip() {
		if(!busy) {
			playSequence(null);	
		}
	}
	
	public void playSequence(MediaPlayer.OnCompletionListener callback) {
		// Stored before the busy check, so a call made while busy replaces the pending listener.
		this.completionListener = callback;
		if(!busy) {
			// With other sounds disabled, the listener fires at once and nothing is scheduled.
			if(!SoundSettings.isOtherSoundEnabled()) {
				if(completionListener != null) {
					completionListener.onCompletion(null);
					completionListener = null;
				}
			}
			else {
				busy = true;
				final List itemList = items.getItems();
				final List extraList = items.getExtras();
				// numbers and signs alternate, one per second
				scheduleItem(0, (NumberBadge) itemList.get(0));
					
				// Any row with more than one item is read as exactly three badges and two signs,
				// placed at 0 to 4 s.
				if(itemList.size() > 1) {
					scheduleSound(1, (PulseImage)extraList.get(0));
					scheduleItem(2, (NumberBadge) itemList.get(1));
					scheduleSound(3, (PulseImage)  extraList.get(1));
					scheduleItem(4, (NumberBadge) itemList.get(2));
				}
				ActorActions.addDelayedAction(this.delayFor(itemList.size()), items, new ClearPlayingCallback(this));
			}
		}		
	}
	private void scheduleItem(final int index, final NumberBadge item) {
		ActorActions.addDelayedAction(1*index,items, new ItemCompletionCallback(this, item));
	}
	private void scheduleSound(final int index, final PulseImage item) {
		ActorActions.addDelayedAction(1*index, items, new ItemSoundCallback(this, item));
	}
	
	void checkFinish(final NumberBadge item) {
		if (target != null) {
			final int size = items.getItems().size();
			int index = 0;
			for (final Object i : items.getItems()) {
				if (i == item) {
					break;
				}
				index++;
			}
			// Only the last badge in the row is compared with the target; a badge not found in the
			// row leaves index equal to size, so nothing blinks.
			if (index == size - 1) {
				if (item.getNumber() == target.getValue()) {
					target.blinkOnce();
				}
			}
		}
	}
}
