/*
 * Runs when the firefly reaches the point above the drawer. It converts the firefly's position to
 * drawer space by subtracting the drawer origin, adds it to the drawer, and resets its scale to 1.
 * It then starts the shrink-to-center move that ends in HideActorCallback.
 */
package com.ls.math.interaction;

import com.badlogic.gdx.math.Vector2;
import com.ls.math.actors.Firefly;
import com.ls.math.effect.CompletionSequenceAction;

class ShiftToCenterCallback extends CompletionSequenceAction {
	final ContainerDragListener owner;
	private final Firefly firefly;
	private final Vector2 offset;
	
	ShiftToCenterCallback(ContainerDragListener outerInstance, Firefly firefly, Vector2 offset) {
		owner = outerInstance;
		this.firefly = firefly;
		this.offset = offset;
	}
	
	public void onFinished() {
		firefly.setPosition(firefly.getX() - offset.x, firefly.getY() - offset.y);
		owner.target.addItem(firefly);	
		firefly.setScale(1f, 1f);
		CompletionSequenceAction action = new HideActorCallback(this, firefly);
		action.addAction(owner.buildCenterAction(firefly));
		firefly.addAction(action);
	}
}
