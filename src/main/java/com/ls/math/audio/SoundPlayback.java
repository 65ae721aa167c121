/*
 * Wraps the MediaPlayer behind a libGDX Music asset so a SoundQueue can start, pause, rewind and
 * fade it. It forwards the player's completion to one replaceable listener. The player is treated
 * as prepared from construction, so start skips prepare.
 */
package com.ls.math.audio;

import android.media.MediaPlayer;

import com.badlogic.gdx.audio.Music;

import java.io.IOException;

public class SoundPlayback implements MediaPlayer.OnCompletionListener
{

    public SoundPlayback(Music music)
    {
        prepared = false;
        volume = 1.0F;
        player = SoundPlayer.getMediaPlayer(music);
        prepared = true;
        // The playback registers itself, which replaces any completion listener already set on
        // this MediaPlayer.
        player.setOnCompletionListener(this);
    }

    public void setOnFinished(MediaPlayer.OnCompletionListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer)
    {
        if(listener != null)
            listener.onCompletion(mediaPlayer);
    }

    /**
     * Returns immediately while already playing, so resuming a running queue does nothing;
     * otherwise it starts from the current position, which is 0 after rewind or the paused spot
     * after pause.
     */
    public void start()
    {
        if(player.isPlaying())
            return;
        try
        {
            synchronized(this)
            {
                if(!prepared)
                    player.prepare();
                player.start();
            }
        } catch(IllegalStateException e)
        {
            // A failed start is reported as a completion, so a queue moves on past it.
            e.printStackTrace();
            onCompletion(player);
        } catch(IOException e)
        {
            e.printStackTrace();
            onCompletion(player);
        }
    }

    /**
     * Seeks to 0 and pauses, leaving the player ready to start again; SoundQueue.stop relies on
     * this instead of a real stop.
     */
    public void rewind()
    {
        player.seekTo(0);
        player.pause();
    }

    public void pause()
    {
        player.pause();
    }

    /**
     * volume keeps the average of the two channels, e.g. 0.2 and 0.6 give 0.4.
     */
    public void setVolumes(float left, float right)
    {
        volume = (left + right) / 2.0F;
        player.setVolume(left, right);
    }

    public float getVolume()
    {
        return volume;
    }

    public MediaPlayer getPlayer()
    {
        return player;
    }

    private final MediaPlayer player;
    private MediaPlayer.OnCompletionListener listener;
    private boolean prepared;
    private float volume;
}
