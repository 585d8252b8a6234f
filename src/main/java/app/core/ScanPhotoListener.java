/*
 * Callbacks a view receives when the next photo or a picture scan should start.
 */
package app.core;

public interface ScanPhotoListener {
    void startReadySecondPhoto();
    void startScanPicture();
}
