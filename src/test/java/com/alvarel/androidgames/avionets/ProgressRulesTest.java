/*
 * Unit tests, without Android, for the progress rules: which level doors the grid opens for a
 * reached Settings.level, that the grid's update returns, and that Settings.addScore keeps a
 * sorted top five.
 */
package com.alvarel.androidgames.avionets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ProgressRulesTest {

    /** Whether the door of this level (1 to 100) is open for the given Settings.level. */
    static boolean open(int settingsLevel, int door) {
        // Settings.level is static, so it is set before the grid is built; fields is read straight
        // after construction with no other call.
        Settings.level = settingsLevel;
        // Door n maps to fields[(n-1)%4][(n-1)/4]. For example, door 6 gives index 5, so
        // fields[1][1].
        return new QuadriculaNivells().fields[(door - 1) % 4][(door - 1) / 4];
    }

    @Test
    public void theDoorsOpenUpToOneLevelAboveTheOneReachedAcrossTheRows() {
        // With level 1 reached, door 2 is open and door 3 closed. The later pairs check the same
        // one-above limit where the second index changes, and near the top of the hundred.
        assertTrue(open(1, 2));
        assertFalse(open(1, 3));
        assertTrue(open(3, 4));
        assertFalse(open(3, 5));
        assertTrue(open(4, 5));
        assertFalse(open(4, 6));
        assertTrue(open(81, 1));
        assertTrue(open(81, 80));
        assertTrue(open(81, 82));
        assertFalse(open(81, 83));
        assertFalse(open(81, 100));
    }

    @Test(timeout = 2000)
    public void theGridsUpdateEndsForAnyFrameTime() {
        // The timeout fails the test if update with a 1.3 frame time does not return within two
        // seconds.
        new QuadriculaNivells().update(1.3f);
    }

    @Test
    public void addScoreKeepsTheFiveBestInOrder() {
        Settings.highscores = new int[] {0, 0, 0, 0, 0};
        // Seven scores go into five slots, so 10 and 5 must drop out and the rest end in
        // descending order.
        for (int score : new int[] {30, 10, 50, 20, 40, 5, 60})
            Settings.addScore(score);
        assertArrayEquals(new int[] {60, 50, 40, 30, 20}, Settings.highscores);
    }
}
