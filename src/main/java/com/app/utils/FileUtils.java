package com.app.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The work folder of the face features (.Base under com.oldify.facecamera on external storage)
 * and stream copies into it.
 */
public class FileUtils {

    private FileUtils() {
    }

    private static File baseDir() {
        return new File(Environment.getExternalStorageDirectory() + "/com.oldify.facecamera/.Base");
    }

    /**
     * Creates the work folder when it is missing.
     */
    public static void initBaseFile() {
        File dir = baseDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Deletes the files in the work folder (the pictures of the last run).
     */
    public static void clearBaseFile() {
        File[] files = baseDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    /**
     * Copies the stream into the file (replacing it, creating its folder) and closes the stream.
     */
    public static void inputStreamToFile(InputStream inputStream, File file) throws IOException {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            if (out != null) {
                out.close();
            }
            inputStream.close();
        }
    }
}
