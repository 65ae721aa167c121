/*
 * Animated actor whose position and size follow an absolute scale, using ScaleUtil to convert from
 * the last scale to the new one.
 */
package com.ls.math.scaling;

import com.esotericsoftware.spine.Skeleton;
import com.ls.math.animation.AnimatedActor;

public class ScalableGameLayer extends AnimatedActor implements Scalable {

	private static final String className = ScalableGameLayer.class.getName();

	private float scale = 1;
	
	public ScalableGameLayer(Skeleton skeleton) {
		super(skeleton);
	}


	@Override
	public void rescale(float scale) {
		
		// Each value is divided by the stored scale before it is multiplied, so rescaling to the
		// same factor twice leaves the bounds unchanged; getScale reports the factor last applied.
		setX( ScaleUtil.scaleValue(this.getX(), this.scale, scale) );
		setY( ScaleUtil.scaleValue(this.getY(), this.scale, scale) );
		setWidth( ScaleUtil.scaleValue(this.getWidth(), this.scale, scale) );
		setHeight( ScaleUtil.scaleValue(this.getHeight(), this.scale, scale) );

		this.scale = scale;

	}


	public float getScale() {
		return scale;
	}

}
