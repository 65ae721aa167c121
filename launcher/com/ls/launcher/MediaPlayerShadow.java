package com.ls.launcher;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Robolectric's media player, mended: a looping track that starts a new round keeps one pending
 * playback event instead of adding another each time, as a device's player does.
 */
@Implements(MediaPlayer.class)
public class MediaPlayerShadow extends ShadowMediaPlayer {

    @Override
    public void doStart() {
        getHandler().removeMessages(MEDIA_EVENT);
        super.doStart();
    }
}
