/*
 * Lets the player drag a hover target sideways. A touch stops its flight, enlarges it, starts its
 * particles and loops a sound. Release undoes each of these and starts a new flight from the drop
 * point.
 */
package com.ls.math.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.ls.math.audio.SoundPlayer;
import com.ls.math.scenery.Sound2;

class DragHandler extends DragListener {
    final ActorMarquee owner;
    private final HoverTarget target;
    private float dragOffsetX;

    DragHandler(ActorMarquee owner, HoverTarget target) {
        this.owner = owner;

        this.target = target;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        target.particles.play();
        target.flight.kill();
        target.scaleUp();

        // The grab point in the target's own coordinates, so the same spot stays under the finger.
        this.dragOffsetX = x;
        SoundPlayer.playMusicLooped(Sound2.DRAG_LOOP, true);
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        // Only x follows the pointer; y stays on the flight's row.
        target.setX(event.getStageX() - dragOffsetX);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        SoundPlayer.stopMusic(Sound2.DRAG_LOOP);
        target.particles.completeAnimation();
        target.scaleDown();
        // The new flight is built from the current position, so its durations fit the drop point.
        target.startFlight();
        super.touchUp(event, x, y, pointer, button);
    }
}
