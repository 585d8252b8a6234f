package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the quiz service (module_quizs' QuizesNetApi), on 127.0.0.1. It answers
 * POST /quizs/getQuizsInfo from its data file quizs_server.json: the tabs offered in the request's
 * country (or the default ones), and, for a non-empty tab, the page currentPage (from 1) of that
 * tab's quizzes that are offered in the country. A tab the country does not have gets errorCode 1.
 */
public class QuizsServer {
    private static final Gson GSON = new Gson();
    private static HttpServer server;

    /** Starts the server on the port (0 picks a free one) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        final JsonObject data = Exchanges.loadJson("quizs_server.json");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/quizs/getQuizsInfo", exchange -> handle(exchange, data));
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
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply = error(2);
        } else {
            JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            reply = answer(data, Exchanges.string(request, "country"), Exchanges.string(request, "tab"),
                    request.has("currentPage") ? request.get("currentPage").getAsInt() : 1);
        }
        byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        Exchanges.send(exchange, 200, "application/json; charset=utf-8", body);
    }

    /** The reply for one request, as the app reads it: {errorCode, data: {tabs, dataBean}}. */
    static JsonObject answer(JsonObject data, String country, String tab, int currentPage) {
        JsonObject tabsByCountry = data.getAsJsonObject("tabs");
        JsonArray tabs = tabsByCountry.has(country) ? tabsByCountry.getAsJsonArray(country)
                : tabsByCountry.getAsJsonArray("default");
        JsonObject result = new JsonObject();
        result.add("tabs", tabs);
        if (!tab.isEmpty()) {
            if (!tabs.contains(new JsonPrimitive(tab))) {
                return error(1);
            }
            JsonArray offered = new JsonArray();
            JsonArray all = data.getAsJsonObject("quizzes").getAsJsonArray(tab);
            for (JsonElement element : all) {
                JsonObject quiz = element.getAsJsonObject();
                if (!quiz.has("countries") || quiz.getAsJsonArray("countries").contains(new JsonPrimitive(country))) {
                    JsonObject copy = quiz.deepCopy();
                    copy.remove("countries");
                    offered.add(copy);
                }
            }
            int pageSize = data.get("pageSize").getAsInt();
            int page = Math.max(currentPage, 1);
            JsonArray tqs = new JsonArray();
            for (int i = (page - 1) * pageSize; i < Math.min(page * pageSize, offered.size()); i++) {
                tqs.add(offered.get(i));
            }
            JsonObject dataBean = new JsonObject();
            dataBean.addProperty("tab", tab);
            dataBean.addProperty("currentPage", page);
            dataBean.addProperty("totalSize", offered.size());
            dataBean.add("tqs", tqs);
            result.add("dataBean", dataBean);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("errorCode", 0);
        reply.add("data", result);
        return reply;
    }

    private static JsonObject error(int code) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errorCode", code);
        return reply;
    }
}
