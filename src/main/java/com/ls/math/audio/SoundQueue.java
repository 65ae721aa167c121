/*
 * Plays a list of SoundPlaybacks one after another: each playback's completion starts the next by
 * index, and onFinished runs once the index passes the end. currentIndex is -1 when idle and the
 * playing index otherwise, and isPlaying, resumeCurrent and the fade all read it. stop rewinds
 * everything without calling onFinished, while fadeOutCurrent ends through QueueEndListener, which
 * does call it.
 */
package com.ls.math.audio;

import aurelienribon.tweenengine.Tween;

import android.media.MediaPlayer;

import com.ls.math.accessor.AccessorManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SoundQueue
{

    public SoundQueue()
    {
        playbacks = new ArrayList();
        currentIndex = -1;
    }

    public void addPlayback(SoundPlayback playback)
    {
        playbacks.add(playback);
    }

    public void playAll()
    {
        playFrom(0);
    }

    /**
     * Each playback gets a listener bound to its own index; with two playbacks, finishing index 1
     * calls playFrom(2), which equals the size and fires onFinished.
     */
    private void playFrom(final int index)
    {
        if(index == playbacks.size())
        {
            currentIndex = -1;
            if(onFinished != null)
                onFinished.onCompletion(null);
        } else
        {
            currentIndex = index;
            SoundPlayback playback = (SoundPlayback)playbacks.get(index);
            playback.setOnFinished(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mediaplayer)
                {
                    playFrom(index + 1);
                }

            });
            // If start fails, SoundPlayback reports completion, so the queue moves on to the next
            // playback within this call.
            playback.start();
        }
    }

    public boolean isPlaying()
    {
        return currentIndex != -1;
    }

    /**
     * Rewinds every playback, not just the current one, so a later playAll starts each from 0.
     */
    public void stop()
    {
        Iterator iterator = playbacks.iterator();
        while(iterator.hasNext())
        {
            SoundPlayback playback = (SoundPlayback)iterator.next();
            playback.rewind();
        }
        currentIndex = -1;
    }

    /**
     * Must only be called while playing; at currentIndex -1 the list lookup throws.
     */
    public void pauseCurrent()
    {
        ((SoundPlayback)playbacks.get(currentIndex)).pause();
    }

    public void resumeCurrent()
    {
        if(currentIndex > -1)
            ((SoundPlayback)playbacks.get(currentIndex)).start();
    }

    public void setOnFinished(MediaPlayer.OnCompletionListener onFinished)
    {
        this.onFinished = onFinished;
    }

    // Fades the current playback to silence over at most one second, then stops the queue.
    public void fadeOutCurrent()
    {
        final SoundPlayback playback = (SoundPlayback)playbacks.get(currentIndex);
        int position = playback.getPlayer().getCurrentPosition();
        // Position and duration are milliseconds and the integer division yields whole seconds:
        // 9000 and 2000 give min(7, 1) = 1 second, while 5400 and 4800 give 600 / 1000 = 0, a
        // zero-length fade.
        Tween.to(playback, 0, Math.min((playback.getPlayer().getDuration() - position) / 1000, 1.0F)).target(0.0F).setCallback(new QueueEndListener(this, playback)).start(AccessorManager.getInstance());
    }

    private final List playbacks;
    private int currentIndex;
    /**
     * Package-private so QueueEndListener can fire it after a fade.
     */
    MediaPlayer.OnCompletionListener onFinished;
}
