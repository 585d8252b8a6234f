package baby.core.face.mvp;

import app.core.PictureScanView;
import app.core.ScanPhotoListener;

/**
 * What the baby camera presenter tells its screen: the scan and edit steps of PictureScanView and
 * the second-photo step of ScanPhotoListener.
 */
public interface BabyMainView extends PictureScanView, ScanPhotoListener {
}
