/*
 * Callbacks for a face scan's finish, errors, non-face result, status text and VIP screen.
 */
package app.core;

public interface FaceScanCallback {
    void finishScanFace();

    void scanError(int i);

    void scanReportFailed();

    void scanResultNotFace();

    void setScanningText(String str);

    void showVipActivity();
}
