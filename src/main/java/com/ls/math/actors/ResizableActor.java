/*
 * Group that resizes its label panel to its own size on every rescale, draws without the tint
 * shader and drops any rotation when its actions are cleared.
 */
package com.ls.math.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.ls.math.game.render.TintedSpriteBatch;
import com.ls.math.scaling.ScalableGroup;
import com.ls.math.scaling.ScalableLabel;

public class ResizableActor extends ScalableGroup {
    private static final String TAG = ResizableActor.class.getName();

    private ScalableLabel panel;

    @Override
    public void rescale(float scale) {
        super.rescale(scale);
        // Runs after super, so the panel takes the new, scaled size.
        panel.setSize(getWidth(), getHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (batch instanceof TintedSpriteBatch) {
            TintedSpriteBatch tintedSpriteBatch = (TintedSpriteBatch) batch;
            if (tintedSpriteBatch.isTintShaderActive()) {
                // The whole subtree is drawn with the default shader, and the tint shader is
                // restored afterwards.
                tintedSpriteBatch.useDefaultShader();
                super.draw(tintedSpriteBatch, parentAlpha);
                tintedSpriteBatch.useTintShader();
                return;
            }
        }
        super.draw(batch, parentAlpha);
    }

    @Override
    public void clearActions() {
        super.clearActions();
        // Without this, an action stopped partway through a turn would leave the group tilted.
        setRotation(0);
    }
}
