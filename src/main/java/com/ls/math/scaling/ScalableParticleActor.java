/*
 * Actor that draws a ParticleEffect at its centre and advances the effect by the frame delta on
 * each draw. Rescaling resizes the actor and also rescales the effect when it is Scalable. It then
 * moves the emitter to the new centre.
 */
package com.ls.math.scaling;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class ScalableParticleActor extends ScalableActor {
	
	private final ParticleEffect effect;
	private final boolean paused = false;

	public ScalableParticleActor( ParticleEffect particleEffect ) {
		this.effect = particleEffect;
	}
	
	public void updatePosition() {
		// Places the effect at the centre of the actor's bounds; call this after moving the actor.
		effect.setPosition( getX() + getWidth() / 2, getY() + getHeight() / 2 );
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The effect is updated and rendered in one call; parentAlpha is not applied.
		effect.draw(batch, Gdx.graphics.getDeltaTime());
	}
	
	@Override
	public void rescale(float scale) {
		super.rescale(scale);
		
		if ( effect instanceof Scalable ) {
			((Scalable) effect).rescale(scale);
		}
		
		updatePosition();
	}
	

	public void restart() {
		// Only a completed effect is restarted, so calling this every frame does not reset a
		// running one.
		if ( effect.isComplete() ) {
			effect.start();
		}
	}

	public void completeAnimation() {
		effect.allowCompletion();
	}

	public void play() {
		effect.start();
	}
	
}
