/*
 * Shows a door layer in the middle of the screen and plays an "opening" or "closing" clip on it.
 * Both calls make the door visible and mark it ANIMATING. The listener passed to play sets the
 * final state and then runs the caller's completion action. While the tint shader is active, the
 * door is drawn without it.
 */
package com.ls.math.actors;

import com.esotericsoftware.spine.Skeleton;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.ls.math.effect.CompletionSequenceAction;
import com.ls.math.game.render.TintedSpriteBatch;
import com.ls.math.scaling.ScalableGameLayer;

public class DoorActor extends ScalableGameLayer {
    DoorState state = DoorState.CLOSED;

    public DoorActor(Skeleton controller) {
        super(controller);
        getAnimations().reset();
        getAnimations().setSpeed("opening", 0.75f);
        getAnimations().setSpeed("closing", 0.75f);
    }

    @Override
    public void rescale(float scale) {
        super.rescale(scale);
        // Recentres the door after every scale change. With an 800x600 screen and a 200x100 door,
        // the position is (300, 250). Screen sizes are ints, so an odd width such as 801 halves to
        // 400.
        setPosition(Gdx.graphics.getWidth() / 2 - getWidth() / 2, Gdx.graphics.getHeight() / 2 - getHeight() / 2);
    }

    public void open(CompletionSequenceAction openedCallback) {
        state = DoorState.ANIMATING;
        setVisible(true);
        // When the clip finishes, DoorCloseCallback hides the door and sets CLOSED.
        getAnimations().play("opening", 1, new DoorCloseCallback(this, openedCallback));
    }

    public void close(CompletionSequenceAction closedCallback) {
        setVisible(true);
        state = DoorState.ANIMATING;
        // When the clip finishes, DoorOpenCallback sets OPENED and leaves the door visible.
        getAnimations().play("closing", 1, new DoorOpenCallback(this, closedCallback));
    }

    public boolean isClosed() {
        return state == DoorState.CLOSED;
    }

    public boolean isOpened() {
        return state == DoorState.OPENED;
    }

    public void hide() {
        setVisible(false);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (batch instanceof TintedSpriteBatch) {
            TintedSpriteBatch tintedSpriteBatch = (TintedSpriteBatch) batch;
            // Draws with the default shader and then switches the tint shader back on, so actors
            // drawn later stay tinted.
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
