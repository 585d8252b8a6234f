package stubs.server;

import app.core.CryptoEncoder;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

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
    private static final Gson GSON = new Gson();
    private static HttpServer server;

    /** Starts the server on the port (0 picks a free one) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        final JsonObject data = load();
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

    private static JsonObject load() throws IOException {
        try (InputStream in = SubsConfigServer.class.getResourceAsStream("subs_config.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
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
            String plain = CryptoEncoder.decrypt(readAll(exchange.getRequestBody()), KEY).trim();
            JsonObject request = JsonParser.parseString(plain).getAsJsonObject();
            reply = answer(rows, string(request, "country"), string(request, "userType"),
                    Integer.parseInt(string(request, "versionCode")));
        } catch (RuntimeException badRequest) {
            reply = envelope(1, "fail", new JsonArray());
        }
        byte[] body = CryptoEncoder.encrypt(GSON.toJson(reply), KEY).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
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

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
