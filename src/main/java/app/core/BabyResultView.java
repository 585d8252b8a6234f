package app.core;

/**
 * What the baby result presenter tells its screen.
 */
public interface BabyResultView {
    void savePictureSuccess();
}
