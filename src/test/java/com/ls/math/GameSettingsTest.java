package com.ls.math;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.CheckBoxPreference;

import com.badlogic.gdx.audio.Music;
import com.ls.launcher.Device;
import com.ls.math.audio.SoundPlayer;
import com.ls.math.scenery.ResourceManager;
import com.ls.math.scenery.Sound2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The settings screen's sound switches, which the game reads once a process (its own JVM here).
 */
@RunWith(RobolectricTestRunner.class)
public class GameSettingsTest extends GameTestBase {
    private static final String[] KEYS = {"voice_over_key", "background_sound_key", "other_sound_key"};

    @Test
    public void theSettingsSoundSwitchesSilenceTheGame() throws Exception {
        device.waitFor(game -> SoundPlayer.getMusic(Sound2.PANEL_SLIDE).isPlaying(), 10);
        SettingsActivity settings = openSettings();
        try {
            for (String key : KEYS) {
                CheckBoxPreference sound = (CheckBoxPreference) settings.findPreference(key);
                assertTrue(sound.isChecked());
                sound.setChecked(false);
            }
            backToGame(settings);
            // the menu it comes back to is silent, though the backend plays again what it paused
            assertFalse(playing(Sound2.BACKGROUND_MUSIC));
            assertFalse(playing(Sound2.PANEL_SLIDE));
            // a stage is silent: no train, no narration; and the menu it leaves for has no music
            play.openStage("button2");
            assertFalse(played(Sound2.ROW_MOVE));
            assertFalse(played(Sound2.INTRO_VOICE));
            device.back();
            device.waitFor(game -> game.canLeave(), 25);
            assertFalse(playing(Sound2.BACKGROUND_MUSIC));
            assertFalse(playing(Sound2.PANEL_SLIDE));
            // switched on, the music comes back with the menu
            settings = openSettings();
            ((CheckBoxPreference) settings.findPreference(KEYS[1])).setChecked(true);
            backToGame(settings);
            assertTrue(playing(Sound2.BACKGROUND_MUSIC));
            // on a device the window's focus, and with it the backend's audio, may come back after the game
            device.activity.onWindowFocusChanged(false);
            settings = openSettings();
            ((CheckBoxPreference) settings.findPreference(KEYS[1])).setChecked(false);
            backToGame(settings);
            assertFalse(playing(Sound2.BACKGROUND_MUSIC));
            device.activity.onWindowFocusChanged(true);
            assertFalse(playing(Sound2.BACKGROUND_MUSIC));
        } finally {
            for (String key : KEYS) {
                ((CheckBoxPreference) settings.findPreference(key)).setChecked(true);
            }
        }
    }

    /** Taps the menu's settings button; Settings opens over the game, as the launcher opens it. */
    private SettingsActivity openSettings() throws Exception {
        play.tapCard("settings");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Device.cover(device.activity);
        return Device.start(SettingsActivity.class, intent);
    }

    /** Settings finishes and the game comes back. */
    private void backToGame(SettingsActivity settings) {
        settings.finish();
        Device.uncover(settings, device.activity);
    }

    private boolean played(String key) throws Exception {
        return device.onGl(() -> shadowOf(SoundPlayer.getMediaPlayer((Music) ResourceManager.getAssets().get(key))).getState()
                != ShadowMediaPlayer.State.PREPARED);
    }
}
