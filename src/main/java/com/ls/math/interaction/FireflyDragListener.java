/*
 * Links dragged fireflies to board switches that are off, using a blinking line. A static map
 * shared by every instance pairs each firefly with its FadeTile line. On touch-down, a firefly
 * without a line gets one on the nearest in-range off switch, or else on the first free switch.
 * While dragging, the line moves when a different in-range switch is nearest, and its length
 * follows the firefly. On release the line is removed, and lines whose switch has turned on move
 * to the first switch still off. Looped firefly music starts when the map reaches one entry and
 * stops when it is empty.
 */
package com.ls.math.interaction;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.ls.math.actors.Board;
import com.ls.math.actors.Firefly;
import com.ls.math.actors.FadeTile;
import com.ls.math.actors.TriColorSwitch;
import com.ls.math.audio.SoundPlayer;
import com.ls.math.scenery.SceneFactory;
import com.ls.math.scenery.Sound2;
import com.ls.math.ui.ActorUtils;
import com.ls.math.ui.GameMathUtils;

import java.util.HashMap;
import java.util.Map;

public class FireflyDragListener extends InputListener {
	
	private static final String tag = FireflyDragListener.class.getName();
	/**
	 * Maps each Firefly to its FadeTile. Because the map is static, all listeners share the same
	 * links, and the music follows its overall size.
	 */
	private static Map dragMap = new HashMap();
	
	private final Board board;
	private final SceneFactory factory = new SceneFactory();
	
	public FireflyDragListener(Board board) {
		this.board = board;
	}
	
	public boolean touchDown (InputEvent event, float x, float y, int pointer,
				int button) {
		
		boolean result = false;
		final Firefly item = getFirefly(event);
		
		// A firefly that already holds a line is not attached again, and touchDown returns false,
		// so this press is not tracked.
		if(dragMap.get(item) == null) {
			final TriColorSwitch slot = findSlot(item);
			// If no suitable switch is found, the touch is refused and no drag events follow.
			if(slot != null) {
				attachToSlot(slot, item);
				updateLine(item);
				result = true;
			}
		}
		
		return result;
	}
	
	private void attachToSlot(final TriColorSwitch slot, final Firefly item) {
		final Color color = item.getFireflyColor();
		FadeTile line = factory.createBlinker(color);
		line.attachTo(slot);
		dragMap.put(item, line);
		// One entry right after put means this is the only active line, which starts the looped
		// music.
		if(dragMap.size() == 1) {
			SoundPlayer.playMusicLooped(Sound2.MUSIC_FIREFLY, true);
		}
	}
	
	private TriColorSwitch findSlot(Firefly item) {
		TriColorSwitch result = findNearestSlot(item);
		if(result == null) {
			result = findFreeSlot();
		}
		return result;
	}
	
	private TriColorSwitch findNearestSlot(Firefly item) {
		// The search radius grows with the firefly's scale, e.g. scale 0.5 gives 100 units, and a
		// switch at exactly that distance still counts.
		final float range = item.getScale() * 200;
		TriColorSwitch nearestSlot = null;
		float minDistance = Integer.MAX_VALUE;
		for(final TriColorSwitch slot : (Iterable<TriColorSwitch>) board) {
			// Only the on/off state is checked here, so a switch that already holds another
			// firefly's line can still be chosen.
			if(!slot.isOn()) {
				float slotDistance = slotDistance(slot, item);
				if(minDistance > slotDistance && slotDistance <= range) {
					minDistance = slotDistance;
					nearestSlot = slot;
				}
			}
		}
		return nearestSlot;
	}
	
