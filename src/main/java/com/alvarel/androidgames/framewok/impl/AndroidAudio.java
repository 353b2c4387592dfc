/*
 * Opens sounds from the app's assets and loads each into a shared SoundPool of up to 20
 * simultaneous streams, wrapping the returned id in an AndroidSound.
 */
package com.alvarel.androidgames.framewok.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.almogaversgames.framework.Audio;
import com.almogaversgames.framework.Sound;

import java.io.IOException;

/**
 * Sounds from the assets, played through one SoundPool.
 */
public class AndroidAudio implements Audio {
    final AssetManager assets;
    final SoundPool soundPool;

    public AndroidAudio(Activity activity) {
        // Lets the hardware volume keys set the music stream while this activity is shown.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        assets = activity.getAssets();
        soundPool = new SoundPool.Builder().setMaxStreams(20).build();
    }

    @Override
    public Sound newSound(String fileName) {
        try (AssetFileDescriptor descriptor = assets.openFd(fileName)) {
            return new AndroidSound(soundPool, soundPool.load(descriptor, 0));
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked error naming the file.
            throw new RuntimeException("Couldn't load the sound '" + fileName + "'", e);
        }
    }
}
