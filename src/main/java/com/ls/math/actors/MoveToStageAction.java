/*
 * Runs when a passenger's jump animation finishes: it moves the passenger out of the truck to the
 * stage root at the same spot on screen and makes it touchable again.
 */
package com.ls.math.actors;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.ls.math.animation.AnimationItem;
import com.ls.math.animation.AnimationListener;

class MoveToStageAction implements AnimationListener {
    final WalkInCallback walkIn;
    private final Jumper passenger;

    MoveToStageAction(WalkInCallback walkIn, Jumper passenger) {
        this.walkIn = walkIn;
        this.passenger = passenger;
    }

    @Override
    public void onFinished(AnimationItem animationItem) {
        //Move individual passenger to stage
        final Vector2 renderPos = passenger.localToStageCoordinates(new Vector2());
        walkIn.wave.truck.getStage().addActor(passenger);
        passenger.setPosition(renderPos.x, renderPos.y);
        passenger.setTouchable(Touchable.enabled);
    }
}
