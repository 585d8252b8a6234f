package app.core;

/**
 * The guide lock screen, as its presenter sees it. It declares no calls.
 */
public interface HandLineView {
}
