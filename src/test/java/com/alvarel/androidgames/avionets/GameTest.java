/*
 * Drives the real activity under Robolectric through Play: taps go through the view, and the tests
 * wait on the render thread for screen and world state. The cases cover the Ready wait, tilt
 * steering, the pause menu, an enemy meeting that ends the game with a sound, and silence with the
 * sound off.
 */
package com.alvarel.androidgames.avionets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.SoundPool;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    Play play;

    @Before
    public void start() {
        // The game keeps its state in static fields, which outlive each test in the same JVM, so
        // each test starts from a reset.
        Play.newProcess();
    }

    @After
    public void stop() {
        // Closing the activity ends the render thread, which would otherwise keep running into the
        // next test.
        play.stop();
    }

    /** How many sounds the game's SoundPool has played. */
    static int soundsPlayed() {
        // Every AndroidSound of this game shares AndroidAudio's one pool, so the count taken
        // through the click sound covers all sounds.
        SoundPool pool = ReflectionHelpers.getField(Assets.click, "soundPool");
        List<?> played = ReflectionHelpers.getField(Shadow.extract(pool), "playedSounds");
        return played.size();
    }

    @Test
    public void theGameWaitsInReadyUntilTheFirstTouch() {
        play = new Play();
        play.waitFor(MainMenuScreen.class);
        // This point lies inside the menu's Play area, 140 to 340 across and 400 to 500 down.
        play.tap(240, 450);
        play.waitFor(Nivell1.class);
        play.tap(60, 70);
        GameScreen game = play.waitFor(GameScreen.class);
        // A fixed wait is used because the check is that nothing moves: the head must still be on
        // row 8.
        Play.settle();
        SnakePart head = game.world.snake.parts.get(0);
        assertEquals(GameScreen.GameState.Ready, game.state);
        assertEquals(8, head.y);
        play.tap(240, 400);
        Play.until(() -> game.state == GameScreen.GameState.Running && head.y > 8);
    }

    @Test
    public void tiltTurnsThePlayer() {
        // The sensor must exist before Play builds the activity, because AndroidInput registers
        // its listener only when a default accelerometer is found at creation.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        play = new Play();
        GameScreen game = play.startGame(60, 70);
        SnakePart head = game.world.snake.parts.get(0);

        tilt(accelerometer, -5, 1);
        Play.until(() -> game.world.snake.direction == Snake.RIGHT);
        int x = head.x;
        Play.until(() -> head.x == (x + 1) % World.WORLD_WIDTH);
        tilt(accelerometer, 1, -5);
        Play.until(() -> game.world.snake.direction == Snake.UP);
    }

    private void tilt(Sensor accelerometer, float x, float y) {
        SensorManager sensors = (SensorManager) play.game.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {x, y, 9.8f}).setTimestamp(1).build());
    }

    @Test
    public void thePauseButtonPausesAndTheMenuResumesOrLeaves() {
        play = new Play();
        GameScreen game = play.startGame(60, 70);
        play.tap(440, 770);
        Play.until(() -> game.state == GameScreen.GameState.Paused);
        play.tap(160, 120);
        Play.until(() -> game.state == GameScreen.GameState.Running);
        // onPause joins the render thread before pausing the screen, so the Paused state can be
        // asserted at once, without waiting.
        play.controller.pause();
        assertEquals(GameScreen.GameState.Paused, game.state);
        play.controller.resume();
        play.tap(160, 170);
        play.waitFor(MainMenuScreen.class);
    }

    @Test
    public void meetingTheEnemyEndsTheGameWithTheBittenSoundAndLeadsBackToTheMenu() {
        play = new Play();
        GameScreen game = play.startGame(180, 70);
        play.whilePaused(game, world -> {
            Play.putAhead(world, 0, 5, 1);
            Play.putAhead(world, 1, 6, 1);
            SnakePart head = world.snake.parts.get(0);
            // The enemy goes to the cell just below the head, in the downward direction putAhead
            // has just set for the player.
            world.enemic.cosavio.x = head.x;
            world.enemic.cosavio.y = head.y + 1;
            world.enemic.arratic = 0;
        });
        // Sounds already played, such as menu clicks, are counted first so only later ones raise
        // the total.
        int before = soundsPlayed();
        Play.until(() -> game.state == GameScreen.GameState.GameOver);
        assertTrue(game.world.intercepcio);
        Play.until(() -> soundsPlayed() > before);
        play.tap(50, 750);
        play.waitFor(MainMenuScreen.class);
    }

    @Test
    public void withTheSoundOffNoSoundIsPlayed() {
        play = new Play();
        play.waitFor(MainMenuScreen.class);
        // Turning the sound off plays nothing, since the click sounds only when the toggle ends
        // on.
        play.tap(30, 770);
        Play.until(() -> !Settings.soundEnabled);
        GameScreen game = play.startGame(180, 70);
        play.whilePaused(game, world -> {
            Play.enemyAway(world);
            Play.putAhead(world, 0, 1, 0);
            Play.putAhead(world, 1, 9, 1);
        });
        Play.until(() -> game.state == GameScreen.GameState.GameOver);
        play.tap(50, 750);
        play.waitFor(MainMenuScreen.class);
        // Zero holds only if no sound played at all since loading, menu clicks included.
        assertEquals(0, soundsPlayed());
    }
}
