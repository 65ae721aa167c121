/*
 * Drags a Counter onto answer slots. Starting a drag records the counter's parent and position. On
 * drop, a counter over a slot whose value equals the board's active-cell count is removed and
 * reported as correct. A wrong value plays a random narrator clip, and any miss sends the counter
 * back. The return disables touch, bounces home at 400 units per second, plays move sounds on the
 * way through MoveBackSoundCallback, and re-enables touch through EnableTouchCallback.
 */
package com.ls.math.interaction;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ls.math.actors.Board;
import com.ls.math.actors.Counter;
import com.ls.math.audio.AudioManager;
import com.ls.math.effect.CompletionSequenceAction;
import com.ls.math.game.stage.BaseStage;
import com.ls.math.ui.ActorActions;
import com.ls.math.ui.ActorUtils;
import com.ls.math.ui.DragSource;
import com.ls.math.ui.DropTarget;
import com.ls.math.ui.GameMathUtils;
import com.ls.math.ui.Payload;

public class DragReleaseListener extends DragSource {

	private final BaseStage stage;
	private Vector2 startPosition;
	private Group parentGroup;
	private final Actor[] slots;
	private final Board board;
	private final AudioManager narrator;
	
	public DragReleaseListener(AudioManager narrator, Actor source, final Board board, BaseStage stage, Actor... slots) {
		super(source, false);
		this.narrator = narrator;
		this.stage = stage;
		this.slots = slots;
		this.board = board;
	}
	
	@Override
	public Payload createPayload(InputEvent event, float x, float y, int pointer) {
		// Only the first pointer gets a payload; every other pointer gets null.
		if(pointer > 0) {
			return null;
		}
		final Payload payload = new Payload();
		// Parent and start position are captured per drag, and drop and returnToStart use them to
		// put the counter back.
		this.parentGroup = getActor().getParent();
		this.startPosition = getActor().localToParentCoordinates(new Vector2());
		payload.setActor(getActor());
		return payload;
	}
	@Override
	public void drop(InputEvent event, float x, float y, int pointer, DropTarget target) {
		Counter item = (Counter) getActor();
		if(isOverAnySlot()) {
			final int activeCells = board.countActiveCells();
			final int value = item.getValue();
			// E.g. with three active cells, only a counter showing 3 is accepted.
			if(activeCells == value) {		
				item.remove();
				stage.onCorrectAnswer();
			}
			else {
				narrator.playRandomKey();
				returnToStart();
				parentGroup.addActor(item);
			}
		}
		else {
			returnToStart();
			parentGroup.addActor(item);
		}
		
	}
	
	private void returnToStart() {
		getActor().setTouchable(Touchable.disabled);
		final float distance = GameMathUtils.distance(startPosition.x, startPosition.y, getActor().getX(), getActor().getY());
		// Duration grows with distance at 400 units per second, e.g. 200 units away gives 0.5 s,
		// and a counter already at its start gets a zero-length move.
		final float totalTime = distance / 400;
		animateBack(totalTime);
		CompletionSequenceAction action = new EnableTouchCallback(this);
		action.addAction(Actions.moveTo(startPosition.x,startPosition.y, totalTime, new Interpolation.BounceOut(3)));
		getActor().addAction(action);
	}
	
	private void animateBack(float duration) {
		// The first move sound plays after 40% of the return time, and MoveBackSoundCallback
		// schedules the second one.
		ActorActions.addDelayedAction(0.4f*duration, getActor(), new MoveBackSoundCallback(this, duration));
	}
	
	private boolean isOverAnySlot() {
		boolean result = false;
		for(Actor s : slots) {
			// Stops at the first overlapping slot; with no slots passed, the counter is never over
			// a slot.
			if(ActorUtils.overlapsActor(s, getActor())) {
				result = true;
				break;
			}
		}
		return result;
	}
	
}
