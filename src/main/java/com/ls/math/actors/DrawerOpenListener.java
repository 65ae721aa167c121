/*
 * Marks the drawer OPEN when its open animation ends, completing the OPENING state that
 * Drawer.open set.
 */
package com.ls.math.actors;

import com.ls.math.animation.AnimationItem;
import com.ls.math.animation.AnimationListener;

class DrawerOpenListener implements AnimationListener {
    final Drawer drawer;

    DrawerOpenListener(Drawer drawer) {
        this.drawer = drawer;
    }

    public void onFinished(AnimationItem im) {
        this.drawer.state = DrawerState.OPEN;
    }
}
