package com.alvarel.androidgames.avionets;

import com.almogaversgames.framework.FileIO;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * What the game keeps between runs: the sound setting, the level reached (the level pages open
 * the doors up to level + 1) and the five best scores, best first.
 */
public class Settings {
    public static boolean soundEnabled = true;
    public static int level = 1;
    public static int[] highscores = new int[] {0, 0, 0, 0, 0};
    static final String FILE = ".avionets";

    /** A missing or unreadable file leaves the values as they are. */
    public static void load(FileIO files) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(files.readFile(FILE)))) {
            soundEnabled = Boolean.parseBoolean(in.readLine());
            level = Integer.parseInt(in.readLine());
            for (int i = 0; i < 5; i++)
                highscores[i] = Integer.parseInt(in.readLine());
        } catch (IOException | NumberFormatException e) {
            // the defaults stay
        }
    }

    public static void save(FileIO files) {
        try (Writer out = new OutputStreamWriter(files.writeFile(FILE))) {
            out.write(soundEnabled + "\n" + level + "\n");
            for (int i = 0; i < 5; i++)
                out.write(highscores[i] + "\n");
        } catch (IOException e) {
            // nothing is kept this time
        }
    }

    public static void addScore(int score) {
        for (int i = 0; i < 5; i++) {
            if (highscores[i] < score) {
                for (int j = 4; j > i; j--)
                    highscores[j] = highscores[j - 1];
                highscores[i] = score;
                break;
            }
        }
    }
}
