/*
 * Declares camera operations: preparing the photo directory, computing preview orientation, taking
 * a photo by orientation or from a Bitmap, and switching cameras.
 */
package app.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;

public interface CameraController2 {
  void initPhotoDir();

  int getPreviewOrientation(Activity activity);

  void takePhoto(int orientation);

  void takePhoto(Bitmap bitmap);

  void switchCamera(SurfaceHolder surfaceHolder);
}
