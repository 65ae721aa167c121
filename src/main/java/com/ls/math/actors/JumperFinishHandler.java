/*
 * Animation listener for Jumper.dismiss: it hides the jumper when the "remove" animation finishes.
 */
package com.ls.math.actors;

import com.ls.math.animation.AnimationItem;
import com.ls.math.animation.AnimationListener;

class JumperFinishHandler implements AnimationListener {
    final Jumper owner;

    JumperFinishHandler(Jumper jumper) {
        owner = jumper;
    }

    @Override
    public void onFinished(AnimationItem frame) {
        owner.setVisible(false);
    }
}
