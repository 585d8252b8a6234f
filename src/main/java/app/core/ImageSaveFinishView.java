package app.core;

/**
 * The save-finish screen as its presenter sees it; the presenter asks nothing of it.
 */
public interface ImageSaveFinishView {
}
