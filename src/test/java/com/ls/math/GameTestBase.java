/*
 * Gives every game test a freshly started GameDevice and a GamePlay that drives it with touches,
 * and closes the device after each test. Subclasses read scene state only through device.onGl.
 */
package com.ls.math;

import com.badlogic.gdx.audio.Music;
import com.ls.launcher.GameDevice;
import com.ls.launcher.GpuShadow;
import com.ls.launcher.MediaPlayerShadow;
import com.ls.math.scenery.ResourceManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;

/** Starts the game from MathActivity before each test and leaves it after. */
@Config(shadows = {GpuShadow.class, MediaPlayerShadow.class}, qualifiers = "w1280dp-h800dp-land-mdpi")
abstract class GameTestBase {
    GameDevice device;
    GamePlay play;

    @Before
    public void setUp() throws Exception {
        device = GameDevice.start();
        play = new GamePlay(device);
    }

    @After
    public void tearDown() throws Exception {
        device.close();
    }

    // The music is looked up in the asset manager by key on the GL thread, where the game's audio
    // lives; a key that names a non-Music asset fails with a ClassCastException.
    boolean playing(String key) throws Exception {
        return device.onGl(() -> ((Music) ResourceManager.getAssets().get(key)).isPlaying());
    }
}
