/*
 * Callback at the end of DraggablePanel.slideIn: it loops the slide sound, takes the current y as
 * the top of the drag range with the bottom 280 scaled units below, and makes the panel draggable.
 */
package com.ls.math.actors;

import com.ls.math.audio.SoundPlayer;
import com.ls.math.scenery.Sound2;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.BaseTween;

class SlideInFinished implements TweenCallback {
    final DraggablePanel owner;

    SlideInFinished(DraggablePanel draggablePanel) {
        owner = draggablePanel;
    }

    @Override
    public void onEvent(int i, BaseTween<?> source) {
        SoundPlayer.playMusicLooped(Sound2.PANEL_SLIDE, true);
        owner.topY = owner.getY();
        owner.bottomY = owner.topY - 280 * owner.getScale();
        owner.addListener(new PanelDragListener(owner));
    }
}
