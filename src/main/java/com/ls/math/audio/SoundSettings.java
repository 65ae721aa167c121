/*
 * Reads three sound toggles from the app's default shared preferences, each defaulting to true
 * when unset, so sound is on until turned off. Each call reads the preference again, so a change
 * applies on the next call.
 */
package com.ls.math.audio;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ls.math.MathApp;

public class SoundSettings
{
    private static final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MathApp.getAppContext());

    public static boolean isVoiceOverEnabled()
    {
        return preferences.getBoolean("voice_over_key", true);
    }

    public static boolean isBackgroundSoundEnabled()
    {
        return preferences.getBoolean("background_sound_key", true);
    }

    public static boolean isOtherSoundEnabled()
    {
        return preferences.getBoolean("other_sound_key", true);
    }
}
