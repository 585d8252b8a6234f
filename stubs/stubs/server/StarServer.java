package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the horoscope service (module_star's StarNetApi), on 127.0.0.1. It answers
 * POST /getSunsigns, whose body is the GetStarLuckInfoRequestBody JSON encrypted with CryptoEncoder,
 * with the encrypted {errorCode, status, data: [{id, dt, sunsign, type, lang, horoscope, updateTime}]}:
 * the texts of the requested sign from its data file star_server.json, in every language it has,
 * for the requested type (today, tomorrow, week, month, year) or, with no type, for all of them.
 * Each entry's dt is the first day of its period, counted from the request's dt (yyyy-MM-dd).
 * An unknown sign or type, or an unreadable body, gets errorCode 1.
 */
public class StarServer {
    /** The key the app's interceptors use. */
    static final String KEY = "ENCRYPT_KEY_PLACEHOLDER";
    private static HttpServer server;

    /** Starts the server on the port (0 picks a free one) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        final JsonObject data = Exchanges.loadJson("star_server.json");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/getSunsigns", exchange -> handle(exchange, data));
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange, JsonObject data) throws IOException {
        JsonObject reply;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                throw new IllegalArgumentException("POST only");
            }
            JsonObject request = Exchanges.readEncrypted(exchange, KEY);
            reply = answer(data, Exchanges.string(request, "sunsign"), Exchanges.string(request, "type"),
                    Exchanges.string(request, "dt"));
        } catch (RuntimeException e) {
            reply = error(e.getMessage());
        }
        Exchanges.sendEncrypted(exchange, reply, KEY);
    }

    /** The plain reply to one request. */
    static JsonObject answer(JsonObject data, String sunsign, String type, String dt) {
        JsonObject sign = data.getAsJsonObject("sunsigns").getAsJsonObject(sunsign.toLowerCase(Locale.US));
        if (sign == null) {
            return error("unknown sunsign " + sunsign);
        }
        if (!type.isEmpty() && !sign.has(type)) {
            return error("unknown type " + type);
        }
        LocalDate day;
        try {
            day = dt.isEmpty() ? LocalDate.now() : LocalDate.parse(dt);
        } catch (DateTimeParseException e) {
            return error("bad dt " + dt);
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        JsonArray entries = new JsonArray();
        for (Map.Entry<String, com.google.gson.JsonElement> period : sign.entrySet()) {
            if (!type.isEmpty() && !type.equals(period.getKey())) {
                continue;
            }
            for (Map.Entry<String, com.google.gson.JsonElement> text : period.getValue().getAsJsonObject().entrySet()) {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", entries.size() + 1);
                entry.addProperty("dt", periodStart(day, period.getKey()).toString());
                entry.addProperty("sunsign", sunsign.toLowerCase(Locale.US));
                entry.addProperty("type", period.getKey());
                entry.addProperty("lang", text.getKey());
                entry.addProperty("horoscope", text.getValue().getAsString());
                entry.addProperty("updateTime", now);
                entries.add(entry);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("errorCode", 0);
        reply.addProperty("status", "success");
        reply.add("data", entries);
        return reply;
    }

    private static LocalDate periodStart(LocalDate day, String type) {
        switch (type) {
            case "tomorrow":
                return day.plusDays(1);
            case "week":
                return day.with(DayOfWeek.MONDAY);
            case "month":
                return day.withDayOfMonth(1);
            case "year":
                return day.withDayOfYear(1);
            default:
                return day;
        }
    }

    private static JsonObject error(String status) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errorCode", 1);
        reply.addProperty("status", status);
        return reply;
    }
}
