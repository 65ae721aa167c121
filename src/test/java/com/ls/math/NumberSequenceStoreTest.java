/*
 * Checks the numbers NumberSequenceStore draws for a stage tag and a house size. Two sequences in
 * a row never match, even when each comes from a new store. Lesson sums stay in the house and
 * challenge differences stay below the first number. An unknown tag makes nextSequence throw
 * IllegalStateException.
 */
package com.ls.math;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.ls.math.game.stage.ChallengeStage;
import com.ls.math.game.stage.LessonStage;
import com.ls.math.game.stage.TutorialStage;
import com.ls.math.ui.NumberSequenceStore;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The numbers of a round: never the last round's again, and in range for each mode. */
@RunWith(RobolectricTestRunner.class)
public class NumberSequenceStoreTest {

    @Test
    public void aRoundNeverRepeatsTheLastOneEvenAfterARestart() {
        int[] last = new NumberSequenceStore(TutorialStage.TAG, 2).nextSequence();
        for (int i = 0; i < 5; i++) {
            // a new store reads the last round from the preferences, as after a restart
            int[] next = new NumberSequenceStore(TutorialStage.TAG, 2).nextSequence();
            // Arrays are compared through toString, because an array's equals compares identity
            // rather than contents.
            assertNotEquals(Arrays.toString(last), Arrays.toString(next));
            last = next;
        }
    }

    @Test
    public void additionStaysWithinTheHouseAndSubtractionBelowTheFirstNumber() {
        // The draws vary, so each mode is sampled twenty times to make the range checks
        // meaningful.
        for (int i = 0; i < 20; i++) {
            int[] sum = new NumberSequenceStore(LessonStage.TAG, 5).nextSequence();
            // For a house of 5, a lesson draw like [2, 3] passes, while [3, 3] breaks the sum
            // rule.
            assertTrue(sum[0] >= 1 && sum[1] >= 1 && sum[0] + sum[1] <= 5);
            int[] difference = new NumberSequenceStore(ChallengeStage.TAG, 5).nextSequence();
            // For a challenge draw the second number is at least 1 and strictly below the first,
            // so the difference is always positive.
            assertTrue(difference[0] <= 5 && difference[1] >= 1 && difference[1] < difference[0]);
        }
    }

    @Test(expected = IllegalStateException.class)
    public void anUnknownModeHasNoNumbers() {
        new NumberSequenceStore("unknown", 5).nextSequence();
    }
}
