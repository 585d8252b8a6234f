package app.core.common.logic;

/**
 * What the aging presenter tells the result screen.
 */
public interface AgingView {
    void savePictureSuccess();

    /**
     * The merge failed; the code is the face model's failure code.
     */
    void agingError(int code);

    /**
     * The face for the chosen level is stored under KEY_AGING_FACE.
     */
    void finishAgingFace();
}
