package app.core;

import android.os.Environment;

/**
 * Where the chosen photos are kept for the next screen: the cartoon editor's (the file
 * CartoonPresenter saves) and the portrait scan's (the file ProtraitSelectPhotoActivity saves).
 */
public class PathConfig {
    public static String imagePath = Environment.getExternalStorageDirectory() + "/cartoon/Base/base.jpg";
    public static String PROTRAIT_PATH = Environment.getExternalStorageDirectory() + "/Protrait/Base/base.jpg";
}
