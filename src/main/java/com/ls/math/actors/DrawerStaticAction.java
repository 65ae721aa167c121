/*
 * Delayed step of Drawer.playSequence. When finished, it sets the lamp to the named skin and plays
 * static once, after which a listener loops static-light.
 */
package com.ls.math.actors;

import com.ls.math.effect.CompletionSequenceAction;

class DrawerStaticAction extends CompletionSequenceAction {
    final Drawer drawer;
    private final String name;

    DrawerStaticAction(Drawer drawer, String name) {
        this.drawer = drawer;
        this.name = name;
    }

    public void onFinished() {
        this.drawer.lamp.setSkin(this.name);
        this.drawer.lamp.getAnimations().play("static", 1, new DrawerStaticListener(this));
    }
}
