/*
 * Horizontal row: a content actor followed by NumberBadge items laid out left to right, with
 * optional sign images and a particle effect drawn behind everything. moveOut tweens the row
 * toward the right edge, and RowFinishCallback then completes the particles and calls the caller's
 * callback. slideAway plays the particles and, one second later, SlideInAction starts a tween off
 * the left edge; HideThenNotify then hides the row and calls the finish listener. Both tweens move
 * at 150 units per second. reset parks the row at the right screen edge for reuse.
 */
package com.ls.math.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ls.math.interaction.PlaybackClickListener;
import com.ls.math.scaling.ScalableContainer;
import com.ls.math.scaling.ScalableParticleActor;
import com.ls.math.audio.SoundPlayer;
import com.ls.math.game.render.TintedSpriteBatch;
import com.ls.math.scenery.Sound2;
import com.ls.math.ui.ActorActions;

import java.util.LinkedList;
import java.util.List;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;

public class ItemRow extends ScalableContainer implements Resettable {

    /**
     * Raw list; every read casts to NumberBadge, so only badges may go in, which addItem ensures.
     */
    final List items = new LinkedList();
    private final List extras = new LinkedList();
    /**
     * Stays null until addParticles runs; slideAway and RowFinishCallback use it, so addParticles
     * must come first.
     */
    ScalableParticleActor particles;
    /**
     * Optional; HideThenNotify checks it for null before calling it.
     */
    TweenCallback onFinish;
    private Actor content;

    public ItemRow(float x, float y) {
        setPosition(x, y);
    }

    public void setContent(Actor content) {
        this.content = content;
        // The touch sound is tied to the content actor, not to the badges.
        this.content.addListener(new TouchSoundListener(this));
        // Call this before addItem: it resets the width, and addItem uses the width as the next
        // badge's x.
        setHeight(content.getHeight());
        setWidth(content.getWidth());
        addActor(content);
    }

    public void addItem(NumberBadge item) {
        items.add(item);
        // Each badge goes at the current right end, 2 units low, and the width then grows by its
        // width; e.g. with content 100 wide and badges 40 wide, the badges sit at x 100 and 140
        // and the row is 180 wide.
        item.setY(-2);
        item.setX(getWidth());
        setWidth(item.getWidth() + getWidth());
        addActor(item);
    }

    private PlaybackClickListener listener;

    public PlaybackClickListener getListener() {
        return listener;
    }

    public void setListener(PlaybackClickListener listener) {
        // Only badges present now get the listener on their content; badges added later do not.
        for (Object item : items) {
            ((NumberBadge) item).getContent().addListener(listener);
        }
        this.listener = listener;
    }

    public void addParticles(float x, float y, ParticleEffect particleEffect) {
        particles = new ScalableParticleActor(particleEffect);
        particles.setX(x);
        particles.setY(y);
        // Inserting before the first child makes the effect draw behind everything else; the row
        // must already have a child, or get(0) fails.
        addActorBefore(getChildren().get(0), particles);
    }

    public void setSign(int frameNum, int badgeNum, PulseImage extra) {
        getBadge(frameNum);
        final NumberBadge badge = getBadge(badgeNum);

        final float offsetY = 45;
        final float offsetX = -1;
        // The sign is centered vertically on 45 + 44 = 89 and horizontally on the badge's left
        // edge, shifted 1 to the left; e.g. a 20x30 sign gets y = 89 - 15 = 74 and x = badge.x -
        // 11.
        final float y = offsetY + (44 - extra.getHeight() / 2);
        extra.setPosition(badge.getX() - extra.getWidth() / 2 + offsetX, y);
        addActor(extra);
        extras.add(extra);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List getItems() {
        return items;
    }

    public void moveOut(TweenManager tweenManager, final TweenCallback callback) {
        // Leaves a gap of 70 scaled units to the right screen edge; e.g. screen 1280, row 400
        // wide, scale 1 gives toX = 810.
        Tween tween = tweenToX(Gdx.graphics.getWidth() - getWidth() - 70*getScale());

        for (final Object item : items) {
            ((NumberBadge) item).playAnimations();
        }

        // RowFinishCallback stops this sound when the tween ends.
        SoundPlayer.playMusicOnce(Sound2.ROW_MOVE, true);
        tween.setCallback(new RowFinishCallback(this, callback));
        tween.start(tweenManager);
    }

    public void setFinishListener(TweenCallback onFinish) {
        this.onFinish = onFinish;
    }

    public void slideAway(TweenManager tweenManager) {
        particles.play();

        // At x = -width the row's right edge meets the screen's left edge.
        final Tween tween = tweenToX(-getWidth());
        tween.setCallback(new HideThenNotify(this));
        // The tween is built now but SlideInAction starts it one second later, so its duration
        // uses the distance from the current x.
        ActorActions.addDelayedAction(1, this, new SlideInAction(this, tween, tweenManager));
    }

    private Tween tweenToX(float toX) {
        float time = 0;
        float spd = 150;
        final float sX = getX();
        // Speed is a constant 150 units per second; e.g. from x 1280 to -400 is 1680 units, which
        // takes 11.2 s, and a zero distance gives a zero-length tween. Tween type 1 gets the
        // targets (toX, current y).
        final float distance = Math.abs(sX - toX);
        time = distance / spd;

        return Tween.to(this, 1, time).target(toX, getY())
                .ease(TweenEquations.easeNone);
    }

    public NumberBadge getBadge(int index) {
        // Throws IndexOutOfBoundsException for an index outside the item list.
        return ((NumberBadge) items.get(index));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (batch instanceof TintedSpriteBatch) {
            final TintedSpriteBatch tintedSpriteBatch = (TintedSpriteBatch) batch;
            if (tintedSpriteBatch.isTintShaderActive()) {
                // While the tint shader is active, the row and its children are drawn untinted;
                // the tint shader is restored afterwards.
                tintedSpriteBatch.useDefaultShader();
                super.draw(tintedSpriteBatch, parentAlpha);
                tintedSpriteBatch.useTintShader();
                return;
            }
        }
        super.draw(batch, parentAlpha);
    }

    public List getExtras() {
        return extras;
    }

    @Override
    public void reset() {
        // Undoes slideAway, which hid the row and moved it off the left edge, by showing it again
        // at the right screen edge.
        setVisible(true);
        setX(Gdx.graphics.getWidth());
        for (Object item : items) {
            ((NumberBadge) item).reset();
        }
        // Only the field is cleared; listeners already added to badge contents stay on them.
        listener = null;
    }
}
