package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

/**
 * Stand-in for the palm services, on 127.0.0.1: the image and order API (AppConstants.handApiBaseUrl)
 * and the palm point service (AppConstants.handServiceBaseUrl) in one server. Paths are matched by
 * their ending, so a base URL with a path prefix works too.
 * <ul>
 * <li>POST api/tools/images (form image = Base64 picture, type) gives {url, thumb_url, res_id}: the
 * picture is kept and served at url; a body that is no picture gives {} (no url).</li>
 * <li>POST hand/uploadImgUrl (JSON business, url) fetches the picture at url and finds the palm in
 * it: {code 0, data {id}}, or {code 1, msg} when the picture has no hand.</li>
 * <li>GET hand/polling?id= gives {code 1, data: the palm points} ({code -1} for an unknown id).</li>
 * <li>GET data.imgUrl gives the palm picture as PNG; all the points are in its pixels.</li>
 * <li>POST api/orders (form channel, extend_info, product_id, special_info = {"data": points})
 * gives {order_id}, or {} when special_info holds no complete points.</li>
 * <li>GET api/results/detain/{order_id} gives the analysis: shou_xiang.tag, ping_fen, score.</li>
 * </ul>
 * How the points come from the picture (no real palm reading: plain rules over its pixels):
 * <ul>
 * <li>Background is the median colour of the top row and the two side columns; a pixel is hand
 * when its red, green and blue differ from it by more than 60 in sum. The hand box spans the rows
 * and columns holding hand pixels (at least 2% of the row or column); less than 8% hand pixels
 * means no hand.</li>
 * <li>The top 40% of the box is the finger zone, the rest the palm (palm points: 0 = bottom right,
 * 1 = top left). The fingers stand away from the thumb: when the finger zone's hand pixels lie
 * left of the box's middle on average, the thumb is on the right: a left hand (isLeft true),
 * fingers little, ring, middle, index from left to right; otherwise a right hand, in the mirrored
 * order. The thumb side's 15% of the width is left
 * out. Each finger's tip is the first row, from the top of its quarter of the rest, that is at
 * least 30% hand; its base is the palm's top.</li>
 * <li>Lines lie on the darkest rows (columns for the life line) of hand pixels, five points each:
 * heart line (AL) in the palm's top 30%, from the little finger's side; head line (WL) in the next
 * 30%, from the thumb's side; life line (LL) down the thumb's side from a tenth below the palm's
 * top. The darker a line's band is at its darkest row than on the whole (contrast, 64 levels = 1),
 * the longer the line: heart 35% to 100% of the palm width, head 55% to 95%, life 30% to 100% of
 * the palm height below its start (the life line's band is the palm's lowest 40%).</li>
 * <li>palm.score is the share of hand pixels in the palm.</li>
 * </ul>
 * How the analysis comes from the points: r = palm height / width, f = middle finger length /
 * palm height. r below 1.0: f below 0.45 earth (土形手), else metal (金形手); otherwise f below 0.45
 * fire (火形手), below 0.58 wood (木形手), else water (水形手). Scores run from 60 to 99: life line
 * height / palm height against 0.9, head and heart line widths / palm width against 0.8, fingers by
 * how near index / ring length is to 1, palm by palm.score; the total is their mean, level A from
 * 90, B from 75, else C.
 */
public class HandServer {
    private static final int TOLERANCE = 60;
    private static final Gson GSON = new Gson();

    private static HttpServer server;
    private static ExecutorService executor;
    private static final AtomicLong ids = new AtomicLong();
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> palms = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> palmPictures = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> orders = new ConcurrentHashMap<>();

