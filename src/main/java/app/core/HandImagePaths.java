package app.core;

import android.os.Environment;

/**
 * Files of one palm scan, under the external storage folder Hand/Base/.
 */
public class HandImagePaths {

    /**
     * The palm photo cropped from the camera or the gallery (base.jpg).
     */
    public static String handPhotoPath() {
        return Environment.getExternalStorageDirectory() + "/Hand/Base/base.jpg";
    }

    /**
     * The point image downloaded from the palm service. The line and finger coordinates are in its
     * pixels.
     */
    public static String pointImagePath() {
        return Environment.getExternalStorageDirectory() + "/Hand/Base/point.png";
    }

    /**
     * The scan screen's snapshot with the drawn lines (scap.png).
     */
    public static String snapshotPath() {
        return Environment.getExternalStorageDirectory() + "/Hand/Base/scap.png";
    }
}
