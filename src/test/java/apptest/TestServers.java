package apptest;

import app.core.AppConstants;

import stubs.server.FaceServer;
import stubs.server.HandServer;
import stubs.server.QuizsServer;
import stubs.server.StarServer;
import stubs.server.StatisticServer;
import stubs.server.SubsConfigServer;

import java.io.IOException;

/**
 * Starts each stand-in server of stubs/ on 127.0.0.1, once per class loader, and points the app's
 * base-URL settings in AppConstants at it. The start command and the tests call it before the app
 * makes its first request.
 */
public final class TestServers {
    private static boolean started;

    private TestServers() {
    }

    public static synchronized void start() throws IOException {
        if (started) {
            return;
        }
        AppConstants.subsBaseUrl = url(SubsConfigServer.start(0));
        AppConstants.statisticServerUrl = url(StatisticServer.start(0));
        AppConstants.faceKeyBaseUrl = AppConstants.faceApiBaseUrl = url(FaceServer.start(0));
        AppConstants.handApiBaseUrl = AppConstants.handServiceBaseUrl = url(HandServer.start(0));
        AppConstants.starBaseUrl = url(StarServer.start(0));
        AppConstants.quizsBaseUrl = url(QuizsServer.start(0));
        started = true;
    }

    private static String url(int port) {
        return "http://127.0.0.1:" + port + "/";
    }
}
