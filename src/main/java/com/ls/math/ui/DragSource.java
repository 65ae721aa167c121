/*
 * Base for a draggable actor: subclasses build each drag's payload, and a null payload cancels
 * that drag.
 */
package com.ls.math.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public abstract class DragSource {
	
	/**
	 * When true, the dragged visual is removed from the stage when it is swapped out or when the
	 * drag stops.
	 */
	boolean removeActor = true;
	final Actor actor;

	public DragSource (Actor actor, final boolean removeActor) {
		if (actor == null) throw new IllegalArgumentException("actor cannot be null.");
		this.actor = actor;
		this.removeActor = removeActor;
	}

	public abstract Payload createPayload (InputEvent event, float x, float y, int pointer);

	public void drop (InputEvent event, float x, float y, int pointer, DropTarget target) {
	}

	public Actor getActor () {
		return actor;
	}
}
