/*
 * Checks the main menu: the sound button toggles Settings.soundEnabled both ways, and Play opens
 * the first level page.
 */
package com.alvarel.androidgames.avionets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    Play play;

    @After
    public void stop() {
        play.stop();
    }

    @Test
    public void theSoundButtonTurnsTheSoundOffAndOnAndPlayOpensTheLevelPages() {
        Play.newProcess();
        play = new Play();
        play.waitFor(MainMenuScreen.class);
        // The point 30, 770 lies in the sound button, which takes x 1 to 62 and y 737 to 798.
        play.tap(30, 770);
        Play.until(() -> !Settings.soundEnabled);
        play.tap(30, 770);
        Play.until(() -> Settings.soundEnabled);
        play.tap(240, 450);
        play.waitFor(Nivell1.class);
    }
}
