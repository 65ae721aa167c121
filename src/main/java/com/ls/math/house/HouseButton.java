/*
 * Shows an animated house that switches between a house1 and a house2 skin in the current
 * language. When slideIn's tween ends, FlagListener sets needsRefresh. The next refreshIfNeeded
 * call clears the flag and slides the house out to the left. HouseSwitchListener then swaps the
 * skin and slides it back in, so the houses alternate. Separately, a delayed action replays the
 * title animation every four seconds.
 */
package com.ls.math.house;

import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.esotericsoftware.spine.Skeleton;
import com.badlogic.gdx.math.Rectangle;
import com.ls.math.accessor.AccessorManager;
import com.ls.math.scaling.ScalableGameLayer;
import com.ls.math.ui.ActorActions;
import com.ls.math.ui.LocaleUtils;

public class HouseButton extends ScalableGameLayer {

	private final Rectangle bounds = new Rectangle();
	boolean needsRefresh = false;
	
	public HouseButton(Skeleton skeleton) {
		super(skeleton);
		relayout();
	}

	// Plays the title animation every four seconds; the callback schedules the next run.
	final void relayout() {
		ActorActions.addDelayedAction(4, this, new HouseInitCallback( HouseButton.this ));
	}

	public void showHouse2() {
		setSkin("house2-" + LocaleUtils.getLanguage());
	}

	public void showHouse1() {
		setSkin("house1-" + LocaleUtils.getLanguage());
	}
	
	public boolean isHouse2() {
		return getModel().getSkin().getName().contains("house2");
	}

	public boolean isHouse1() {
		return getModel().getSkin().getName().contains("house1");
	}

	
	public void setReferenceBounds(Rectangle bounds) {
		this.bounds.set(bounds);
	}

	public void slideIn() {
		// Centres the house in the reference bounds: with bounds 800 wide and a house 200 wide, x
		// ends at 300. Call setReferenceBounds first; with empty bounds the offset is negative.
		float offset = bounds.getWidth() / 2 - this.getWidth() / 2;
		
		// The slide sound fires 0.35 s into the 0.8 s slide.
		ActorActions.addDelayedAction(0.35f, this, new SoundCallback( HouseButton.this ));
		
		Tween.to(this, 1, 0.8f)
			.target(offset, this.getY() )
			.ease(TweenEquations.easeOutBack)
			.setCallback(new FlagListener(HouseButton.this))
			.start(AccessorManager.getInstance());
		
	}

	public void slideOut(TweenCallback listener) {
		Tween.to(this, 1, 0.5f)
			.target(-this.getWidth(), this.getY() )
			.setCallback(listener)
			.start(AccessorManager.getInstance());
	}
	
	public void refreshIfNeeded() {
		// The flag is cleared before sliding out, so a caller polling this every frame starts only
		// one slide-out per finished slide-in.
		if( needsRefresh ) {
			needsRefresh = false;
			slideOut(new HouseSwitchListener(HouseButton.this));
		} 
	}

}
