/*
 * Animated button whose skin name encodes its state: lock and activate append a -locked or -active
 * suffix, and clearStateSuffix strips both. The unlocked flag gates touches in ActiveTouchListener
 * and chooses the idle animation after the delayed entrance.
 */
package com.ls.math.house;

import android.util.Log;

import com.badlogic.gdx.utils.Timer;
import com.esotericsoftware.spine.Skeleton;
import com.ls.math.scaling.ScalableGameLayer;

public class LockableButton extends ScalableGameLayer {

	boolean unlocked = true;
	private String baseName;
	
	public LockableButton(Skeleton skeleton) {
		super(skeleton);
		this.addListener(new ActiveTouchListener(LockableButton.this));
	}
	
	public void lock() {
		// The guard keeps a second lock from appending -locked twice.
		if( unlocked ) {
			Log.v("", "[lock]");
			unlocked = false;
			setSkin( getModel().getSkin().toString() + "-locked" );
		}	
	}
	
	public void unlock() {
		if( !unlocked ) {
			Log.v("", "[unlock]");
			unlocked = true;
			// Strips the suffix and restarts the idle loop, so the button looks unlocked at once.
			clearStateSuffix();
			getAnimations().reset();
			getAnimations().setAnimation("animation2");
		}
	}

	public void showAfterDelay(long delay) {
		// Hidden first, so the button stays invisible until the task runs.
		setVisible(false);
		getAnimations().start();
		// delay is in milliseconds; the shared timer runs the task on the render thread.
		Timer.schedule(new DelayedShowTask(LockableButton.this), delay / 1000f);
	}

	final void clearStateSuffix() {
		setSkin( getModel().getSkin().toString().replace("-active", "").replace("-locked", "") );
	}
	
	final void activate() {
		// The suffix is appended to the current skin name, so clearStateSuffix (called by touchUp)
		// must run before the next activation.
		setSkin( getModel().getSkin().toString()  + "-active" );
		getAnimations().start();
	}
	
	public void setBaseName(String baseName) {
		this.baseName = baseName;
	}
	
	public String getBaseName() {
		return baseName;
	}
}
