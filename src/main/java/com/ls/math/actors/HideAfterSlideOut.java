/*
 * Tween callback at the end of DraggablePanel.slideOut: it hides the panel once its exit path and
 * fade have finished.
 */
package com.ls.math.actors;

import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.BaseTween;

class HideAfterSlideOut implements TweenCallback {
    final DraggablePanel owner;

    HideAfterSlideOut(DraggablePanel draggablePanel) {
        owner = draggablePanel;
    }

    @Override
    public void onEvent(int i, BaseTween<?> source) {
        owner.setVisible(false);
    }
}
