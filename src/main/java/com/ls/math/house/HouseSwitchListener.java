/*
 * Tween callback run after the house slides out: it switches to the other skin (anything that is
 * not house2 becomes house2) and slides the house back in, which restarts the cycle.
 */
package com.ls.math.house;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class HouseSwitchListener implements TweenCallback {
	
	final HouseButton house;
	
	HouseSwitchListener( HouseButton house ) {
		this.house = house;
	}
	
	@Override
	public void onEvent( int type, BaseTween<?> source) {
    	if( house.isHouse2() ) {
    		house.showHouse1();
    	} else {
    		house.showHouse2();
    	}
    	
    	house.slideIn();
	}
}
