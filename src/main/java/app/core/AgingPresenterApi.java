package app.core;

import android.graphics.Bitmap;

/**
 * The aging result screen's requests to its presenter.
 */
public interface AgingPresenterApi {
    void createUnlockBg(Bitmap bitmap);

    void saveAgingPicture();

    /**
     * progress is the seek bar's value, which picks the age level.
     */
    void updateAgingFace(int progress);
}
