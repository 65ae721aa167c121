package com.ls.math.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.ls.math.scaling.ScalableParticleActor;
import com.ls.math.game.render.TintedSpriteBatch;

/**
 * Particle actor that draws with the default shader and then restores the tint shader.
 */
public class ParticleEffectActor extends ScalableParticleActor {
    public ParticleEffectActor(ParticleEffect particleEffect) {
        super(particleEffect);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (batch instanceof TintedSpriteBatch) {
            final TintedSpriteBatch batch2 = (TintedSpriteBatch) batch;
            // The tint shader must be active again before returning, so the actors after this one
            // stay tinted.
            if (batch2.isTintShaderActive()) {
                batch2.useDefaultShader();
                super.draw(batch2, parentAlpha);
                batch2.useTintShader();
                return;
            }

        }
        super.draw(batch, parentAlpha);
    }
}
