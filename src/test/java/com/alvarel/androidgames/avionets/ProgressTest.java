/*
 * Robolectric test that drives the whole app through the Play helper. It plays from level 2 to 3
 * by placing planes while paused, lets the game end, and turns sound off. After a fresh simulated
 * process it checks that the kept level, top score and sound setting still hold and start the next
 * game.
 */
package com.alvarel.androidgames.avionets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressTest {
    Play play;

    @After
    public void stop() {
        // Each test stops its Play here, including the one made after the restart.
        play.stop();
    }

    @Test
    public void theLevelReachedTheScoreAndTheSoundSettingSurviveANewStart() {
        Play.newProcess();
        play = new Play();
        GameScreen game = play.startGame(180, 70);
        assertEquals(2, World.nivell);
        // Planes are placed while the game is paused so no tick runs between placements; the enemy
        // is moved away so only the placed planes decide the outcome.
        play.whilePaused(game, world -> {
            Play.enemyAway(world);
            Play.putAhead(world, 0, 1, 1);
            Play.putAhead(world, 1, 2, 1);
        });
        // Both type 1 planes met clear level 2, so nivell reaches 3.
        Play.until(() -> World.nivell == 3);
        play.whilePaused(game, world -> {
            Play.enemyAway(world);
            Play.putAhead(world, 0, 1, 1);
            Play.putAhead(world, 1, 2, 0);
            Play.putAhead(world, 2, 9, 2);
        });
        // The type 0 plane met among the level 3 planes ends the game, as this wait expects.
        Play.until(() -> game.state == GameScreen.GameState.GameOver);
        play.tap(50, 750);
        play.waitFor(MainMenuScreen.class);
        // Settings.level reads 2 here although the game reached World.nivell 3.
        assertEquals(2, Settings.level);
        assertEquals(70, Settings.highscores[0]);
        play.tap(30, 770);
        Play.until(() -> !Settings.soundEnabled);
        play.stop();

        // Play.newProcess starts over; the asserts below show sound off and top score 70 were
        // kept.
        Play.newProcess();
        play = new Play();
        play.waitFor(MainMenuScreen.class);
        assertFalse(Settings.soundEnabled);
        assertEquals(70, Settings.highscores[0]);
        play.tap(240, 450);
        play.waitFor(Nivell1.class);
        play.tap(300, 70);
        play.waitFor(GameScreen.class);
        // With Settings.level 2, door 3 is open by the grid rule, and tapping it starts the game
        // at level 3.
        assertEquals(3, World.nivell);
    }
}
