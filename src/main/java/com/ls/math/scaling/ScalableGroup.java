/*
 * Group that rescales its own bounds and every Scalable child to the same absolute factor;
 * children that are not Scalable keep their size and position.
 */
package com.ls.math.scaling;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class ScalableGroup extends Group implements Scalable {
	
	private float scale = 1;
	
	private static final String className = ScalableGroup.class.getName();
	
	
	public ScalableGroup(float x, float y, float width, float height) {
		super();
		
		this.setBounds( x, y, width, height );
		
	}
	
	
	public ScalableGroup() {
		this( 0, 0, 0, 0 );
	}
	
	public ScalableGroup(float width, float height) {
		this( 0, 0, width, height );
	}


	@Override
	public void rescale(float scale) {
		
		setBounds(
				scaleValue(this.getX(), scale), 
				scaleValue(this.getY(), scale), 
				scaleValue(this.getWidth(), scale), 
				scaleValue(this.getHeight(), scale));
		
		// The origin is re-centred after resizing, so rotation and scaling pivot on the middle of
		// the new size.
		setOrigin( getWidth()/2, getHeight()/2 );
		
		// Children receive the absolute factor, not a ratio; each converts from its own stored
		// scale.
		for (Actor child : this.getChildren()) {
			if (child instanceof Scalable) {
				((Scalable) child).rescale( scale );
			} 
		}
		
		// Updated last, because scaleValue above must still divide by the previous scale.
		this.scale = scale;
		
	}

	
	protected float scaleValue( float value, float newScale ) {
		return value / this.scale * newScale;
	}
	
	
	public float getScale() {
		return scale;
	}
	
}
