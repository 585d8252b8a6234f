/*
 * Declares a single accessor through which an implementer supplies a Bitmap.
 */
package app.core;

import android.graphics.Bitmap;

public interface BitmapHolder {
    Bitmap getBitmap();
}
