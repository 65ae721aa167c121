/*
 * Image laid over a TriColorSwitch, centered in it and scaled to match, whose transparency follows
 * a supplied value. When it is drawn through a TintedSpriteBatch with the tint shader active, it
 * switches to the default shader for its own draw and then restores the tint shader, so it appears
 * untinted.
 */
package com.ls.math.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ls.math.game.render.TintedSpriteBatch;
import com.ls.math.scaling.ScalableImage;

public class FadeTile extends ScalableImage {
    private TriColorSwitch owner;

    public FadeTile(TextureRegion textureRegion) {
        super(textureRegion);
    }

    public void attachTo(TriColorSwitch tile) {
        this.owner = tile;
        // Scaling comes first so the centering below uses the rescaled size.
        this.rescale(owner.getScale());
        float centerX = owner.getWidth() / 2 - getWidth() / 2;
        float centerY = owner.getHeight() / 2 - getHeight() / 2;
        this.setPosition(centerX, centerY);
        owner.addActor(this);
    }


    public void setCurrentScale(float value) {
        // Alpha falls as value grows relative to screen width and is clamped to [0.15, 0.65]; on a
        // 1000 px wide screen, 300 gives 0.5, 0 gives 0.65 and 800 gives 0.15.
        float desiredAlpha = 0.8f - value / Gdx.graphics.getWidth();
        if (desiredAlpha > 0.65) desiredAlpha = 0.65f;
        if (desiredAlpha < 0.15f) desiredAlpha = 0.15f;

        setColor(1, 1, 1, desiredAlpha);
    }

    public TriColorSwitch getOwner() {
        return owner;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        if (batch instanceof TintedSpriteBatch) {
            TintedSpriteBatch tintedSpriteBatch = (TintedSpriteBatch) batch;
            if (tintedSpriteBatch.isTintShaderActive()) {
                tintedSpriteBatch.useDefaultShader();
                super.draw(batch, parentAlpha);

                tintedSpriteBatch.useTintShader();
                return;
            }
        }

        super.draw(batch, parentAlpha);
    }
}
