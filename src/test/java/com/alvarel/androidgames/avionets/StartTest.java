/*
 * Robolectric test that starting Play without a game lets the loading screen run until the main
 * menu shows. It then checks that the background and numbers images loaded with their known
 * widths, and that both sounds are set.
 */
package com.alvarel.androidgames.avionets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    Play play;

    @After
    public void stop() {
        play.stop();
    }

    @Test
    public void theLoadingScreenLoadsTheAssetsAndOpensTheMainMenu() {
        play = new Play();
        play.waitFor(MainMenuScreen.class);
        assertEquals(480, Assets.background.getWidth());
        assertEquals(210, Assets.numbers.getWidth());
        assertNotNull(Assets.click);
        assertNotNull(Assets.finaldejoc);
    }
}
