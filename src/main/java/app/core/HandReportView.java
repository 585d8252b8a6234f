package app.core;

/**
 * The palm report screen, as its presenter sees it. It declares no calls.
 */
public interface HandReportView {
}
