/*
 * Full-screen popup showing a zoomed image with up to two flip cards and a closeable card on it,
 * over a backdrop sprite twice the screen size. setRegion must run first, because it creates the
 * canvas that rescale and the add methods use. setItem must come before setSecondaryItem, which is
 * placed to the item's right. A click on the popup hides it, and each setVisible call is reported
 * to the visibility listener if one is set.
 */
package com.ls.math.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ls.math.MathApp;
import com.ls.math.scaling.ScalableGroup;
import com.ls.math.scaling.ScalableImage;
import com.ls.math.game.render.TintedSpriteBatch;
import com.ls.math.ui.ScreenMetrics;

public class ZoomPopup extends ScalableGroup {

    private static final Color TRANSPARENT = new Color(0, 0, 0, 0);
    private final Sprite backdrop;
    private FlipCard item;
    private FlipCard secondaryItem;
    private VisibilityListener visibilityListener;
    private ScalableGroup canvas;

    public ZoomPopup(TextureRegion backgroundTexture) {
        addListener(new HideOnClickListener(this));
        // Starts hidden; no visibility listener exists yet, so this call is not reported.
        setVisible(false);
        backdrop = new Sprite(backgroundTexture);
    }

    @Override
    public void rescale(float scale) {
        super.rescale(scale);
        setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        // The backdrop is twice the popup's size and centered on it; e.g. a 1280x720 screen gives
        // 2560x1440 at (-640, -360).
        backdrop.setSize(getWidth() * 2, getHeight() * 2);
        backdrop.setX(getWidth() / 2 - backdrop.getWidth() / 2);
        backdrop.setY(getHeight() / 2 - backdrop.getHeight() / 2);
        // Above a device scale of 7, the canvas is scaled to what 7 would give; e.g. actual 10 and
        // scale 10 give canvas scale 7.
        float actualScale = (float) ScreenMetrics.scaleFor(MathApp.getAppContext());
        if (actualScale > 7) {
            canvas.rescale(7f / actualScale * scale);
        }
        // Centers the canvas on the screen after any rescale of it.
        canvas.setX(getWidth() / 2 - canvas.getWidth() / 2);
        canvas.setY(getHeight() / 2 - canvas.getHeight() / 2);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (batch instanceof TintedSpriteBatch) {
            final TintedSpriteBatch tintedSpriteBatch = (TintedSpriteBatch) batch;
            if (tintedSpriteBatch.isTintShaderActive()) {
                tintedSpriteBatch.useDefaultShader();
                // The backdrop is drawn before the children so it sits behind them.
                backdrop.draw(batch);
                super.draw(tintedSpriteBatch, parentAlpha);
                tintedSpriteBatch.useTintShader();
                return;
            }
        }

        backdrop.draw(batch);
        super.draw(batch, parentAlpha);

    }

    public void setItem(FlipCard item) {
        this.item = item;
        // The rectangle starts 20% in from the left and bottom, is 80% wide and 60% tall; e.g. a
        // 200x100 card gets (40, 20, 160, 60).
        this.item.setHitArea(new Rectangle(item.getWidth() * 0.2f, item.getHeight() * 0.2f, item.getWidth() * 0.8f, item.getHeight() * 0.6f));
        canvas.addActor(this.item);
    }
    public void addCloseableItem(FlipCard card) {
        // Places the card in the canvas's top-right corner.
        card.setX(canvas.getWidth() - card.getWidth());
        card.setY(canvas.getHeight() - card.getHeight());
        card.addClickListener(new CloseOnClickListener(this));
        canvas.addActor(card);
    }


    public void setSecondaryItem(FlipCard secondaryItem) {
        this.secondaryItem = secondaryItem;
        // Sits right after the item, so setItem must have been called first.
        this.secondaryItem.setPosition(item.getWidth(), 0);
        // The rectangle covers the left 60% of the width and the middle 60% of the height; e.g.
        // 200x100 gives (0, 20, 120, 60).
        this.secondaryItem.setHitArea(new Rectangle(0,
                secondaryItem.getHeight()* 0.2f,
                secondaryItem.getWidth()*0.6f,
                secondaryItem.getHeight()*0.6f));
        canvas.addActor(this.secondaryItem);
    }



    public void setVisibilityListener(VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    public void setRegion(TextureRegion region) {
        final ScalableImage actor = new ScalableImage(region);
        // The canvas takes the image's size, which is the size that rescale and addCloseableItem
        // position against.
        canvas = new ScalableGroup(actor.getWidth(), actor.getHeight());
        canvas.addActor(actor);
        addActor(canvas);
    }
    public void addItemListener(ClickListener listener) {
        // setItem must have been called first.
        item.addListener(listener);
    }

    public void addSecondaryItemListener(ClickListener listener) {
        secondaryItem.addListener(listener);
    }
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // Reported on every call, even when the visibility doesn't change.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(visible);
        }
    }

}
