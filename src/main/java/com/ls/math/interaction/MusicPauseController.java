package com.ls.math.interaction;

import android.util.Log;

import com.badlogic.gdx.audio.Music;
import com.ls.math.audio.AudioManager;
import com.ls.math.audio.SoundPlayer;
import com.ls.math.state.GameState;
import com.ls.math.state.GameStateManager;
import com.ls.math.scenery.Sound2;

import java.util.LinkedList;
import java.util.List;

/**
 * Switches game state and audio between play and pause. pausedMusic holds the key tracks that were
 * playing, so resume restarts only those.
 */
public class MusicPauseController {
	
	private static final String tag = MusicPauseController.class.getName();
	
	private static final String[] stopSounds = new String[] { Sound2.SOUND_PAUSE_1, Sound2.SOUND_PAUSE_2, Sound2.SOUND_PAUSE_3, Sound2.SOUND_PAUSE_4, Sound2.SOUND_PAUSE_5, Sound2.SOUND_PAUSE_6, 
		Sound2.SOUND_PAUSE_7, Sound2.SOUND_PAUSE_8, Sound2.SOUND_PAUSE_9, Sound2.SOUND_PAUSE_10, };
	private static final String[] pauseStopSounds = new String[] { Sound2.MUSIC_FIREFLY, Sound2.MUSIC_MAIN };
	private static final String[] musicKeys = new String [] { Sound2.MUSIC_KEY_1, Sound2.MUSIC_KEY_2, Sound2.MUSIC_KEY_3, Sound2.MUSIC_KEY_4, Sound2.MUSIC_KEY_5, Sound2.MUSIC_KEY_6, Sound2.MUSIC_KEY_7 };
	private final List pausedMusic = new LinkedList();

	public void pause(AudioManager screen) {
		Log.v(tag, "[pause]");
		GameStateManager.setState(GameState.PAUSE);
		// Records the playing key tracks before anything is stopped.
		pauseAllMusic();
		stopSounds(pauseStopSounds);
		stopMusic(stopSounds);
		screen.updateQueues();
		// Background music starts only after the other tracks are stopped.
		SoundPlayer.playBackgroundMusic();
	}
	
	private void stopMusic(final String[] stopMusics) {
		for(String s : stopMusics) {
			SoundPlayer.getSound(s).stop();
		}
	}
	
	private void stopSounds(final String[] stopSounds) {
		for(final String s : stopSounds) {
			SoundPlayer.getMusic(s).stop();
		}
	}

	public void resume(AudioManager screen) {
		Log.v(tag, "[resume]");
		GameStateManager.setState(GameState.PLAYING);
		screen.resumeQueues();
		resumePausedMusic();
		SoundPlayer.stopMusic(Sound2.MUSIC_RESUME);
	}
	
	private void resumePausedMusic() {
		Log.v(tag, "[resumePausedMusic]");
		// Tracks restart in the order they were paused. The list is then emptied, so a second
		// resume does nothing.
		for(Music music : (List<Music>)pausedMusic) {
				music.play();
		}
		pausedMusic.clear();
	}
	
	private void pauseAllMusic() {
		Log.v(tag, "[pauseAllMusic]");
		
		for(final String key : musicKeys) {
			final Music music = SoundPlayer.getMusic(key);
			if(music.isPlaying()) {
				music.pause();
				pausedMusic.add(music);
			}
		}
	}

	/**
	 * Stops the key tracks outright instead of pausing them, and records nothing.
	 */
	public void stop2(AudioManager screen) {
		Log.v(tag, "[stop]");
		stopSounds(musicKeys);
		stopSounds(pauseStopSounds);
		stopMusic(stopSounds);	
		screen.stopQueues();
	}
}
