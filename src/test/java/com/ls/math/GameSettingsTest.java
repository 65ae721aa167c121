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
    @Test
    public void theSettingsSoundSwitchesSilenceTheGame() throws Exception {
        play.tapCard("settings");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SettingsActivity settings = Device.start(SettingsActivity.class, intent);
        String[] keys = {"voice_over_key", "background_sound_key", "other_sound_key"};
        try {
            for (String key : keys) {
                CheckBoxPreference sound = (CheckBoxPreference) settings.findPreference(key);
                assertTrue(sound.isChecked());
                sound.setChecked(false);
            }
            // a stage is silent: no train, no narration; and the menu it leaves for has no music
            play.openStage("button2");
            assertFalse(played(Sound2.ROW_MOVE));
            assertFalse(played(Sound2.INTRO_VOICE));
            device.back();
            device.waitFor(game -> game.canLeave(), 25);
            assertFalse(playing(Sound2.BACKGROUND_MUSIC));
        } finally {
            for (String key : keys) {
                ((CheckBoxPreference) settings.findPreference(key)).setChecked(true);
            }
        }
    }

    private boolean played(String key) throws Exception {
        return device.onGl(() -> shadowOf(SoundPlayer.getMediaPlayer((Music) ResourceManager.getAssets().get(key))).getState()
                != ShadowMediaPlayer.State.PREPARED);
    }
}
