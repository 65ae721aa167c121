/*
 * Completion listener that sets the door's state to OPENED and runs the caller's action, leaving
 * visibility alone. DoorActor.close passes it to the "closing" clip.
 */
package com.ls.math.actors;

import com.ls.math.animation.AnimationItem;
import com.ls.math.animation.AnimationListener;
import com.ls.math.effect.CompletionSequenceAction;

class DoorOpenCallback implements AnimationListener {
    final DoorActor door;
    private final CompletionSequenceAction callback;

    DoorOpenCallback(DoorActor door, CompletionSequenceAction callback) {
        this.door = door;
        this.callback = callback;
    }

    @Override
    public void onFinished(AnimationItem item) {
        door.state = DoorState.OPENED;
        callback.onFinished();
    }
}
