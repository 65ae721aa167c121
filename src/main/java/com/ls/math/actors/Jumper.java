/*
 * Counter whose display plays a "jumping" animation on request. When dismissed, it becomes
 * untouchable, plays "remove", and is hidden by JumperFinishHandler once that animation finishes.
 */
package com.ls.math.actors;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.esotericsoftware.spine.Skeleton;
import com.ls.math.animation.AnimationListener;

public class Jumper extends Counter {

    private static String JUMPING_KEY = "jumping";

    public Jumper(Skeleton controller, int value) {
        super(controller, value);
    }

    public void startJump(AnimationListener callback) {
        getDisplay().getAnimations().play(JUMPING_KEY, 1, callback);
    }

    public void stopJump() {
        getDisplay().getAnimations().stop(JUMPING_KEY);
    }

    public void dismiss() {
        // Touch is disabled first so the jumper can't be tapped while it is being removed.
        getDisplay().setTouchable(Touchable.disabled);
        getDisplay().getAnimations().play("remove", 1,
                new JumperFinishHandler(this));
    }

}
