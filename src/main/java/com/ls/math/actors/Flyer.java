/*
 * An image group that flies along fixed paths with the tween engine. flyTo jumps to a start point,
 * then follows leftPath while scaling from 0 to 1, and starts a looped flying sound when the
 * timeline completes. flyBack stops that sound, follows rightPath while shrinking to 0, and hides
 * the group when done. Like Counter, it draws with the default shader when a tinted batch has its
 * tint shader on.
 */
package com.ls.math.actors;

import android.graphics.PointF;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ls.math.scaling.ScalableGroup;
import com.ls.math.scaling.ScalableImage;
import com.ls.math.audio.SoundPlayer;
import com.ls.math.effect.PathBuilder;
import com.ls.math.game.render.TintedSpriteBatch;
import com.ls.math.scenery.Sound2;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.TweenEquations;

public class Flyer extends ScalableGroup {
    private final PathBuilder rightPath;
    private final PathBuilder leftPath;

    public Flyer(TextureRegion region, float x, float y) {
        // x and y are the center. Integer halving of the region size gives the corner; for
        // example, a 64x32 region at (100, 100) starts at (68, 84).
        super(x - region.getRegionWidth() / 2, y - region.getRegionHeight() / 2, region.getRegionWidth(), region.getRegionHeight());
        this.rightPath = new PathBuilder();
        this.leftPath = new PathBuilder();
        this.addActor(new ScalableImage(region));
        this.initPaths();
    }

    /**
     * Fixed coordinates: the left path runs from (233, 466) up to (640, 639), and the right path
     * runs from (822, 603) down to (1160, 215).
     */
    private void initPaths() {
        this.leftPath.addPoint(new PointF(233.0F, 466.0F));
        this.leftPath.addPoint(new PointF(458.0F, 603.0F));
        this.leftPath.addPoint(new PointF(640.0F, 639.0F));
        this.rightPath.addPoint(new PointF(822.0F, 603.0F));
        this.rightPath.addPoint(new PointF(1047.0F, 466.0F));
        this.rightPath.addPoint(new PointF(1160.0F, 215.0F));
    }

    public void draw(Batch spriteBatch, float alpha) {
        if(spriteBatch instanceof TintedSpriteBatch) {
            TintedSpriteBatch batch = (TintedSpriteBatch)spriteBatch;
            if(batch.isTintShaderActive()) {
                batch.useDefaultShader();
                super.draw(batch, alpha);
                batch.useTintShader();
                return;
            }
        }

        super.draw(spriteBatch, alpha);
    }

    public void flyTo(TweenManager tweenManager, float delay, float duration) {
        this.setVisible(true);
        Tween pathAnimation = this.leftPath.buildPath(this.getScale(), this, duration).ease(TweenEquations.easeNone);
        Tween scaleAnimation = Tween.to(this, 5, duration).target(1.0F).ease(TweenEquations.easeNone);
        // Waits for delay, then instantly sets position (scale times 120 and 215) and type 5 to 0.
        // Type 5 is the same one scaleAnimation moves to 1. Path and scale then run side by side,
        // and the callback fires on completion.
        Timeline.createSequence().pushPause(delay).push(Tween.set(this, 2).target(this.getScale() * 120.0F, this.getScale() * 215.0F))
                .push(Tween.set(this, 5).target(0.0F))
                .push(Timeline.createParallel().push(pathAnimation).push(scaleAnimation)).setCallback(new FlyerStartListener(this)).start(tweenManager);
    }

    public void flyBack(TweenManager tweenManager, float delay, float duration) {
        // The loop started by flyTo's callback stops as soon as the flight back is requested,
        // before the delay runs.
        SoundPlayer.stopMusic(Sound2.FLYER_LOOP);
        Tween pathAnimation = this.rightPath.buildPath(this.getScale(), this, duration).ease(TweenEquations.easeNone);
        Tween scaleAnimation = Tween.to(this, 5, duration).target(0.0F).ease(TweenEquations.easeNone);
        // The callback is attached after start; FlyerEndListener hides the flyer when the timeline
        // completes.
        Timeline.createSequence().pushPause(delay).push(Timeline.createParallel().push(pathAnimation).push(scaleAnimation)).start(tweenManager).setCallback(new FlyerEndListener(this));
    }
}
