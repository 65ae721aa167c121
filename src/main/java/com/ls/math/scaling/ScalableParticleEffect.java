/*
 * ParticleEffect whose emitters rescale their spawn offsets, velocity and particle x and y scale
 * from the last applied factor to the new one.
 */
package com.ls.math.scaling;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

public class ScalableParticleEffect extends ParticleEffect implements Scalable {

	private float scale = 1;

	@Override
	public void rescale(float scale) {
		
		for ( ParticleEmitter emitter : getEmitters() ) {
			// Offsets are ranged values with only a low range; velocity and scales are scaled
			// values with both low and high ranges.
			ScaleUtil.scaleRangedValue( emitter.getXOffsetValue(), this.scale, scale );
			ScaleUtil.scaleRangedValue( emitter.getYOffsetValue(), this.scale, scale );
			ScaleUtil.scaleScaledValue( emitter.getVelocity(), this.scale, scale );
			ScaleUtil.scaleScaledValue( emitter.getXScale(), this.scale, scale );
			ScaleUtil.scaleScaledValue( emitter.getYScale(), this.scale, scale );
		}
		
		this.scale = scale;
	}
}
