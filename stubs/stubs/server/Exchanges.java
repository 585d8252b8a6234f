package stubs.server;

import app.core.CryptoEncoder;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Not a stand-in itself: the request and reply handling that the stand-in servers of this package
 * share (their data files, JSON members, replies, and the bodies encrypted with
 * app.core.CryptoEncoder that the app's interceptors send and read).
 */
final class Exchanges {
    private static final Gson GSON = new Gson();

    private Exchanges() {
    }

    /** A server's data file, beside the servers' classes, as a JSON object. */
    static JsonObject loadJson(String name) throws IOException {
        try (InputStream in = Exchanges.class.getResourceAsStream(name)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The member as a string; "" when it is missing or null. */
    static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Answers with the status code and the body of the content type. */
    static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The request body, decrypted under the key, as a JSON object. */
    static JsonObject readEncrypted(HttpExchange exchange, String key) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(CryptoEncoder.decrypt(body, key).trim()).getAsJsonObject();
    }

    /** Answers 200 with the reply's JSON encrypted under the key, as text. */
    static void sendEncrypted(HttpExchange exchange, JsonObject reply, String key) throws IOException {
        byte[] body = CryptoEncoder.encrypt(GSON.toJson(reply), key).getBytes(StandardCharsets.UTF_8);
        send(exchange, 200, "text/plain; charset=utf-8", body);
    }
}
