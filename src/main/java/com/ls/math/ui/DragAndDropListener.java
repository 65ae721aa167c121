/*
 * Drives one drag for one source: dragStart gets a payload from the source, and each drag event
 * hit-tests under the pointer to choose and query a drop target and moves the visual actor;
 * dragStop delivers the drop and clears the owner's shared state, and a null payload makes the
 * later callbacks do nothing.
 */
package com.ls.math.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

class DragAndDropListener extends DragListener {
	
	final DragAndDrop owner;
	private final DragSource source;

	DragAndDropListener(DragAndDrop owner, DragSource source) {
		this.owner = owner;
		this.source = source;
	}
	
	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
		if (owner.disabled) return false;
		// Only the first pointer can start a drag, so a second finger is ignored.
		if (pointer != 0) return false;
		return super.touchDown(event, x, y, pointer, button);
	}

	public void dragStart (InputEvent event, float x, float y, int pointer) {
		owner.dragStartTime = System.currentTimeMillis();
		// The payload is built at the touch-down point rather than where the drag threshold was
		// crossed, and stopping the event keeps other listeners from handling this drag.
		owner.payload = source.createPayload(event, getTouchDownX(), getTouchDownY(), pointer);
		event.stop();
	}

	public void drag (InputEvent event, float x, float y, int pointer) {
		if (owner.payload == null) return;
	
		Stage stage = event.getStage();
		
		// The dragged actor is made untouchable during hit testing so that the test finds what
		// lies beneath it.
		Touchable handleTouchable = null;
		if (owner.dragActor != null) {
			handleTouchable = owner.dragActor.getTouchable();
			owner.dragActor.setTouchable(Touchable.disabled);
		}
	
		owner.valid = false;
		Actor targetActor = null;
		DropTarget target = null, lastTarget = null;
		targetActor = event.getStage().hit(event.getStageX(), event.getStageY(), true);
		if (targetActor == null) targetActor = event.getStage().hit(event.getStageX(), event.getStageY(), false);
		if (targetActor != null) {
			for (int i = 0, n = owner.targets.size; i < n; i++) {
				target = (DropTarget)owner.targets.get(i);
				// The first registered target that is the hit actor or one of its ancestors wins.
				if (!target.actor.isAscendantOf(targetActor)) continue;
					
				lastTarget = target;
				target.actor.stageToLocalCoordinates(DragAndDrop.tmpCoords.set(event.getStageX(), event.getStageY()));
				owner.valid = target.dragOver(source, owner.payload, DragAndDrop.tmpCoords.x, DragAndDrop.tmpCoords.y, pointer);
				break;
			}
			// Resets target to null when no target matched, because the loop variable otherwise
			// holds the last target checked.
			target = lastTarget;
		}

		if (target != owner.target) {
			if (owner.target != null) owner.target.reset(source, owner.payload);
			owner.target = target;
		}

		if (owner.dragActor != null) owner.dragActor.setTouchable(handleTouchable);

		Actor actor = null;
		if (owner.target != null) actor = owner.valid ? owner.payload.validActor : owner.payload.invalidActor;
		if (actor == null) actor = owner.payload.actor;
		if (actor == null) return;
		if (owner.dragActor != actor) {
			if (owner.dragActor != null && source.removeActor) owner.dragActor.remove();
			owner.dragActor = actor;
			stage.addActor(actor);
		}
		
		// keep the dragged actor inside the stage bounds
		float stageX = event.getStageX() + owner.offsetX, stageY = event.getStageY() + owner.offsetY - actor.getHeight();
		// Example: on an 800x480 stage, a 50x30 actor with the pointer at (790, 10) gets x=804
		// clamped to 750, and y=10-20-30=-40 clamped to 0.
		if(stageX < 0) {
			stageX = 0;
		}
		if(stageY < 0) {
			stageY = 0;
		}
		if (stageX + actor.getWidth() > stage.getWidth()) {
			stageX = stage.getWidth() - actor.getWidth();
		}
		if (stageY + actor.getHeight() > stage.getHeight()) {
			stageY = stage.getHeight() - actor.getHeight();
		}
		actor.setPosition(stageX, stageY);
	}

	public void dragStop (InputEvent event, float x, float y, int pointer) {
		if (owner.payload == null) return;
		// A drag shorter than minDragDelay milliseconds never drops, even over an accepting
		// target.
		if (System.currentTimeMillis() - owner.dragStartTime < owner.minDragDelay) owner.valid = false;
		if (owner.dragActor != null && source.removeActor) owner.dragActor.remove();
		if (owner.valid) {
			owner.target.actor.stageToLocalCoordinates(DragAndDrop.tmpCoords.set(event.getStageX(), event.getStageY()));
			owner.target.drop(source, owner.payload, DragAndDrop.tmpCoords.x, DragAndDrop.tmpCoords.y, pointer);
		}
		source.drop(event, x, y, pointer, owner.valid ? owner.target : null);
		if (owner.target != null) owner.target.reset(source, owner.payload);
		owner.source = null;
		owner.payload = null;
		owner.target = null;
		owner.valid = false;
		owner.dragActor = null;
	}
}
