/*
 * Lets a dragged firefly drop into a drawer. During a drag the drawer opens while the firefly
 * overlaps it and closes when the firefly leaves it. A release over the open drawer disables touch
 * on both and starts a chain of actions. The firefly first moves to a point above the drawer in
 * stage coordinates. ShiftToCenterCallback then adds it to the drawer and shrinks it toward the
 * center, and HideActorCallback hides it and calls checkMerge. checkMerge restores jumping once no
 * group firefly is visible, sets the drawer light from a lone remaining item's color, closes the
 * drawer and makes it touchable again.
 */
package com.ls.math.interaction;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ls.math.actors.Drawer;
import com.ls.math.actors.DrawerState;
import com.ls.math.actors.Firefly;
import com.ls.math.actors.FireflyGroup;
import com.ls.math.effect.CompletionSequenceAction;
import com.ls.math.ui.ActorUtils;

public class ContainerDragListener extends InputListener {

	final Drawer target;
	private final Drawer secondaryTarget;
	private final FireflyGroup group;
	
	public ContainerDragListener(Drawer target, FireflyGroup group, Drawer secondaryTarget) {
		this.target = target;
		this.group = group;
		this.secondaryTarget = secondaryTarget;
	}
	
	public ContainerDragListener(Drawer target, FireflyGroup group) {
		this(target, group, null);
	}
	
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		// Claims the touch only while the drawer is closed; when this returns false, InputListener
		// delivers no touchDragged or touchUp for that press.
		return !target.isOpen();
	}
	
	public void touchDragged(InputEvent event, float x, float y, int pointer) {
		// The listener actor is the dragged firefly, so this tests whether the firefly overlaps
		// the drawer.
		if(ActorUtils.overlapsActor(target, event.getListenerActor())) {
			if(!target.isOpen()) {
				target.open();
			}
		}
		else {
			// Opening checks isOpen(), but closing requires getState() to be exactly OPEN.
			if(target.getState() == DrawerState.OPEN) {
				target.close();
			}
		}		
	}
	
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		if(target.isOpen() && ActorUtils.overlapsActor(target, event.getListenerActor())) {
			// The drawer stays untouchable until checkMerge re-enables it after the firefly is
			// hidden.
			target.setTouchable(Touchable.disabled);
			final Firefly item = (Firefly) event.getListenerActor();
			item.stopTween();
			item.setTouchable(Touchable.disabled);
			moveToCenter(item);
		}
		else if(target.isOpen()){
			target.close();
		}	
	}
	
	private void moveToCenter(Firefly item) {
		// The drawer origin in stage coordinates; ShiftToCenterCallback subtracts it later to turn
		// the firefly's position into drawer-local space.
		final Vector2 basePos = target.localToStageCoordinates(new Vector2());
		CompletionSequenceAction action = new ShiftToCenterCallback(this, item, basePos);
		action.addAction(buildReturnAction(item));
		item.addAction(action);
	}
	
	final Action buildCenterAction(Firefly item) {
		// Centers the unscaled firefly in the drawer, e.g. a 200-wide drawer and a 50-wide firefly
		// give x = 100 - 25 = 75, while the scale drops to 0.4 over the same 0.3 s.
		final float targetX = target.getWidth() / 2 - item.getWidth() / 2;
		final float targetY = target.getHeight() / 2 - item.getHeight() / 2;
		return Actions.parallel(Actions.moveTo(targetX, targetY, 0.3f), Actions.scaleTo(0.4f, 0.4f, 0.3f));
	}  
	
	private Action buildReturnAction(Firefly item) {
		final Vector2 basePos = target.localToStageCoordinates(new Vector2());
		final float targetX = basePos.x + target.getWidth() / 2 - item.getWidth() / 2;
		// X centers the firefly over the drawer and y is two drawer heights above the drawer
		// origin, so the firefly rises above the drawer before going in.
		final float targetY = basePos.y + target.getHeight() * 2;
		return Actions.moveTo(targetX, targetY, 0.3f);
	}
	
	final void checkMerge() {
		// Once no firefly in the group is visible, this drawer jumps again, and so does the
		// secondary drawer if it holds any items.
		if(group.countVisible() == 0) {
			target.enableJumping();
			if(secondaryTarget != null && secondaryTarget.getItems().size() > 0) {
				secondaryTarget.enableJumping();
			}
			
		}
		// With exactly one item left, == compares against the Color.YELLOW and Color.PINK
		// instances, so only a firefly holding those exact objects changes the light, and any
		// other color leaves it as is.
		if(target.getItemCount() == 1) {
			final Firefly firefly = (Firefly) target.getItems().get(0);
			final Color color = firefly.getFireflyColor();
			if(Color.YELLOW == color) {
				target.resetLight();	
			}
			else if(Color.PINK == color) {
				target.highlight();
			}
		}
		// Runs whatever the item count, so every finished drop closes the drawer and restores its
		// touch.
		target.close();		
		target.setTouchable(Touchable.enabled);
	}
}
