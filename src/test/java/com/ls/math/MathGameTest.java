/*
 * Drives the lite edition with touches and checks the scene, the sounds and the activities it
 * starts. It covers the menu and its two houses, the locked buttons, a tutorial round, a lesson
 * round with a wrong card, the pause popup, the menu's share, more-games and settings cards, and
 * the promotion shown on back. Stages are opened with GamePlay.openStage. They are left with the
 * back key, and each test then waits for canLeave before checking the menu again.
 */
package com.ls.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ls.gamesupport.otherapps.OtherAppsActivity;
import com.ls.launcher.GameDevice;
import com.ls.math.actors.Jumper;
import com.ls.math.actors.NumberBadge;
import com.ls.math.game.stage.BaseStage;
import com.ls.math.audio.SoundPlayer;
import com.ls.math.scaling.ScalableGameLayer;
import com.ls.math.game.stage.LessonStage;
import com.ls.math.scenery.Sound2;
import com.ls.math.state.GameState;
import com.ls.math.actors.TriColorSwitch;
import com.ls.gamesupport.promotion.PromotionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The game's jobs in the lite edition, each from MathActivity as the device starts it. */
@RunWith(RobolectricTestRunner.class)
public class MathGameTest extends GameTestBase {
    /**
     * Returns the class name of the first stage actor, or "menu" when the scene holds no
     * BaseStage. The loop returns on its first pass, so it never looks past one stage.
     */
    private String stage() throws Exception {
        return device.onGl(() -> {
            for (BaseStage stage : GameDevice.find(BaseStage.class)) {
                return stage.getClass().getName();
            }
            return "menu";
        });
    }

    /**
     * Counts the scalable layers whose model data name starts with "bird". It reads the scene, so
     * it is called through device.onGl.
     */
    private static int birds() {
        int birds = 0;
        for (ScalableGameLayer layer : GameDevice.find(ScalableGameLayer.class)) {
            birds += layer.getModel().getData().getName().startsWith("bird") ? 1 : 0;
        }
        return birds;
    }

