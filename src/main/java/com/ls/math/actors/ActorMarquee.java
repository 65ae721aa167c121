/*
 * Scrolls a row of images and draggable hover targets across the screen, looping without end.
 * startAnimation stores the shared tween manager and starts a flight for every child, and
 * scheduleFlights attaches drag handling to the hover targets. Hover targets later read the stored
 * manager to restart flights and run their scale tweens, so startAnimation must run before any
 * drag. reset removes listeners and stops the hover flights.
 */
package com.ls.math.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ls.math.scaling.ScalableGameLayer;
import com.ls.math.scaling.ScalableGroup;
import com.ls.math.scaling.ScalableImage;
import com.ls.math.scaling.ScalableParticleActor;
import com.ls.math.ui.GameMathUtils;

import java.util.Random;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.TweenEquations;

public class ActorMarquee extends ScalableGroup implements Resettable {
    /**
     * Manager from the last startAnimation call; HoverTarget reads it for its flights and scale
     * tweens.
     */
    TweenManager timeline;

    public void addImage(TextureRegion region, float x, float y) {
        addActor(new ScalableImage(region, x, y));
    }

    public void addHoverTarget(ScalableGameLayer target, int x, int y, ParticleEffect effect) {
        HoverTarget hover = new HoverTarget(this, target, x, y);
        if (effect != null) {
            ScalableParticleActor particles = new ScalableParticleActor(effect);
            // Starts the effect in its finished state, so particles show only once DragHandler
            // calls play.
            particles.completeAnimation();
            hover.attachParticles(particles);
        }
        addActor(hover);
    }

    public void startAnimation(TweenManager timeline) {
        this.timeline = timeline;
        // Hover targets keep their own flight so a drag can kill and rebuild it; plain images get
        // one they never touch again.
        for (final Actor actor : getChildren()) {
            if (actor instanceof HoverTarget) {
                ((HoverTarget) actor).startFlight();
            } else {
                buildFlight(actor, 5, 15).start(timeline);
            }
        }
    }

    public void scheduleFlights() {
        for (final Actor actor : getChildren()) {
            if (actor instanceof HoverTarget) {
                final HoverTarget hover = (HoverTarget) actor;
                hover.addListener(new DragHandler(this, hover));
                // Each hover layer gets its own random start delay, so their animations do not run
                // in step. Every call adds one more DragHandler per hover target.
                long delay = GameMathUtils.random(1000);
                hover.target.getAnimations().setStartDelay(delay);
            }
        }
    }

    // Endless flight across the screen; durations come from a random speed between min and max.
    Timeline buildFlight(Actor actor, int min, int max) {
        // Example: actor at x 100, width 50, screen 800, steps 10: it takes 15 to slide out to
        // -50, jumps back, then takes 70 to slide in from 800 to 100. Positions are read once,
        // here.
        float steps = new Random().nextInt(max - min + 1) + min;
        float leftDistance = Math.abs(actor.getX() + actor.getWidth()) / steps;
        float rightDistance = Math.abs(Gdx.graphics.getWidth() - actor.getX()) / steps;
        return Timeline.createSequence().delay(0.0f)
                        .push(Tween.to(actor, 1, leftDistance).
                                target(-actor.getWidth(), actor.getY()).
                                ease(TweenEquations.easeNone))
                        .push(Tween.set(actor, 1).target(actor.getX(), actor.getY()))
                .push(
                        Tween.from(actor, 1, rightDistance).
                                target(Gdx.graphics.getWidth(), actor.getY()).
                                ease(TweenEquations.easeNone)).repeat(-1, 0.0f);
    }

    @Override
    public void reset() {
        // Also removes the DragHandlers that scheduleFlights added.
        for (Actor actor : getChildren()) {
            actor.getListeners().clear();
            if (actor instanceof HoverTarget) {
                ((HoverTarget) actor).flight.kill();
            }
        }
    }
}
