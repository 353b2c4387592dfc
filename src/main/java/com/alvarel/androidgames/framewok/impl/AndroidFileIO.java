/*
 * Maps each file name to a file inside the app's private files directory.
 */
package com.alvarel.androidgames.framewok.impl;

import android.content.Context;

import com.almogaversgames.framework.FileIO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files in the app's own files folder.
 */
public class AndroidFileIO implements FileIO {
    final File dir;

    public AndroidFileIO(Context context) {
        dir = context.getFilesDir();
    }

    @Override
    public InputStream readFile(String fileName) throws IOException {
        // Throws FileNotFoundException, an IOException, when the file is absent; Settings.load
        // catches it and keeps its defaults.
        return new FileInputStream(new File(dir, fileName));
    }

    @Override
    public OutputStream writeFile(String fileName) throws IOException {
        // Truncates an existing file, so each save rewrites it whole.
        return new FileOutputStream(new File(dir, fileName));
    }
}
