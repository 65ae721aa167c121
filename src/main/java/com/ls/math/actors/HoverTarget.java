/*
 * Draggable marquee item that wraps one game layer, is sized to it and can draw a particle effect
 * behind it. It owns its looping flight, so DragHandler can kill it on touch and startFlight can
 * rebuild it on release. Flights and scale tweens run on the owner's manager.
 */
package com.ls.math.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.ls.math.scaling.ScalableGameLayer;
import com.ls.math.scaling.ScalableGroup;
import com.ls.math.scaling.ScalableParticleActor;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.Timeline;

class HoverTarget extends ScalableGroup {
    final ActorMarquee owner;
    final ScalableGameLayer target;
    ScalableParticleActor particles;
    Timeline flight;

    public HoverTarget(ActorMarquee owner, ScalableGameLayer target, float x, float y) {
        super(x, y, target.getWidth(), target.getHeight());
        this.owner = owner;
        this.target = target;
        addActor(this.target);
    }

    public void attachParticles(ScalableParticleActor particles) {
        this.particles = particles;
        this.particles.setWidth(getWidth());
        this.particles.setHeight(getHeight());

        this.particles.updatePosition();

        // Placed before the layer in child order, so the particles are drawn beneath it.
        addActorBefore(target, this.particles);
    }

    final void startFlight() {
        // Kills the old flight so that two sequences never move the group at once.
        if (flight != null)
            flight.kill();

        // The range 10 to 25 gives larger divisors than the 5 to 15 used for images, so hover
        // targets cross the screen faster.
        flight = owner.buildFlight(this, 10, 25);
        flight.start(owner.timeline);
    }

    final void scaleUp() {
        // Grows to 1.3 over 0.3 while held; scaleDown returns it to 1.
        Tween.to(this, 3, 0.3f).
                target(1.3f, 1.3f).start(owner.timeline);
    }

    final void scaleDown() {
        Tween.to(this, 3, 0.3f).
                target(1.0f, 1.0f).start(owner.timeline);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && this.getTouchable() != Touchable.enabled)
            return null;
        // A half-open box in local coordinates: with width 100, x from 0 up to but not including
        // 100 hits. Children are never tested, so touches land on the group and reach its
        // DragHandler.
        return x >= 0 && x < this.getWidth() && y >= 0 && y < getHeight() ? this : null;
    }
}
