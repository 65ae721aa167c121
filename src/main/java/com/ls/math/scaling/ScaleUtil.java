/*
 * Converts values from one absolute scale to another, for plain floats and for particle-emitter
 * value ranges, and is shared by the scalable classes.
 */
package com.ls.math.scaling;

import com.badlogic.gdx.graphics.g2d.ParticleEmitter.RangedNumericValue;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter.ScaledNumericValue;

public final class ScaleUtil {
	
	public static float scaleValue( float value, float oldScale, float newScale ) {
		// For example, 50 at scale 2 moved to scale 3 gives 50 / 2 * 3 = 75.
		return value / oldScale * newScale;
	}

	public static void scaleRangedValue(RangedNumericValue value, float oldScale, float newScale) {
	    value.setLow( value.getLowMin() / oldScale * newScale, value.getLowMax() / oldScale * newScale );
	}

	public static void scaleScaledValue(ScaledNumericValue value, float oldScale, float newScale) {
	    // Updates the min and max of each range in place; the value's curve and timeline are left
	    // unchanged.
	    value.setLow( value.getLowMin() / oldScale * newScale, value.getLowMax() / oldScale * newScale );
	    value.setHigh( value.getHighMin() / oldScale * newScale, value.getHighMax() / oldScale * newScale );
	}


}
