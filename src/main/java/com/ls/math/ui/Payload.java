/*
 * Visuals for a drag: a default one, one shown over an accepting target, and one over a rejecting
 * target.
 */
package com.ls.math.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Payload {
	
	Actor actor;
	Actor validActor;
	Actor invalidActor;

	public void setActor (Actor actor) {
		this.actor = actor;
	}
}
