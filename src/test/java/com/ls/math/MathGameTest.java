package com.ls.math;

import static org.junit.Assert.assertEquals;

import com.ls.launcher.GameDevice;
import com.ls.launcher.GpuShadow;
import com.ls.launcher.MediaPlayerShadow;
import com.ls.math.actors.Drawer;
import com.ls.math.actors.NumberBadge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GpuShadow.class, MediaPlayerShadow.class}, qualifiers = "w1280dp-h800dp-land-mdpi")
public class MathGameTest {
    private GameDevice device;
    private GamePlay play;

    @Before
    public void setUp() throws Exception {
        device = GameDevice.start();
        play = new GamePlay(device);
    }

    @After
    public void tearDown() throws Exception {
        device.close();
    }

    @Test
    public void tutorialCountsTheJarsFirefliesAndTakesTheRightCard() throws Exception {
        play.openStage("button2");
        int count = device.onGl(() -> GameDevice.find(Drawer.class).get(0).getItemCount());
        for (int i = 0; i < count; i++) {
            play.moveFirefly(0);
        }
        assertEquals(count, play.litWindows());
        play.dragCard(count, play.houseCounter());
        play.assertShows("house counter " + count);
        play.assertShows("next button");
    }
}
