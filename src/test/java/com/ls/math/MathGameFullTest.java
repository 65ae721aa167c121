/*
 * Runs the full edition, where menu buttons three and four are unlocked, and plays one round of
 * each mode they open. Both tests swap the house first, open the stage through its menu button and
 * check which stage opened by its class name. Practice counts a jar into the house counter as the
 * tutorial does. Challenge takes the second badge's number from the first and answers with the
 * difference.
 */
package com.ls.math;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ls.launcher.FullEditionRunner;
import com.ls.launcher.GameDevice;
import com.ls.math.actors.Drawer;
import com.ls.math.actors.NumberBadge;
import com.ls.math.game.stage.BaseStage;
import com.ls.math.game.stage.ChallengeStage;
import com.ls.math.game.stage.PracticeStage;
import com.ls.math.actors.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The modes that the full edition opens: Practice and Challenge. */
@RunWith(FullEditionRunner.class)
public class MathGameFullTest extends GameTestBase {
    /**
     * Returns the class name of the first stage actor on the scene; get(0) throws when no stage is
     * open, so call it only after openStage.
     */
    private String stage() throws Exception {
        return device.onGl(() -> GameDevice.find(BaseStage.class).get(0).getClass().getName());
    }

    @Test
    public void practiceIsOpenAndCountsLikeTheTutorial() throws Exception {
        play.assertShows("button button3 ");
        play.assertShows("button button4 ");
        play.swapHouse();
        play.openStage("button3");
        assertEquals(PracticeStage.class.getName(), stage());
        // The count is read before emptying, because emptyJar leaves the jar at zero and this
        // count is the card to drag.
        int count = play.jarCount(0);
        play.emptyJar(0);
        play.dragCard(count, play.houseCounter());
        play.assertShows("house counter " + count);
        device.waitFor(game -> !GameDevice.find(SideBar.class).isEmpty(), 10);
    }

    @Test
    public void challengeTakesTheSecondNumberBackAndTakesTheDifference() throws Exception {
        play.swapHouse();
        play.openStage("button4");
        assertEquals(ChallengeStage.class.getName(), stage());
        int first = device.onGl(() -> GameDevice.find(NumberBadge.class).get(0).getNumber());
        int second = device.onGl(() -> GameDevice.find(NumberBadge.class).get(1).getNumber());
        play.assertShows("badge ?");
        // For example, badges 7 and 3 mean the wait below ends once 4 windows are still lit, which
        // is when the take-away has finished and the cards can come.
        play.emptyJar(0);
        // one window a second goes dark, then the truck brings the cards
        device.waitFor(game -> GamePlay.countLit() == first - second, 15);
        // The third badge (index 2) is the one showing "?", and it is where the answer card must
        // land.
        float[] answer = device.onGl(() -> GameDevice.centre(GameDevice.find(NumberBadge.class).get(2)));
        play.dragCard(first - second, answer);
        play.assertShows("badge " + (first - second));
        device.waitFor(game -> !GameDevice.find(SideBar.class).isEmpty(), 20);
        // "next" the moment it shows: the next round's train stops on the screen with its jar
        play.nextRound();
        device.run(2);
        // The badge is read twice, a second apart; equal positions show the train has stopped, and
        // an x between 0 and WIDTH shows it stopped on screen.
        float[] train = device.onGl(() -> GameDevice.centre(GameDevice.find(NumberBadge.class).get(0)));
        device.run(1);
        assertArrayEquals(train, device.onGl(() -> GameDevice.centre(GameDevice.find(NumberBadge.class).get(0))), 0);
        assertTrue(train[0] > 0 && train[0] < GameDevice.WIDTH);
        // A single Drawer on the scene means the new round brought exactly one jar.
        assertEquals(1, (int) device.onGl(() -> GameDevice.find(Drawer.class).size()));
    }
}
