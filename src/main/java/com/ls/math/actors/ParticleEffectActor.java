/*
 * Particle actor that, while the batch's tint shader is active, draws with the default shader and
 * then switches the tint back, so the effect is not tinted; other batches draw it unchanged.
 */
package com.ls.math.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.ls.math.scaling.ScalableParticleActor;
import com.ls.math.game.render.TintedSpriteBatch;

public class ParticleEffectActor extends ScalableParticleActor {
    public ParticleEffectActor(ParticleEffect particleEffect) {
        super(particleEffect);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (batch instanceof TintedSpriteBatch) {
            final TintedSpriteBatch tintedSpriteBatch = (TintedSpriteBatch) batch;
            if (tintedSpriteBatch.isTintShaderActive()) {
                tintedSpriteBatch.useDefaultShader();
                super.draw(tintedSpriteBatch, parentAlpha);
                // Restored after drawing so actors drawn later still get the tint.
                tintedSpriteBatch.useTintShader();
                return;
            }

        }
        super.draw(batch, parentAlpha);
    }
}