    /** Starts the server on the port (0 picks a free one) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", HandServer::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** Runs the server alone: the port is the first argument (default 0). */
    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("hand server on http://127.0.0.1:" + port + "/");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String self = "http://" + exchange.getRequestHeaders().getFirst("Host");
            byte[] body = exchange.getRequestBody().readAllBytes();
            boolean post = "POST".equals(exchange.getRequestMethod());
            if (post && path.endsWith("/api/tools/images")) {
                send(exchange, 200, upload(form(body), self));
            } else if (!post && path.startsWith("/files/")) {
                sendBytes(exchange, files.get(name(path)), "image/jpeg");
            } else if (post && path.endsWith("/hand/uploadImgUrl")) {
                send(exchange, 200, palmId(GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class), self));
            } else if (!post && path.endsWith("/hand/polling")) {
                String id = form(exchange.getRequestURI().getRawQuery() == null ? new byte[0]
                        : exchange.getRequestURI().getRawQuery().getBytes(StandardCharsets.UTF_8)).get("id");
                JsonObject answer = new JsonObject();
                JsonObject palm = id == null ? null : palms.get(id);
                answer.addProperty("code", palm == null ? -1 : 1);
                answer.add("data", palm);
                send(exchange, 200, answer);
            } else if (!post && path.startsWith("/hand/points/")) {
                sendBytes(exchange, palmPictures.get(name(path)), "image/png");
            } else if (post && path.endsWith("/api/orders")) {
                send(exchange, 200, order(form(body)));
            } else if (!post && path.contains("/api/results/detain/")) {
                JsonObject result = orders.get(path.substring(path.lastIndexOf('/') + 1));
                if (result == null) {
                    sendBytes(exchange, null, null);
                } else {
                    send(exchange, 200, result);
                }
            } else {
                sendBytes(exchange, null, null);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        }
    }

    private static JsonObject upload(Map<String, String> form, String self) {
        JsonObject answer = new JsonObject();
        byte[] data;
        try {
            data = Base64.getDecoder().decode(form.getOrDefault("image", ""));
        } catch (IllegalArgumentException e) {
            return answer;
        }
        if (picture(data) == null) {
            return answer;
        }
        String id = "img" + ids.incrementAndGet();
        files.put(id, data);
        answer.addProperty("url", self + "/files/" + id + ".jpg");
        answer.addProperty("thumb_url", self + "/files/" + id + ".jpg");
        answer.addProperty("res_id", id);
        return answer;
    }

    private static JsonObject palmId(JsonObject request, String self) throws IOException {
        JsonObject answer = new JsonObject();
        BufferedImage image = null;
        if (request != null && request.has("url")) {
            try (InputStream in = new URL(request.get("url").getAsString()).openStream()) {
                image = picture(in.readAllBytes());
            } catch (IOException e) {
                image = null;
            }
        }
        JsonObject palm = image == null ? null : findPalm(image);
        if (palm == null) {
            answer.addProperty("code", 1);
            answer.addProperty("msg", image == null ? "no picture" : "no hand found");
            return answer;
        }
        String id = "palm" + ids.incrementAndGet();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        palmPictures.put(id, png.toByteArray());
        palm.addProperty("imgUrl", self + "/hand/points/" + id + ".png");
        palms.put(id, palm);
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        answer.addProperty("code", 0);
        answer.add("data", data);
        return answer;
    }

    private static JsonObject order(Map<String, String> form) {
        JsonObject answer = new JsonObject();
        JsonObject special = GSON.fromJson(form.getOrDefault("special_info", "{}"), JsonObject.class);
        JsonElement data = special == null ? null : special.get("data");
        if (data == null || !data.isJsonObject()) {
            return answer;
        }
        JsonObject result;
        try {
            result = analyse(data.getAsJsonObject());
        } catch (RuntimeException incomplete) {
            return answer;
        }
        String id = "order" + ids.incrementAndGet();
        orders.put(id, result);
        answer.addProperty("order_id", id);
        return answer;
    }

    /** The palm points of the picture, or null when it holds no hand (see the class comment). */
    static JsonObject findPalm(BufferedImage image) {
        int w = image.getWidth();
        int h = image.getHeight();
        int[] border = new int[w + 2 * h];
        int n = 0;
        for (int x = 0; x < w; x++) {
            border[n++] = image.getRGB(x, 0);
        }
        for (int y = 0; y < h; y++) {
            border[n++] = image.getRGB(0, y);
            border[n++] = image.getRGB(w - 1, y);
        }
        int background = median(border, n);
        boolean[][] hand = new boolean[h][w];
        int total = 0;
        int[] rows = new int[h];
        int[] cols = new int[w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (distance(image.getRGB(x, y), background) > TOLERANCE) {
                    hand[y][x] = true;
                    rows[y]++;
                    cols[x]++;
                    total++;
                }
            }
        }
        if (total < w * h * 0.08) {
            return null;
        }
        int left = first(cols, h * 0.02), right = last(cols, h * 0.02);
        int top = first(rows, w * 0.02), bottom = last(rows, w * 0.02);
        if (left < 0 || top < 0 || right - left < 8 || bottom - top < 8) {
            return null;
        }
        int bw = right - left + 1;
        int bh = bottom - top + 1;
        int palmTop = top + bh * 4 / 10;
        long fingerMass = 0;
        long fingerX = 0;
        for (int y = top; y < palmTop; y++) {
            for (int x = left; x <= right; x++) {
                if (hand[y][x]) {
                    fingerMass++;
                    fingerX += x;
                }
            }
        }
        boolean isLeft = fingerMass > 0 && fingerX < fingerMass * (left + right) / 2;
        int palmLeft = isLeft ? left : left + bw * 15 / 100;
        int palmRight = isLeft ? right - bw * 15 / 100 : right;
        int pw = palmRight - palmLeft;
        int ph = bottom - palmTop;

        JsonObject palm = new JsonObject();
        palm.addProperty("isLeft", isLeft);
        palm.add("hand", points(new int[]{left, right, right, left}, new int[]{top, top, bottom, bottom}));
        JsonObject palmBox = points(new int[]{palmRight, palmLeft}, new int[]{bottom, palmTop});
        palmBox.addProperty("score", count(hand, palmLeft, palmTop, palmRight + 1, bottom + 1) / (double) ((pw + 1) * (ph + 1)));
        palm.add("palm", palmBox);

        String[] names = {"index", "middle", "ring", "little"};
        JsonObject fingers = new JsonObject();
        for (int i = 0; i < 4; i++) {
            int column = isLeft ? 3 - i : i;
            int x0 = palmLeft + pw * column / 4;
            int x1 = palmLeft + pw * (column + 1) / 4;
            int tip = palmTop;
            for (int y = top; y < palmTop; y++) {
                if (count(hand, x0, y, x1, y + 1) >= (x1 - x0) * 0.3) {
                    tip = y;
                    break;
                }
            }
            int cx = (x0 + x1) / 2;
            fingers.add(names[i], points(new int[]{cx, cx}, new int[]{tip, palmTop}));
        }
        palm.add("fingers", fingers);

        JsonObject lines = new JsonObject();
        int heartEnd = palmTop + ph * 3 / 10;
        int headEnd = palmTop + ph * 6 / 10;
        double heartContrast = contrast(image, hand, palmLeft, palmRight, palmTop, heartEnd);
        lines.add("AL", line(image, hand, palmLeft, palmRight, palmTop, heartEnd, 0.35 + 0.65 * heartContrast, !isLeft));
        double headContrast = contrast(image, hand, palmLeft, palmRight, heartEnd, headEnd);
        lines.add("WL", line(image, hand, palmLeft, palmRight, heartEnd, headEnd, 0.55 + 0.4 * headContrast, isLeft));
        double lifeContrast = contrast(image, hand, palmLeft, palmRight, headEnd, bottom);
        lines.add("LL", lifeLine(image, hand, palmLeft, palmRight, palmTop, bottom, 0.3 + 0.7 * lifeContrast, isLeft));
        palm.add("lines", lines);
        return palm;
    }

    /**
     * Five points across the band over the given share of the palm width, from its right side when
     * fromRight, else from its left; each on the darkest hand row near it.
     */
    private static JsonObject line(BufferedImage image, boolean[][] hand, int x0, int x1, int y0, int y1,
                                   double share, boolean fromRight) {
        int[] xs = new int[5];
        int[] ys = new int[5];
        int length = (int) ((x1 - x0) * Math.min(1.0, share));
        int start = fromRight ? x1 - length : x0;
        for (int i = 0; i < 5; i++) {
            xs[i] = start + length * i / 4;
            ys[i] = darkestRow(image, hand, xs[i] - length / 8, xs[i] + length / 8 + 1, y0, y1);
        }
        return points(xs, ys);
    }

    /**
     * Five points down the thumb side of the palm, from a tenth below its top over the given share
     * of the rest; each on the darkest hand column near it.
     */
    private static JsonObject lifeLine(BufferedImage image, boolean[][] hand, int x0, int x1, int y0, int y1,
                                       double share, boolean isLeft) {
        int[] xs = new int[5];
        int[] ys = new int[5];
        int width = x1 - x0;
        int top = y0 + (y1 - y0) / 10;
        int length = (int) ((y1 - top) * Math.min(1.0, share));
        int from = isLeft ? x1 - width * 4 / 10 : x0 + width / 10;
        for (int i = 0; i < 5; i++) {
            ys[i] = top + length * i / 4;
            xs[i] = darkestColumn(image, hand, from, from + width * 3 / 10, ys[i]);
        }
        return points(xs, ys);
    }

    private static int darkestRow(BufferedImage image, boolean[][] hand, int x0, int x1, int y0, int y1) {
        int best = (y0 + y1) / 2;
        double darkest = Double.MAX_VALUE;
        for (int y = y0; y < y1; y++) {
            double mean = meanLuma(image, hand, x0, y, x1, y + 1);
            if (mean < darkest) {
                darkest = mean;
                best = y;
            }
        }
        return best;
    }

    private static int darkestColumn(BufferedImage image, boolean[][] hand, int x0, int x1, int y) {
        int row = Math.min(Math.max(y, 0), hand.length - 1);
        int best = (x0 + x1) / 2;
        double darkest = Double.MAX_VALUE;
        for (int x = x0; x < x1; x++) {
            double mean = meanLuma(image, hand, x, row, x + 1, row + 1);
            if (mean < darkest) {
                darkest = mean;
                best = x;
            }
        }
        return best;
    }

    /** How much darker the band's darkest row is than the band, 0..1. */
    private static double contrast(BufferedImage image, boolean[][] hand, int x0, int x1, int y0, int y1) {
        double band = meanLuma(image, hand, x0, y0, x1, y1);
        int darkest = darkestRow(image, hand, x0, x1, y0, y1);
        double row = meanLuma(image, hand, x0, darkest, x1, darkest + 1);
        if (band == Double.MAX_VALUE || row == Double.MAX_VALUE) {
            return 0;
        }
        return Math.max(0, Math.min(1, (band - row) / 64.0));
    }

    /** Mean brightness of the hand pixels in the area; MAX_VALUE when it has none. */
    private static double meanLuma(BufferedImage image, boolean[][] hand, int x0, int y0, int x1, int y1) {
        double sum = 0;
        int n = 0;
        for (int y = Math.max(0, y0); y < Math.min(y1, hand.length); y++) {
            for (int x = Math.max(0, x0); x < Math.min(x1, hand[0].length); x++) {
                if (hand[y][x]) {
                    int rgb = image.getRGB(x, y);
                    sum += 0.299 * ((rgb >> 16) & 0xff) + 0.587 * ((rgb >> 8) & 0xff) + 0.114 * (rgb & 0xff);
                    n++;
                }
            }
        }
        return n == 0 ? Double.MAX_VALUE : sum / n;
    }

    /** The analysis of the palm points (see the class comment). */
    static JsonObject analyse(JsonObject palm) {
        int[] px = ints(palm, "palm", "x");
        int[] py = ints(palm, "palm", "y");
        double pw = Math.max(1, Math.abs(px[0] - px[1]));
        double ph = Math.max(1, Math.abs(py[0] - py[1]));
        JsonObject fingers = palm.getAsJsonObject("fingers");
        double middle = py[1] - fingers.getAsJsonObject("middle").getAsJsonArray("y").get(0).getAsInt();
        double index = py[0] - fingers.getAsJsonObject("index").getAsJsonArray("y").get(0).getAsInt();
        double ring = py[0] - fingers.getAsJsonObject("ring").getAsJsonArray("y").get(0).getAsInt();
        double r = ph / pw;
        double f = middle / ph;
        String type;
        if (r < 1.0) {
            type = f < 0.45 ? "土形手" : "金形手";
        } else {
            type = f < 0.45 ? "火形手" : f < 0.58 ? "木形手" : "水形手";
        }
        int[] life = ints(palm, "lines", "LL", "y");
        int[] head = ints(palm, "lines", "WL", "x");
        int[] heart = ints(palm, "lines", "AL", "x");
        int lifeScore = scale(Math.abs(life[0] - life[life.length - 1]) / ph / 0.9);
        int headScore = scale(Math.abs(head[0] - head[head.length - 1]) / pw / 0.8);
        int heartScore = scale(Math.abs(heart[0] - heart[heart.length - 1]) / pw / 0.8);
        int fingerScore = scale(1 - Math.abs(1 - index / Math.max(1, ring)));
        int palmScore = scale(palm.getAsJsonObject("palm").get("score").getAsDouble());
        int total = Math.round((lifeScore + headScore + heartScore + fingerScore + palmScore) / 5f);

        JsonObject shouXiang = new JsonObject();
        shouXiang.addProperty("title", "hand type");
        shouXiang.addProperty("tag", type);
        JsonObject pingFen = new JsonObject();
        pingFen.addProperty("LL_Score", lifeScore);
        pingFen.addProperty("WL_Score", headScore);
        pingFen.addProperty("AL_Score", heartScore);
        pingFen.addProperty("BL_Score", palmScore);
        pingFen.addProperty("fingerScore", fingerScore);
        JsonObject score = new JsonObject();
        score.addProperty("title", "palm score");
        score.addProperty("score", total);
        score.addProperty("level", total >= 90 ? "A" : total >= 75 ? "B" : "C");
        JsonObject result = new JsonObject();
        result.add("shou_xiang", shouXiang);
        result.add("ping_fen", pingFen);
        result.add("score", score);
        return result;
    }

    private static int scale(double ratio) {
        return (int) Math.round(60 + 39 * Math.max(0, Math.min(1, ratio)));
    }

    private static int[] ints(JsonObject object, String... path) {
        JsonElement element = object;
        for (String name : path) {
            element = element.getAsJsonObject().get(name);
        }
        JsonArray array = element.getAsJsonArray();
        int[] values = new int[array.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = array.get(i).getAsInt();
        }
        return values;
    }

    private static JsonObject points(int[] xs, int[] ys) {
        JsonArray x = new JsonArray();
        JsonArray y = new JsonArray();
        for (int i = 0; i < xs.length; i++) {
            x.add(xs[i]);
            y.add(ys[i]);
        }
        JsonObject object = new JsonObject();
        object.add("x", x);
        object.add("y", y);
        return object;
    }

    private static int count(boolean[][] hand, int x0, int y0, int x1, int y1) {
        int n = 0;
        for (int y = Math.max(0, y0); y < Math.min(y1, hand.length); y++) {
            for (int x = Math.max(0, x0); x < Math.min(x1, hand[0].length); x++) {
                if (hand[y][x]) {
                    n++;
                }
            }
        }
        return n;
    }

    private static int first(int[] counts, double least) {
        for (int i = 0; i < counts.length; i++) {
            if (counts[i] >= least) {
                return i;
            }
        }
        return -1;
    }

    private static int last(int[] counts, double least) {
        for (int i = counts.length - 1; i >= 0; i--) {
            if (counts[i] >= least) {
                return i;
            }
        }
        return -1;
    }

    private static int median(int[] colours, int n) {
        int[] r = new int[n], g = new int[n], b = new int[n];
        for (int i = 0; i < n; i++) {
            r[i] = (colours[i] >> 16) & 0xff;
            g[i] = (colours[i] >> 8) & 0xff;
            b[i] = colours[i] & 0xff;
        }
        Arrays.sort(r);
        Arrays.sort(g);
        Arrays.sort(b);
        return (r[n / 2] << 16) | (g[n / 2] << 8) | b[n / 2];
    }

    private static int distance(int a, int b) {
        return Math.abs(((a >> 16) & 0xff) - ((b >> 16) & 0xff)) + Math.abs(((a >> 8) & 0xff) - ((b >> 8) & 0xff))
                + Math.abs((a & 0xff) - (b & 0xff));
    }

    private static BufferedImage picture(byte[] data) {
        try {
            return data.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(data));
        } catch (IOException e) {
            return null;
        }
    }

    private static String name(String path) {
        String last = path.substring(path.lastIndexOf('/') + 1);
        int dot = last.indexOf('.');
        return dot < 0 ? last : last.substring(0, dot);
    }

    private static Map<String, String> form(byte[] body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void sendBytes(HttpExchange exchange, byte[] data, String type) throws IOException {
        if (data == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        Exchanges.send(exchange, 200, type, data);
    }

    private static void send(HttpExchange exchange, int code, JsonObject answer) throws IOException {
        byte[] data = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        Exchanges.send(exchange, code, "application/json; charset=utf-8", data);
    }
}
