/*
 * Declares one callback used to begin scanning a picture.
 */
package app.core;

public interface PictureScanner {
  void startScanPicture();
}
