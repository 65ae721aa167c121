/*
 * Image that starts fully transparent and, while the batch's tint shader is active, is drawn with
 * the default shader so it is not tinted. stopFade kills the stored fade timeline if there is one
 * and makes the image transparent again.
 */
package com.ls.math.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ls.math.scaling.ScalableImage;
import com.ls.math.game.render.TintedSpriteBatch;
import aurelienribon.tweenengine.Timeline;

public class FadeSprite extends ScalableImage {


    private boolean fading;
    private Timeline fadeTween;

    public FadeSprite(TextureRegion r) {
        super(r);

        // White at zero alpha: the image is invisible until something raises its alpha.
        setColor(1, 1, 1, 0f);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (batch instanceof TintedSpriteBatch) {
            final TintedSpriteBatch tintedSpriteBatch = (TintedSpriteBatch) batch;
            if (tintedSpriteBatch.isTintShaderActive()) {
                tintedSpriteBatch.useDefaultShader();
                super.draw(batch, parentAlpha);
                tintedSpriteBatch.useTintShader();
                return;
            }
        }
        super.draw(batch, parentAlpha);
    }

    public void stopFade() {
        fading = false;
        // There may be no fade timeline yet, so the null check is needed.
        if (fadeTween != null) {
            fadeTween.kill();
        }
        // Returns to the same transparent state the constructor sets.
        setColor(1,1,1,0f);

    }
}
