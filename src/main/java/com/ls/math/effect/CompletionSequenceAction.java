/*
 * SequenceAction that calls onFinished once, on the first act that reports completion. The flag is
 * never cleared, so even a restarted sequence does not call it again.
 */
package com.ls.math.effect;

import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public abstract class CompletionSequenceAction extends SequenceAction {
    private boolean finished = false;

    @Override
    public boolean act(float delta) {
        boolean act = super.act(delta);
        if (!finished && act) {
            finished = true;
            onFinished();
        }
        return act;
    }

    public abstract void onFinished();
}
