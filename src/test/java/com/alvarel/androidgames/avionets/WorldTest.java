/*
 * Unit tests that call World.update one tick at a time. Each test builds a world with the helper,
 * places planes with Play.putAhead, ticks, and checks score, lives, level, game over and
 * positions. World.tick, World.vides, World.nivell and World.visualnivell are static and changed
 * by these tests, so quiet resets them before each one.
 */
package com.alvarel.androidgames.avionets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * World's rules, tick by tick. The player starts at (5, 8) flying down; every plane is put in
 * place by the test, and the enemy far away unless a test says otherwise.
 */
public class WorldTest {

    @Before
    public void quiet() {
        // A game over lowers World.tick and a level-up sets visualnivell, so without this reset
        // one test would change the next.
        Settings.soundEnabled = false;
        World.vides = 0;
        World.tick = World.TICK_INITIAL;
        World.visualnivell = false;
    }

    static World world(int nivell) {
        // World.nivell is set before the constructor. Planes 0 to nivell-1 are then parked at x
        // 12, away from the player's x 5, in row t % WORLD_HEIGHT with type 1.
        World.nivell = nivell;
        World world = new World();
        Play.enemyAway(world);
        for (int t = 0; t < nivell; t++) {
            world.diferentsavions[t].x = 12;
            world.diferentsavions[t].y = t % World.WORLD_HEIGHT;
            world.diferentsavions[t].type = 1;
        }
        return world;
    }

    static void tick(World world) {
        // Passing 0.01 more than the current World.tick makes each call one step, even after
        // World.tick shrinks.
        world.update(World.tick + 0.01f);
    }

    @Test
    public void typeOneScoresTwentyTypeTwoThirtyAndEveryFourthTypeTwoALifeUpToFour() {
        // Plane 0, type 1 one step ahead, scores 20 on tick 1. Type 2 planes 1 to 8 are met one
        // per tick at 30 each. The fourth, on tick 5, lifts vides from 3 to 4, and the eighth
        // leaves it at 4, for a total of 20 + 240.
        World world = world(10);
        World.vides = 3;
        Play.putAhead(world, 0, 1, 1);
        for (int t = 1; t <= 8; t++)
            Play.putAhead(world, t, t + 1, 2);
        tick(world);
        assertEquals(20, world.score);
        assertEquals(0, world.diferentsavions[0].type);
        for (int t = 1; t <= 3; t++)
            tick(world);
        assertEquals(3, World.vides);
        tick(world);
        assertEquals(4, World.vides);
        for (int t = 5; t <= 8; t++)
            tick(world);
        assertEquals(4, World.vides);
        assertEquals(20 + 8 * 30, world.score);
        assertEquals(0, world.diferentsavions[8].type);
        assertFalse(world.gameOver);
    }

    @Test
    public void aTypeZeroPlaneTakesALifeOrEndsTheGame() {
        // With one life, the first type 0 drops vides to 0 without ending the game, and the second
        // ends it.
        World world = world(3);
        World.vides = 1;
        Play.putAhead(world, 0, 1, 0);
        Play.putAhead(world, 1, 2, 0);
        tick(world);
        assertEquals(0, World.vides);
        assertFalse(world.gameOver);
        tick(world);
        assertTrue(world.gameOver);
    }

    @Test
    public void whenEveryPlaneIsTypeZeroTheLevelGoesUpWithOneMorePlane() {
        // Once the only non-type-0 plane is met, the level rises to 3 with 20 + 10 points; two of
        // its three planes are not type 0.
        World world = world(2);
        world.diferentsavions[0].type = 0;
        Play.putAhead(world, 1, 1, 1);
        tick(world);
        assertEquals(3, World.nivell);
        assertEquals(20 + 10, world.score);
        assertTrue(World.visualnivell);
        int notTypeZero = 0;
        for (int t = 0; t < 3; t++)
            if (world.diferentsavions[t].type != 0)
                notTypeZero++;
        assertEquals(2, notTypeZero);
        assertFalse(world.gameOver);
    }

    @Test
    public void meetingTheEnemyEndsTheGameAndSpeedsUpTheTicks() {
        World world = world(2);
        world.enemic.cosavio.x = 5;
        world.enemic.cosavio.y = 9;
        tick(world);
        assertTrue(world.gameOver);
        assertEquals(World.TICK_INITIAL - World.TICK_DECREMENT, World.tick, 0.0001f);
    }

    @Test
    public void clearingLevelOneHundredEndsTheGameWithThePrize() {
        // Plane 99 is the last plane that is not type 0. Meeting it takes nivell to 101, which
        // sets premi and ends the game.
        World world = world(100);
        for (int t = 0; t < 100; t++)
            world.diferentsavions[t].type = 0;
        Play.putAhead(world, 99, 1, 1);
        tick(world);
        assertEquals(101, World.nivell);
        assertTrue(world.premi);
        assertTrue(world.gameOver);
    }

    @Test
    public void theEnemyStepsTowardThePlayerOnEveryFifthThenFourthTickAndBothWrapAtTheEdges() {
        World world = world(2);
        // The player flying down from row 21 wraps to row 0 on the first tick.
        world.snake.parts.get(0).y = 21;
        world.enemic.cosavio.x = 0;
        world.enemic.cosavio.y = 8;
        // The enemy shares the player's row 8, so its step on tick 5 moves x from 0 to 1 toward
        // the player's x 5, leaving y at 8.
        tick(world);
        assertEquals(0, world.snake.parts.get(0).y);
        for (int t = 2; t <= 4; t++)
            tick(world);
        assertEquals(0, world.enemic.cosavio.x);
        tick(world);
        assertEquals(1, world.enemic.cosavio.x);
        assertEquals(8, world.enemic.cosavio.y);

        // In the player's column no direction is chosen, so the enemy keeps its first one, y - 1.
        World edge = world(2);
        edge.enemic.cosavio.x = 5;
        edge.enemic.cosavio.y = 0;
        // On tick 5 the enemy steps from y 0 and wraps to 21, away from the player, so the game
        // goes on.
        for (int t = 1; t <= 5; t++)
            tick(edge);
        assertEquals(21, edge.enemic.cosavio.y);
        assertFalse(edge.gameOver);
    }
}
