/*
 * Completion step of a firefly's launch from Drawer. It closes the drawer, gives the item wander
 * bounds covering the target group, and moves it into that group. It then restarts its wandering
 * at speed 100 and enables touch on both the item and the drawer.
 */
package com.ls.math.actors;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.ls.math.effect.CompletionSequenceAction;
import com.ls.math.ui.ActorUtils;
import aurelienribon.tweenengine.TweenManager;

class TileMoveAction extends CompletionSequenceAction {
    final Drawer drawer;
    private final Firefly item;
    private final Group target;
    private final TweenManager tweenManager;

    TileMoveAction(Drawer drawer, Firefly item, Group target, TweenManager tweenManager) {
        this.drawer = drawer;
        this.item = item;
        this.target = target;
        this.tweenManager = tweenManager;
    }

    public void onFinished() {
        this.drawer.close();
        this.item.setWanderBounds(0.0F, 0.0F, this.target.getWidth(), this.target.getHeight());
        // Reads the absolute position before reparenting, then reuses it as the item's position
        // inside the target.
        Vector2 store = ActorUtils.getAbsolutePosition(this.item);
        this.item.setPosition(store.x, store.y);
        this.target.addActor(this.item);
        this.item.setSpeed(100.0D);
        this.item.start(this.tweenManager);
        this.item.setTouchable(Touchable.enabled);
        // Re-enables the drawer, which dispatchItems disabled before launching.
        this.drawer.setTouchable(Touchable.enabled);
    }
}
