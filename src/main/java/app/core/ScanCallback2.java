/*
 * Callbacks for starting a picture scan and for reporting that there is no network.
 */
package app.core;

public interface ScanCallback2 {

    void startScanPicture();

    void noNetwork();
}
