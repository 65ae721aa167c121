/*
 * Actor that rescales its position and size from the last applied scale to a new one.
 */
package com.ls.math.scaling;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class ScalableActor extends Actor implements Scalable {
	
	private float scale = 1;

	@Override
	public void rescale(float scale) {
		
		setX( scaleValue(this.getX(), scale) );
		setY( scaleValue(this.getY(), scale) );
		setWidth( scaleValue(this.getWidth(), scale) );
		setHeight( scaleValue(this.getHeight(), scale) );
		
		this.scale = scale;

	}
	
	
	protected float scaleValue( float value, float newScale ) {
		// Divides out the stored scale first, so the factor is absolute: x=100 at scale 1 rescaled
		// to 2 gives 200, and rescaling to 2 again keeps 200.
		return value / this.scale * newScale;
	}
	
}
