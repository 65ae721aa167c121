/*
 * Highlights the drag target nearest the dragged actor. On touch-down and on each drag step, it
 * picks the closest target by center distance, sets that target's highlight from the distance and
 * zeroes every other target. Release clears all highlights before DragListener handles the
 * touch-up.
 */
package com.ls.math.interaction;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.ls.math.ui.ActorUtils;
import com.ls.math.ui.GameMathUtils;

public class MultiTargetDragListener extends DragListener {
	
	private final DragTarget[] targets;

	public MultiTargetDragListener(DragTarget... targets) {
		// At least one target is required, so the closest-target search always has a candidate.
		if(targets.length == 0) {
			throw new IllegalArgumentException("Innput actors count must be bigger than 0");
		}
		this.targets = targets;
	}
	

	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		updateTargets(event.getListenerActor());
		return super.touchDown(event, x, y, pointer, button);
	};
	
	@Override
	public void drag(InputEvent event, float x, float y, int pointer) {
		updateTargets(event.getListenerActor());
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		resetTargets();
		super.touchUp(event, x, y, pointer, button);
	}

	private void resetTargets() {
		for(DragTarget t : targets) {
			t.setHighlight(0);
		}		
	}

	private void updateTargets(Actor dragActor) {
		final DragTarget closestTarget = findClosestTarget(dragActor);
		updateTarget(closestTarget,dragActor);
		for(DragTarget t : targets) {
			if(t != closestTarget) {
				t.setHighlight(0);
			}
		}	
	}

	// highlight grows from 0 to 1 as the actor gets closer, relative to the screen height
	private void updateTarget(DragTarget target, Actor dragActor) {
		float distance = distanceTo(target, dragActor);
		final float screenHeight = Gdx.graphics.getHeight();
		// Distance is capped at the screen height, e.g. on a 1000-pixel-high screen a distance of
		// 250 gives 0.75, and 1000 or more gives 0.
		final float scale = Math.min(distance, screenHeight);
		target.setHighlight(1 - scale / screenHeight);
	}
	
	private DragTarget findClosestTarget(Actor dragActor) {
		DragTarget result = null;
		float minDistance = Float.MAX_VALUE;
		for(DragTarget t : targets) {
			float targetDistance = distanceTo(t, dragActor);
			// Strict less-than keeps the earlier target when two are equally close.
			if(targetDistance < minDistance) {
				minDistance = targetDistance; 
				result = t;
			}
		}
		return result;
	}

	private float distanceTo(DragTarget t, Actor dragActor) {
		// Compares the actor's absolute position with the target's center.
		final Vector2 actorPos = ActorUtils.getAbsolutePosition(dragActor);
		final Vector2 targetPos = t.getCenter();
		return GameMathUtils.distanceBetween(targetPos, actorPos);
	}
}
