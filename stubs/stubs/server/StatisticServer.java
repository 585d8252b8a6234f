package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the statistics server: takes the JSON arrays of payloads that the app posts to
 * NetApi.UPLOAD_PATH and keeps every payload, in arrival order, for received() to read back.
 * Point app.core.AppConstants.statisticServerUrl at baseUrl().
 */
public class StatisticServer {
    private static final String PATH = "/statistic/upload";
    private static HttpServer server;
    private static final List<JsonObject> received = new ArrayList<>();

    /** Starts on 127.0.0.1 (port 0 picks a free one) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, StatisticServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The base URL for AppConstants.statisticServerUrl, ending in '/'. */
    public static synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Every payload received so far; each carries its "type" (1 open, 2 traffic, 3 events). */
    public static synchronized List<JsonObject> received() {
        return new ArrayList<>(received);
    }

    public static synchronized void clear() {
        received.clear();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int code;
        String answer;
        if (!"POST".equals(exchange.getRequestMethod())) {
            code = 405;
            answer = "{\"code\":405}";
        } else {
            try (InputStream in = exchange.getRequestBody()) {
                JsonArray payloads = JsonParser.parseString(
                        new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
                synchronized (StatisticServer.class) {
                    for (JsonElement payload : payloads) {
                        received.add(payload.getAsJsonObject());
                    }
                }
                code = 200;
                answer = "{\"code\":0}";
            } catch (RuntimeException e) {
                code = 400;
                answer = "{\"code\":400}";
            }
        }
        Exchanges.send(exchange, code, "application/json", answer.getBytes(StandardCharsets.UTF_8));
    }
}
