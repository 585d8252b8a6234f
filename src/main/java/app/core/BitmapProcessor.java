/*
 * Single-method contract for code that takes a Bitmap and returns a Bitmap.
 */
package app.core;

import android.graphics.Bitmap;

public interface BitmapProcessor {
    Bitmap process(Bitmap bitmap);
}