	private float slotDistance(TriColorSwitch slot, Firefly item) {
		final Vector2 slotCenter = ActorUtils.getAbsolutePosition(slot);
		// Shifts from the switch's absolute position to its center.
		slotCenter.set(slotCenter.x+slot.getWidth() / 2, slotCenter.y + slot.getHeight() / 2);
		final Rectangle fireflyBounds = item.getCenterRect();
		// Distances are measured center to center, using the firefly's center rect rather than its
		// full bounds.
		final Vector2 centerPoint = new Vector2(fireflyBounds.x + fireflyBounds.width/2, fireflyBounds.y + fireflyBounds.height/2);
		return GameMathUtils.distanceBetween(slotCenter, centerPoint);
	}

	public void touchDragged(InputEvent event, float x, float y, int pointer) {
		final Firefly item = getFirefly(event);
		moveToSlot(item);
		updateLine(item);
		
	}
	
	private void moveToSlot(Firefly item) {
		final TriColorSwitch slot = findNearestSlot(item);
		// Re-attaches only when an in-range switch exists and the line is not already on it;
		// findSlot searches again after the detach, and if it finds nothing the firefly is left
		// without a line.
		if(slot != null && !isAttachedTo(slot, item)) {
			detach(item);
			final TriColorSwitch freeSlot = findSlot(item);
			if(freeSlot != null) {
				attachToSlot(freeSlot, item);
			}
		}
	}
	
	private TriColorSwitch findFreeSlot() {
		for(final TriColorSwitch item : (Iterable<TriColorSwitch>) board) {
			// A switch is free when it is off and no line in the map is attached to it.
			if(!item.isOn() && isSlotFree(item)) {
				return item;
			}
			
		}
		return null;
	}
	
	private Firefly getFirefly(InputEvent event) {
		// The listener must be attached to a Firefly; any other actor throws.
		if(!(event.getListenerActor() instanceof Firefly)) {
			throw new RuntimeException("Object is not firefly!");
		}
		return (Firefly) event.getListenerActor();
	}


	
	public void touchUp (InputEvent event, float x, float y, int pointer,
			int button) {
		Firefly item = getFirefly(event);
		// This firefly's line is removed first, so the refill below only moves other fireflies'
		// lines.
		detach(item);
		refillSlots();
		if(dragMap.size() == 0) {
			SoundPlayer.stopMusic(Sound2.MUSIC_FIREFLY);
		}
	}
	
	// moves lines whose slot was switched on to the first slot still off
	private void refillSlots() {
		for(final Object e : dragMap.entrySet()) {
			Map.Entry entry = (Map.Entry) e;
			final FadeTile blinker = (FadeTile) entry.getValue();
			// Each line whose switch is now on moves to the first off switch in board order, even
			// if that switch already holds a line; if no switch is off, the line stays where it
			// is.
			if(blinker.getOwner().isOn()) {
				for(final TriColorSwitch s : (Iterable<TriColorSwitch>) board) {
					if(!s.isOn()) {
						blinker.attachTo(s);
						break;
					}
				}
			}
		}
	}
	
	private void detach(Firefly item) {
		// Detaching a firefly that has no line does nothing.
		final FadeTile line = (FadeTile) dragMap.remove(item);
		if(line != null) {
			line.remove();
		}
	}
	
	private void updateLine(Firefly item) {
		final FadeTile line = (FadeTile) dragMap.get(item);
		if(line != null) {
			// Line length is the distance between the line's and the firefly's absolute positions.
			final float distance = GameMathUtils.distanceBetween(ActorUtils.getAbsolutePosition(line), ActorUtils.getAbsolutePosition(item));
			line.setCurrentScale(distance);	
		}
	}
	
	private boolean isAttachedTo(TriColorSwitch slot, Firefly item) {
		return dragMap.get(item) != null && ((FadeTile) dragMap.get(item)).getOwner() == slot;
	}
	
	private boolean isSlotFree(TriColorSwitch slot) {
		for(Object e : dragMap.entrySet()) {
			Map.Entry entry = (Map.Entry) e;
			if(slot == ((FadeTile)entry.getValue()).getOwner()) {
				return false;
			}
		}
		return true;
	}

}
