/*
 * View contract for the scan screen: it receives analysis results and point data, shows network or
 * scan-error dialogs, and moves to capture or editing.
 */
package app.core;

import android.graphics.Bitmap;

public interface ScanResultView {

    void onAnalyzeResult(AnalyzeResultResponseBody res, HandPointInfo pointInfo);

    void showNetworkErrorDialog();

    void showScanErrorDialog(int code);

    void startScanPicture();

    void startEditPicture(Bitmap bitmap);

    void noNetwork();
}
