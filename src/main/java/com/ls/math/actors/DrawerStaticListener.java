/*
 * After the one-shot static animation ends, keeps the lamp looping static-light. It reaches the
 * lamp through the action's drawer.
 */
package com.ls.math.actors;

import com.ls.math.animation.AnimationItem;
import com.ls.math.animation.AnimationListener;

class DrawerStaticListener implements AnimationListener {
    final DrawerStaticAction action;

    DrawerStaticListener(DrawerStaticAction action) {
        this.action = action;
    }

    public void onFinished(AnimationItem im) {
        this.action.drawer.lamp.getAnimations().loop("static-light");
    }
}
