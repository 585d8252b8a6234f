/*
 * Declares one entry point that begins a face scan.
 */
package app.core;

public interface ScanStarter {
    void startScanFace();
}
