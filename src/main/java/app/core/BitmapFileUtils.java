package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.app.utils.BitmapUtils;

import java.io.File;

/**
 * Saves pictures as JPEG files and tells the media store of them.
 */
public class BitmapFileUtils {
    /**
     * Writes through BitmapUtils.saveBitmap, which creates the folder; false, and no media scan,
     * when the file cannot be written.
     */
    public static boolean saveBitmapFile(Context context, Bitmap bitmap, String dir, String name) {
        File file = new File(dir, name);
        if (!BitmapUtils.saveBitmap(bitmap, file.getAbsolutePath())) {
            return false;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return true;
    }
}
