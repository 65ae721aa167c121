/*
 * Pauses and resumes game audio around the PAUSE state. Pausing pauses the listed looping tracks
 * that are playing and remembers them, stops the firefly and background tracks and the short
 * effects, updates the narrator queues, and then starts background music. Resuming sets PLAYING,
 * resumes the queues and the remembered tracks, and stops the background music. stop halts all of
 * this and remembers nothing.
 */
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

public class MusicPauseController {
	
	private static final String tag = MusicPauseController.class.getName();
	
	private static final String[] stopSounds = new String[] { Sound2.BUTTON_APPEAR, Sound2.DRAG, Sound2.DRAWER_OPEN, Sound2.DRAWER_CLOSE, Sound2.FIREFLY_RELEASE, Sound2.HOUSE_SLIDE, 
		Sound2.SOUND_MOVE, Sound2.SWITCH_ON, Sound2.TILE_DRAG, Sound2.TOUCH, };
	private static final String[] pauseStopMusic = new String[] { Sound2.MUSIC_FIREFLY, Sound2.BACKGROUND_MUSIC };
	private static final String[] musicKeys = new String [] { Sound2.ROW_MOVE, Sound2.ITEM_HIDE, Sound2.TRUCK_DEPART, Sound2.FLYER_LOOP, Sound2.PANEL_SLIDE, Sound2.CHOICE_MUSIC, Sound2.DRAG_LOOP };
	/**
	 * Holds only the tracks this controller paused, and is cleared after each resume.
	 */
	private final List pausedMusic = new LinkedList();

	public void pause(AudioManager narrator) {
		Log.v(tag, "[pause]");
		GameStateManager.setState(GameState.PAUSE);
		pauseAllMusic();
		stopMusic(pauseStopMusic);
		stopSounds(stopSounds);
		narrator.updateQueues();
		SoundPlayer.playBackgroundMusic();
	}
	
	private void stopSounds(final String[] keys) {
		for(String s : keys) {
			SoundPlayer.getSound(s).stop();
		}
	}
	
	private void stopMusic(final String[] keys) {
		for(final String s : keys) {
			SoundPlayer.getMusic(s).stop();
		}
	}

	public void resume(AudioManager narrator) {
		Log.v(tag, "[resume]");
		GameStateManager.setState(GameState.PLAYING);
		narrator.resumeQueues();
		resumePausedMusic();
		SoundPlayer.stopMusic(Sound2.BACKGROUND_MUSIC);
	}
	
	private void resumePausedMusic() {
		Log.v(tag, "[resumePausedMusic]");
		for(Music music : (List<Music>)pausedMusic) {
				music.play();
		}
		pausedMusic.clear();
	}
	
	private void pauseAllMusic() {
		Log.v(tag, "[pauseAllMusic]");
		
		for(final String key : musicKeys) {
			final Music music = SoundPlayer.getMusic(key);
			// Only tracks that are playing are paused and recorded, so resume leaves the silent
			// ones silent.
			if(music.isPlaying()) {
				music.pause();
				pausedMusic.add(music);
			}
		}
	}

	public void stop(AudioManager narrator) {
		Log.v(tag, "[stop]");
		// Stopped tracks are not recorded, so a later resume replays only what an earlier pause
		// left in the list.
		stopMusic(musicKeys);
		stopMusic(pauseStopMusic);
		stopSounds(stopSounds);	
		narrator.stopQueues();
	}
}
