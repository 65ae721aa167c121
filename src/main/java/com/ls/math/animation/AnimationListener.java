/*
 * Receives the item whose counted playback reached its end time.
 */
package com.ls.math.animation;

public interface AnimationListener {
	
	void onFinished(AnimationItem item);

}
