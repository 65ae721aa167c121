/*
 * A drop target's dragOver is called on each move with local coordinates and decides acceptance;
 * reset follows leaving the target or the end of any drag.
 */
package com.ls.math.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public abstract class DropTarget {
		
	Actor actor;
	
	public abstract boolean dragOver(DragSource source, Payload payload, float x, float y, int pointer);

	public void reset(DragSource source, Payload payload) {
	}

	public abstract void drop(DragSource source, Payload payload, float x, float y, int pointer);

}
