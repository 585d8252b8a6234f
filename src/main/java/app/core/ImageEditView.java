package app.core;

/**
 * The photo editor as its presenter sees it: the outcome of a save.
 */
public interface ImageEditView {
    void saveImageSuccess(String path);

    void saveImageFailed();
}
