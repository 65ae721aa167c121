/*
 * Truck container holding a front panel, a back panel and a row of Jumper passengers. With the
 * door closed, setPassengers places them across the truck. depart stops their jumping, disables
 * touch, drives the truck off the right edge at 200 units per second and hides it at the end. Two
 * delayed actions fire on the way: PassengerWave at time / 2.6 makes passengers jump out one by
 * one, and DepartComplete at time / 2 plays the narration and blinks the selected rack.
 */
package com.ls.math.actors;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.ls.math.scaling.ScalableContainer;
import com.ls.math.scaling.ScalableGameLayer;
import com.ls.math.audio.AudioManager;
import com.ls.math.audio.SoundPlayer;
import com.ls.math.scenery.Sound2;
import com.ls.math.ui.ActorActions;

import java.util.List;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.TweenEquations;

public class PassengerTruck extends ScalableContainer implements Resettable {

    /**
     * Raw list whose elements are cast to Jumper in depart and PassengerWave.
     */
    List passengers;
    private ScalableGameLayer frontPanel;
    private ScalableGameLayer backPanel;
    private boolean doorOpen;

    public void depart(TweenManager tweenManager,
                       AudioManager narrator, String key, Board board) {

        for (int i = 0;  i < passengers.size(); i++) {
            ((Jumper) passengers.get(i)).stopJump();
        }

        // Covers the panels and passengers alike, so nothing in the truck can be tapped while it
        // drives away.
        for (Actor actor : getChildren()) {
            actor.setTouchable(Touchable.disabled);
        }

        setVisible(true);

        // The target puts the truck's left edge one full truck width past the right screen edge;
        // e.g. screen 1280, truck 500 wide at x 0 gives destX 1780 and time 8.9 s, with boarding
        // at about 3.42 s and narration at 4.45 s.
        final float destX = getWidth() + Gdx.graphics.getWidth();
        final float destY = getY();
        final float speed = 200;
        final float distance = destX - getX();
        final float time = Math.abs(distance / speed);
        final float percentPoint = 2.6f;
        scheduleBoarding(time / percentPoint);
        SoundPlayer.playMusic(Sound2.TRUCK_DEPART);

        Tween tween = Tween.to(this, 1, time).target(destX, destY).ease(TweenEquations.easeNone);
        tween.setCallback(new HideAfterDepart(this));
        tween.start(tweenManager);

        ActorActions.addDelayedAction(time / 2, this, new DepartComplete(this, narrator, key, board));
    }

    private void scheduleBoarding(float duration) {
        // The count is read now, and PassengerWave reads that many entries later, so the list must
        // not shrink in between.
        int size = passengers.size();

        ActorActions.addDelayedAction(duration, this, new PassengerWave(this, size));
    }

    public void setDoorOpen(boolean doorOpen) {
        this.doorOpen = doorOpen;
    }

    public void setPassengers(List passengers) {
        // With the door open, the passengers are neither positioned nor added as children here.
        if (doorOpen) {
            passengers.subList(0, passengers.size() / 2 - 1);
        } else {
            placePassengers(passengers);
        }

        this.passengers = passengers;
    }

    private void placePassengers(List passengers) {
        // Spreads the passengers evenly over 437 scaled units starting at -760 scaled; e.g. at
        // scale 1, four passengers get x = -760, -650.75, -541.5 and -432.25. An empty list adds
        // nothing.
        final float passengerSpaceWidth = 437*getScale();
        float widthPerPassenger = passengerSpaceWidth / passengers.size();
        final float firstXPos = -760 * getScale();
        for (int i = 0, passengersSize = passengers.size(); i < passengersSize; i++) {
            final Actor actor = (Actor) passengers.get(i);
            actor.setY(0);
            actor.setX(firstXPos + i * widthPerPassenger);
            addActor(actor);
        }
    }

    public void setFrontPanel(ScalableGameLayer frontPanel) {
        this.frontPanel = frontPanel;
        addActor(frontPanel);
    }

    public void setBackPanel(ScalableGameLayer actor) {
        backPanel = actor;
        addActor(backPanel);
    }

    @Override
    public void reset() {
        // clear() empties the same list object that was passed to setPassengers, because the truck
        // keeps that reference.
        setX(0);
        passengers.clear();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        Log.i("Truck", "[finalize]");
    }
}
