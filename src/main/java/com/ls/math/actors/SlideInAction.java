/*
 * Delayed action that ItemRow.slideAway schedules one second after starting the particles. It
 * plays the hide sound once, starts the prepared slide-off tween, calls stopAll on the row and
 * replays each badge's animations. HideThenNotify stops the sound when the tween ends.
 */
package com.ls.math.actors;

import com.ls.math.audio.SoundPlayer;
import com.ls.math.effect.CompletionSequenceAction;
import com.ls.math.scenery.Sound2;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

class SlideInAction extends CompletionSequenceAction {
    final ItemRow row;
    private final Tween slideTween;
    private final TweenManager tweenManager;

    SlideInAction(ItemRow row, Tween slideTween, TweenManager tweenManager) {
        this.row = row;
        this.slideTween = slideTween;
        this.tweenManager = tweenManager;
    }

    @Override
    public void onFinished() {
        SoundPlayer.playMusicOnce(Sound2.ITEM_HIDE, true);
        slideTween.start(tweenManager);
        row.stopAll();
        for (Object item : row.items) {
            ((NumberBadge) item).playAnimations();
        }
    }
}
