package app.core;

import android.os.Environment;

import java.io.File;

/**
 * Where the edited pictures are saved.
 */
public class StoragePaths {
    public static String imageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            + File.separator + "Cartoon";
}
