package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * Stand-in for the subscription-config service (com.ab.subs.MainApi), on 127.0.0.1. It answers
 * POST /getSubPageConfig and POST /getSubscriptionScore, whose bodies are encrypted with
 * app.core.CryptoEncoder under the key the app's interceptors use, from its data file
 * subs_config.json: the rows ("pageConfig" or "score") whose country and userType match the
 * request's ("*" matches any) and whose versionCodeFrom..versionCodeTo holds its versionCode, in
 * the file's order, in the envelope {errorCode, status, data}. A HEAD request on any path is
 * answered with the server's Date header, the app's network time (NetTimeUtil).
 */
public class SubsConfigServer {
    /** The key string of com.ab.subs.interceptor.RequestEncryptInterceptor and ResponseDecryptInterceptor. */
    static final String KEY = "<ENCRYPTION_KEY>";
    private static HttpServer server;

    /** Starts the server on the port (0 picks a free one) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        final JsonObject data = Exchanges.loadJson("subs_config.json");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/getSubPageConfig", exchange -> handle(exchange, data.getAsJsonArray("pageConfig")));
        server.createContext("/getSubscriptionScore", exchange -> handle(exchange, data.getAsJsonArray("score")));
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders("HEAD".equals(exchange.getRequestMethod()) ? 200 : 404, -1);
            exchange.close();
        });
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange, JsonArray rows) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        JsonObject reply;
        try {
            JsonObject request = Exchanges.readEncrypted(exchange, KEY);
            reply = answer(rows, Exchanges.string(request, "country"), Exchanges.string(request, "userType"),
                    Integer.parseInt(Exchanges.string(request, "versionCode")));
        } catch (RuntimeException badRequest) {
            reply = envelope(1, "fail", new JsonArray());
        }
        Exchanges.sendEncrypted(exchange, reply, KEY);
    }

    /** The plain reply to one request: the matching rows in the envelope the response beans read. */
    static JsonObject answer(JsonArray rows, String country, String userType, int versionCode) {
        JsonArray matches = new JsonArray();
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            if (matches(row, "country", country) && matches(row, "userType", userType)
                    && row.get("versionCodeFrom").getAsInt() <= versionCode
                    && versionCode <= row.get("versionCodeTo").getAsInt()) {
                matches.add(row);
            }
        }
        return envelope(0, "success", matches);
    }

    private static boolean matches(JsonObject row, String field, String value) {
        String wanted = row.get(field).getAsString();
        return "*".equals(wanted) || wanted.equalsIgnoreCase(value);
    }

    private static JsonObject envelope(int errorCode, String status, JsonArray data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errorCode", errorCode);
        reply.addProperty("status", status);
        reply.add("data", data);
        return reply;
    }
}
