/*
 * Static helpers over libGDX Sound and Music assets loaded by the resource manager: one-shot and
 * looping playback gated by the other-sound setting, and background music gated by its own
 * setting. It also extracts the Android MediaPlayer behind a Music asset for SoundPlayback. The
 * stop methods are not gated, so sounds can still be stopped after a setting is turned off.
 */
package com.ls.math.audio;

import android.media.MediaPlayer;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidMusic;
import com.ls.math.scenery.ResourceManager;
import com.ls.math.scenery.Sound2;

import java.lang.reflect.Field;

public final class SoundPlayer
{

    /**
     * Stops the sound first, so repeated calls restart it instead of layering copies.
     */
    public static void playSound(String key)
    {
        if(SoundSettings.isOtherSoundEnabled())
        {
            Sound sound = getSound(key);
            sound.stop();
            sound.play();
        }
    }

    public static void stopSound(String key) {
        Sound sound = getSound(key);
        sound.stop();
    }

    public static void playMusic(String key)
    {
        playMusicOnce(key, true);
    }

    /**
     * With force false, an already playing track is left alone; with force true, it restarts from
     * the beginning.
     */
    public static void playMusicOnce(String key, boolean force)
    {
        if(SoundSettings.isOtherSoundEnabled())
        {
            Music music = getMusic(key);
            if(force || !music.isPlaying())
            {
                music.stop();
                music.play();
            }
        }
    }

    /**
     * Restarts the track, setting looping before play so the new value applies to this run.
     */
    public static void playMusicLooped(String key, boolean looping)
    {
        if(SoundSettings.isOtherSoundEnabled())
        {
            Music music = getMusic(key);
            music.stop();
            music.setLooping(looping);
            music.play();
        }
    }

    public static Sound getSound(String key)
    {
        return (Sound)ResourceManager.getAssets().get(key);
    }

    public static Music getMusic(String key)
    {
        return (Music)ResourceManager.getAssets().get(key);
    }

    /**
     * Starts the background track looping at 30% volume, only if it is not already playing, so
     * repeated calls do not restart it.
     */
    public static void playBackgroundMusic()
    {
        if(!SoundSettings.isBackgroundSoundEnabled())
            return;
        Music music = getMusic(Sound2.BACKGROUND_MUSIC);
        if(!music.isPlaying())
        {
            music.setVolume(0.3F);
            music.setLooping(true);
            music.play();
        }
    }

    public static void stopMusic(String key)
    {
        Music music = getMusic(key);
        if(music.isPlaying())
            music.stop();
    }

    // Reads the backend's private MediaPlayer through reflection.
    public static MediaPlayer getMediaPlayer(Music music)
    {
        if(music instanceof AndroidMusic)
        {
            AndroidMusic androidMusic = (AndroidMusic)music;
            try
            {
                // Depends on the backend class declaring a field named player; any reflection
                // failure, or a Music that is not AndroidMusic, falls through to the
                // NoSuchFieldError below.
                Field field = androidMusic.getClass().getDeclaredField("player");
                field.setAccessible(true);
                return (MediaPlayer)field.get(androidMusic);
            } catch(NoSuchFieldException e)
            {
                e.printStackTrace();
            } catch(IllegalArgumentException e)
            {
                e.printStackTrace();
            } catch(IllegalAccessException e)
            {
                e.printStackTrace();
            }
        }
        throw new NoSuchFieldError("Not shouch MediaPlayer");
    }
}
