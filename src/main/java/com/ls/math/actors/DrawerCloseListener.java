/*
 * Marks the drawer CLOSE when its close animation ends, completing the CLOSING state that
 * Drawer.close set.
 */
package com.ls.math.actors;

import com.ls.math.animation.AnimationItem;
import com.ls.math.animation.AnimationListener;

class DrawerCloseListener implements AnimationListener {
    final Drawer drawer;

    DrawerCloseListener(Drawer drawer) {
        this.drawer = drawer;
    }

    public void onFinished(AnimationItem im) {
        this.drawer.state = DrawerState.CLOSE;
    }
}
