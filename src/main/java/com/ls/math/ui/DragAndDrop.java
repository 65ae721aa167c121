/*
 * Holds the state of the single drag in progress, which each DragAndDropListener it creates reads
 * and rewrites through package-private fields; a drag starts from a registered source and can end
 * on one of the targets.
 */
package com.ls.math.ui;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

public class DragAndDrop {
	
	DragSource source;
	Payload payload;
	Actor dragActor;
	Array targets = new Array();
	ObjectMap listeners = new ObjectMap();
	DropTarget target;

	boolean valid;
	long dragStartTime;
	private int button;
	boolean disabled;

	private float tapSquareSize = 8;

	/**
	 * The dragged actor is placed at the pointer plus this offset, with its top edge at pointer y
	 * plus offsetY.
	 */
	float offsetX = 14;
	float offsetY = -20;

	int minDragDelay = 250;
	static final Vector2 tmpCoords = new Vector2();

	/**
	 * Tap square size and button are copied into the listener here; a capture listener sees
	 * touches before the source's children do.
	 */
	public void addSource (DragSource source) {
		final DragListener listener = new DragAndDropListener(this, source);
		listener.setTapSquareSize(tapSquareSize);
		listener.setButton(button);
		source.actor.addCaptureListener(listener);
		listeners.put(source, listener);
	}

	public void setOffset (float offsetX, float offsetY) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	public void setDisabled (boolean disabled) {
		this.disabled = disabled;
	}
}