    @Test
    public void menuShowsHouseButtonsAndMusicAndTheHouseSwapsLevels() throws Exception {
        play.assertShows("house house2-en");
        // the buttons appear on the render thread, and no timer thread is left behind
        assertTrue(Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getName().startsWith("Timer-")));
        // The trailing space keeps these from matching the locked variants, which appear as
        // "button3-locked" and "button4-locked".
        play.assertShows("button button1 ");
        play.assertShows("button button2 ");
        assertTrue(playing(Sound2.BACKGROUND_MUSIC));
        assertTrue(device.onGl(() -> device.game().canLeave()));
        // tapping the bushes sends birds flying
        assertEquals(0, (int) device.onGl(MathGameTest::birds));
        // A fixed screen point, valid for the 1280 by 800 landscape configuration set in
        // GameTestBase; a layout change can move the bushes away from it.
        device.tap(802, 728);
        device.run(1);
        // One second after the tap, the test asks for at least two birds rather than an exact
        // number.
        assertTrue(device.onGl(MathGameTest::birds) >= 2);
        play.swapHouse();
        play.assertShows("house house1-en");
        // the sky's loops: the sun's while it rests, the moon's while the moon is up
        device.waitFor(game -> SoundPlayer.getMusic(Sound2.FLYER_LOOP).isPlaying(), 15);
        assertTrue(playing(Sound2.PANEL_SLIDE));
        // house 1 has five windows; no loop of the sky plays in a stage
        play.openStage("button2");
        assertEquals(5, (int) device.onGl(() -> GameDevice.find(TriColorSwitch.class).size()));
        assertFalse(playing(Sound2.FLYER_LOOP));
        assertFalse(playing(Sound2.PANEL_SLIDE));
        device.back();
        // On a stage, back first plays the leaving animation. Waiting up to 25 for canLeave marks
        // the return to the menu before the sky loops are checked again.
        device.waitFor(game -> game.canLeave(), 25);
        assertTrue(playing(Sound2.FLYER_LOOP));
        assertTrue(playing(Sound2.PANEL_SLIDE));
        // the moon flies back and its loop ends
        device.waitFor(game -> !SoundPlayer.getMusic(Sound2.FLYER_LOOP).isPlaying(), 30);
    }

    @Test
    public void liteLocksButtonsThreeAndFourWithAHint() throws Exception {
        play.assertShows("button button3-locked");
        play.assertShows("button button4-locked");
        play.tapButton("button4");
        device.run(2);
        // One tap on a locked button shows exactly one toast and leaves the menu in place.
        assertEquals("menu", stage());
        assertEquals(1, ShadowToast.shownToastCount());
        // a double tap opens the full edition's store page
        play.tapButton("button3");
        play.tapButton("button3");
        assertEquals("market://details?id=com.ls.math.full",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void tutorialRoundFromFirstTouchToTheAnswerThenBackToTheMenu() throws Exception {
        play.openStage("button2");
        // The count is read before any firefly moves; it is the number of windows that end up lit
        // and the card to drag.
        int count = play.jarCount(0);
        // a firefly let go between the first two windows, a little nearer the left, lights that one
        float[] left = play.centreOf(TriColorSwitch.class, 0);
        float[] right = play.centreOf(TriColorSwitch.class, 1);
        // The target is 10 to the left of the midpoint between the first two windows. For windows
        // centred at 400 and 500 it is 440, so window 0 is the nearer one and is the one that must
        // light.
        play.dropFirefly(0, (left[0] + right[0]) / 2 - 10, left[1]);
        assertTrue(device.onGl(() -> GameDevice.find(TriColorSwitch.class).get(0).isOn()));
        assertEquals(1, play.litWindows());
        // emptyJar reads the count again, so it moves only the fireflies still in the jar after
        // the first drop.
        play.emptyJar(0);
        assertEquals(count, play.litWindows());
        play.dragCard(count, play.houseCounter());
        play.assertShows("house counter " + count);
        play.nextRound();
        // After the next round starts, the windows are dark again and the jar is refilled.
        assertEquals(0, play.litWindows());
        assertTrue(play.jarCount(0) > 0);
        device.back();
        device.waitFor(game -> game.canLeave(), 25);
        assertEquals("menu", stage());
    }

    @Test
    public void lessonAddsTheYellowAndPinkJarsAndAWrongCardBouncesBack() throws Exception {
        play.swapHouse();
        play.openStage("button1");
        assertEquals(LessonStage.class.getName(), stage());
        int yellow = play.jarCount(0);
        int pink = play.jarCount(1);
        play.emptyJar(0);
        play.emptyJar(1);
        assertEquals(yellow + pink, play.litWindows());
        play.assertShows("pink");
        // The sum badge is the third one; its centre is read before the cards arrive and used as
        // the drop target for both drags.
        float[] sumBadge = device.onGl(() -> GameDevice.centre(GameDevice.find(NumberBadge.class).get(2)));
        device.waitFor(game -> GamePlay.cards().size() == 4, 25);
        // Takes the first card value that differs from the sum; getAsInt throws if all four cards
        // carry the sum.
        int wrong = device.onGl(() -> GamePlay.cards().stream().mapToInt(Jumper::getValue)
                .filter(value -> value != yellow + pink).findFirst().getAsInt());
        play.dragCard(wrong, sumBadge);
        // Four cards are still on the root after the wrong drop, so the wrong card went back and
        // was not used up.
        assertEquals(4, (int) device.onGl(() -> GamePlay.cards().size()));
        play.dragCard(yellow + pink, sumBadge);
        device.run(2);
        play.assertShows("badge " + (yellow + pink));
        play.assertShows("house counter " + (yellow + pink));
    }

    @Test
    public void pausePopupFreezesTheStageAndItsButtonsLeaveOrRestart() throws Exception {
        play.openStage("button2");
        play.tapCard("pause button");
        assertFalse(device.onGl(() -> GameState.isActive()));
        // While the popup is open the game is inactive and the background music plays; closing it
        // reverses both.
        assertTrue(playing(Sound2.BACKGROUND_MUSIC));
        play.tapCard("popup close");
        assertTrue(device.onGl(() -> GameState.isActive()));
        assertFalse(playing(Sound2.BACKGROUND_MUSIC));
        // refresh: the stage starts again, with new numbers
        Object before = device.onGl(() -> GameDevice.find(BaseStage.class).get(0));
        play.tapCard("pause button");
        play.tapCard("popup refresh");
        device.waitFor(game -> GameDevice.find(BaseStage.class).size() == 1
                && GameDevice.find(BaseStage.class).get(0) != before, 10);
        // Six seconds let the curtain and train finish before the stage is expected to be active
        // again.
        device.run(6);
        assertTrue(device.onGl(() -> GameState.isActive()));
        // back: the menu
        play.tapCard("pause button");
        play.tapCard("popup back");
        // the train leaves first
        device.waitFor(game -> game.canLeave(), 25);
    }

    @Test
    public void shareMoreGamesAndSettingsButtonsOpenTheirScreens() throws Exception {
        play.tapCard("share");
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share card starts a chooser that wraps the send intent; the wrapped intent's text is
        // the lite edition's web store link.
        assertEquals("http://market.android.com/details?id=com.ls.math.lite",
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        play.tapCard("more games");
        assertEquals(OtherAppsActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        play.tapCard("settings");
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnTheMenuShowsTheDuePromotionThenLeaves() throws Exception {
        // loaded at start; its displaying value of 2 is reached
        RuntimeEnvironment.getApplication().getSharedPreferences("promotion_prefs", 0).edit()
                .putInt("promotion_launch_counter", 2).commit();
        device.back();
        // The promotion is started for a result; the activity keeps running until that result
        // arrives, and a canceled result is what makes it finish.
        Intent promotion = shadowOf(device.activity).getNextStartedActivityForResult().intent;
        assertEquals(PromotionDialog.class.getName(), promotion.getComponent().getClassName());
        assertFalse(device.activity.isFinishing());
        shadowOf(device.activity).receiveResult(promotion, android.app.Activity.RESULT_CANCELED, null);
        assertTrue(device.activity.isFinishing());
    }
}
