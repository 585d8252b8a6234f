/*
 * Callbacks through which a scanning screen shows progress text, errors and results.
 */
package app.core;

public interface ScanningView {
    void finishScanFace();

    void scanResultNotFace();

    void scanError(int error);

    void scanReportFailed();

    void showVipActivity();

    void setScanningText(String text);
}
