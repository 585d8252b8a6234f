/*
 * Declares three view actions: start a scan, edit a bitmap, and report no network.
 */
package app.core;

import android.graphics.Bitmap;

public interface PictureScanView {

    void startScanPicture();

    void startEditPicture(Bitmap bitmap);

    void noNetwork();

}
