/*
 * Tween callback that only sets the house's needsRefresh flag; HouseButton.refreshIfNeeded acts on
 * it later.
 */
package com.ls.math.house;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class FlagListener implements TweenCallback {
	
	final HouseButton house;
	
	FlagListener( HouseButton house ) {
		this.house = house;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> source) {
		house.needsRefresh = true;
	}
}
