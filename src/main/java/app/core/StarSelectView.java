package app.core;

/**
 * The sign picker screen, as its presenter sees it.
 */
public interface StarSelectView {
}
