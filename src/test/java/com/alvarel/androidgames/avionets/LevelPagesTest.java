/*
 * Checks the level pages, starting from the first: an open door starts a game at its level, a
 * locked door does nothing, and the bottom buttons step through five pages and back to the menu.
 */
package com.alvarel.androidgames.avionets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelPagesTest {
    Play play;

    @Before
    public void openTheFirstPage() {
        Play.newProcess();
        play = new Play();
        play.waitFor(MainMenuScreen.class);
        play.tap(240, 450);
        play.waitFor(Nivell1.class);
    }

    @After
    public void stop() {
        play.stop();
    }

    @Test
    public void anOpenDoorStartsAGameAtItsLevel() {
        play.tap(60, 70);
        play.waitFor(GameScreen.class);
        assertEquals(1, World.nivell);
    }

    @Test
    public void aLockedDoorLeavesThePageAsItIs() {
        play.tap(300, 70);
        // Nothing changes to wait for, so a fixed wait gives the loop time to handle the tap.
        Play.settle();
        assertTrue(play.game.getCurrentScreen() instanceof Nivell1);
        // World.nivell is still the 0 that newProcess set.
        assertEquals(0, World.nivell);
    }

    @Test
    public void thePageButtonsGoThroughThePagesAndBackToTheMenu() {
        // The button at 440, 760 goes forward and the one at 30, 760 goes back; forward from the
        // fifth page and back from the first both lead to the menu.
        play.tap(440, 760);
        play.waitFor(Nivell2.class);
        play.tap(30, 760);
        play.waitFor(Nivell1.class);
        play.tap(440, 760);
        play.waitFor(Nivell2.class);
        play.tap(440, 760);
        play.waitFor(Nivell3.class);
        play.tap(440, 760);
        play.waitFor(Nivell4.class);
        play.tap(440, 760);
        play.waitFor(Nivell5.class);
        play.tap(440, 760);
        play.waitFor(MainMenuScreen.class);
        play.tap(240, 450);
        play.waitFor(Nivell1.class);
        play.tap(30, 760);
        play.waitFor(MainMenuScreen.class);
    }
}
