/*
 * Flip card pinned to the top-right corner of the screen, drawn with the default shader while the
 * batch's tint shader is active.
 */
package com.ls.math.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ls.math.game.render.TintedSpriteBatch;

public class CornerPinnedActor extends FlipCard {

    public CornerPinnedActor(Actor front, Actor back) {
        super(front, back);
    }

    @Override
    public void rescale(float scale) {
        super.rescale(scale);
        // Runs after every rescale because the size changes with scale, and keeps a 7-pixel gap
        // from the right and top edges; e.g. a 100x60 card on a 1280x720 screen lands at (1173,
        // 653).
        setPosition(Gdx.graphics.getWidth() - getWidth() - 7, Gdx.graphics.getHeight() - getHeight() - 7);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (batch instanceof TintedSpriteBatch) {
            final TintedSpriteBatch tintedSpriteBatch = (TintedSpriteBatch) batch;
            if (tintedSpriteBatch.isTintShaderActive()) {
                tintedSpriteBatch.useDefaultShader();
                super.draw(tintedSpriteBatch, parentAlpha);
                // The tint shader is restored so actors drawn after this card are still tinted.
                tintedSpriteBatch.useTintShader();
                return;
            }
        }
        super.draw(batch, parentAlpha);
    }
}
