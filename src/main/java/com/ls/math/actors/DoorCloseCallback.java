/*
 * Completion listener that hides the door, sets its state to CLOSED and then runs the caller's
 * action. DoorActor.open passes it to the "opening" clip.
 */
package com.ls.math.actors;

import com.ls.math.animation.AnimationItem;
import com.ls.math.animation.AnimationListener;
import com.ls.math.effect.CompletionSequenceAction;

class DoorCloseCallback implements AnimationListener {
    final DoorActor door;
    private final CompletionSequenceAction callback;

    DoorCloseCallback(DoorActor door, CompletionSequenceAction callback) {
        this.door = door;
        this.callback = callback;
    }

    @Override
    public void onFinished(AnimationItem item) {
        door.setVisible(false);
        door.state = DoorState.CLOSED;
        callback.onFinished();
    }
}
