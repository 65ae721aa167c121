/*
 * Adds a delay of the given seconds to a sequence action, then starts that sequence on the actor.
 */
package com.ls.math.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ls.math.effect.CompletionSequenceAction;

public class ActorActions {

	public static void addDelayedAction(float time, Actor me, CompletionSequenceAction action) {
		action.addAction(Actions.delay(time));
		me.addAction(action);
	}
	
}
