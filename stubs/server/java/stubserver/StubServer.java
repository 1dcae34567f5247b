/*
 * Stub server: a small working replacement, on 127.0.0.1, for the app's backend (base URL
 * https://api.example/ in RetrofitManager) and for the Baidu look-ups its SDK stand-ins make. Not
 * the real backend. It reads its lists from stubs/server/data.json, answers in the app's
 * {code, msg, timestamp, data} envelope (Baidu's look-ups in {result:{error}, content}), checks
 * every form's "sig" with RequestHelper's algorithm and secret, answers 401 to a token that is not
 * a logged-in user's and where a request needs a user and has none, logs a user in from a WeChat code, keeps each
 * user's VIP status (unpaid at first) and creates orders for a price id.
 * Settings: -Dstub.port (default 18089), -Dstub.data (default stubs/server/data.json).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Each request enters handle, which drops the path's leading slash and passes it to baidu when it
 * starts with baidu/, to api for a POST, and otherwise builds a 404 envelope. Gson turns the
 * result into JSON that is sent with HTTP status 200, so failures show only in the body's code or
 * error field. The data object is parsed once in the constructor and only read afterwards, while
 * usersByToken and usersByCode are filled together in login and shared by the pool's four threads.
 * The constructor already starts listening, so port, user and stop work as soon as it returns.
 */
public class StubServer {
    /** The secret RequestHelper signs with. */
    private static final String APP_SECRET = "YOUR_APP_SECRET";
    private static final double EARTH_RADIUS = 6378137;

    /** A logged-in user; vipStatus 0 is VIP, 1 is not. */
    public static class User {
        public final String id;
        public final String token;
        public final String nickName;
        public final String headImg;
        public volatile int vipStatus = 1;
        public final List<String> orders = new ArrayList<>();

        User(String id) {
            this.id = id;
            this.token = UUID.randomUUID().toString();
            this.nickName = "街景用户" + id;
            this.headImg = "http://img.example/head/" + id + ".png";
        }
    }

    private final JsonObject data;
    private final HttpServer server;
    private final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    private final Map<String, User> usersByCode = new ConcurrentHashMap<>();

    public StubServer(int port, String dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The logged-in user with this token, or null. */
    public User user(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        StubServer server = new StubServer(Integer.getInteger("stub.port", 18089),
                System.getProperty("stub.data", "stubs/server/data.json"));
        System.out.println("Stub server on http://127.0.0.1:" + server.port() + "/");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        Object answer;
        if (path.startsWith("baidu/")) {
            answer = baidu(path, query);
        } else if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            answer = api(path, form);
        } else {
            answer = envelope(404, "没有这个接口", null);
        }
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- the app's API: signed form POSTs ----

    private Map<String, Object> api(String path, Map<String, String> form) {
        String sig = form.remove("sig");
        if (sig == null || !sig.equals(sign(form))) {
            return envelope(400, "签名错误", null);
        }
        String token = form.getOrDefault("token", "");
        User user = user(token);
        if (!token.isEmpty() && user == null) {
            return expired();
        }
        switch (path) {
            case "api/address/index_address/get":
                return ok(map("address", streets("free_streets")));
            case "api/address/user_hometown_address/list":
                return ok(map("list", streets("hometown_streets")));
            case "api/vr/hot_street/list":
                return ok(map("list", streets("hot_streets")));
            case "api/vr/attractions/list":
                return ok(map("list", data.get("attractions")));
            case "api/vrcountry/list":
                return ok(cityList(form.getOrDefault("mycity", "")));
            case "api/vrcountry/list_province":
                JsonElement pages = data.getAsJsonObject("city_pages").get(form.getOrDefault("cityname", ""));
                return ok(map("list", pages == null ? new JsonArray() : pages));
            case "api/user/login/wechat":
                return login(form.get("code"));
            case "api/user/vipprice/info":
                return ok(map("prices", data.get("vip_prices"), "pay_channel", data.get("pay_channels")));
            case "api/user/vipuser/getstatus":
                return user == null ? expired() : ok(map("vip_info", map("status", user.vipStatus)));
            case "api/order/pay_order/ali_pay":
            case "api/order/pay_order/wechat_pay":
                return user == null ? expired() : order(user, form.get("price_id"), path.endsWith("wechat_pay"));
            default:
                return envelope(404, "没有这个接口", null);
        }
    }

    private Map<String, Object> login(String code) {
        if (code == null || code.isEmpty()) {
            return envelope(400, "缺少微信授权码", null);
        }
        User user = usersByCode.computeIfAbsent(code, c -> {
            User created = new User(String.valueOf(10000 + usersByCode.size()));
            usersByToken.put(created.token, created);
            return created;
        });
        return ok(map("token", user.token,
                "user_info", map("id", user.id, "nick_name", user.nickName, "head_img", user.headImg),
                "vip_info", map("status", user.vipStatus)));
    }

    private Map<String, Object> order(User user, String priceId, boolean wechat) {
        JsonObject price = null;
        for (JsonElement element : data.getAsJsonArray("vip_prices")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(priceId)) {
                price = element.getAsJsonObject();
            }
        }
        if (price == null) {
            return envelope(400, "套餐不存在", null);
        }
        String orderId = "SO" + System.currentTimeMillis() + user.orders.size();
        user.orders.add(orderId);
        String amount = price.get("money").getAsString();
        if (!wechat) {
            return ok(map("order", "out_trade_no=" + orderId + "&subject=" + price.get("name").getAsString()
                    + "&total_amount=" + amount));
        }
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        String nonce = UUID.randomUUID().toString().replace("-", "");
        return ok(map("pay_info", map("app_id", "YOUR_WX_APP_ID", "partner_id", "1900000000",
                "prepay_id", "wx" + orderId, "package_value", "Sign=WXPay", "nonce_str", nonce,
                "time_stamp", timeStamp, "sign", hmac(orderId + nonce + timeStamp))));
    }

    /** The city list; my_city is the entry named like the user's city, when there is one. */
    private Map<String, Object> cityList(String myCity) {
        JsonObject mine = null;
        for (JsonElement element : data.getAsJsonArray("cities")) {
            JsonObject city = element.getAsJsonObject();
            if (city.get("type").getAsInt() == 1 && !myCity.isEmpty() && myCity.startsWith(city.get("name").getAsString())) {
                mine = city;
            }
        }
        return map("my_city", mine, "list", data.get("cities"));
    }

    /** The streets named by uid in this list, in the app's free-street shape. */
    private List<Object> streets(String list) {
        List<Object> streets = new ArrayList<>();
        for (JsonElement uid : data.getAsJsonArray(list)) {
            JsonObject pano = panoramaBy("uid", uid.getAsString());
            streets.add(map("coordinate", pano.get("lng").getAsString() + "," + pano.get("lat").getAsString(),
                    "name", pano.get("name").getAsString(), "panorama_id", pano.get("pid").getAsString(),
                    "panorama_uid", pano.get("uid").getAsString(), "pitch_angle", pano.get("pitch").getAsString(),
                    "yaw_angle", pano.get("heading").getAsString()));
        }
        return streets;
    }

    // ---- Baidu's look-ups ----

    private Map<String, Object> baidu(String path, Map<String, String> query) {
        List<Object> content = new ArrayList<>();
        if (path.equals("baidu/suggestion")) {
            String keyword = query.getOrDefault("keyword", "");
            for (JsonElement element : data.getAsJsonArray("places")) {
                JsonObject place = element.getAsJsonObject();
                if (!keyword.isEmpty() && (place.get("name").getAsString().contains(keyword)
                        || place.get("address").getAsString().contains(keyword))) {
                    content.add(map("key", place.get("name"), "address", place.get("address"),
                            "lat", place.get("lat"), "lng", place.get("lng")));
                }
            }
            return map("result", map("error", 0), "content", content);
        }
        JsonObject pano = null;
        switch (query.getOrDefault("qt", "")) {
            case "point":
                pano = nearest(Double.parseDouble(query.get("x")), Double.parseDouble(query.get("y")),
                        Double.parseDouble(query.getOrDefault("r", "100000")));
                break;
            case "uid":
                pano = panoramaBy("uid", query.get("uid"));
                if (pano != null) {
                    content.add(map("poiinfo", map("PID", pano.get("pid"), "IID", pano.get("iid"), "UID", pano.get("uid"),
                            "X", mercX(pano), "Y", mercY(pano), "name", pano.get("name"),
                            "Dir", pano.get("heading"), "Pitch", pano.get("pitch"), "std_tag", pano.get("tag"))));
                }
                break;
            case "pid":
                pano = panoramaBy("pid", query.get("pid"));
                if (pano == null) {
                    pano = albumEntry(query.get("pid"));
                }
                break;
            case "walk":
                JsonObject from = panoramaBy("pid", query.get("pid"));
                pano = from == null ? null : nearestOther(from);
                break;
            case "album":
                JsonElement album = data.getAsJsonObject("albums").get(query.getOrDefault("pid", ""));
                for (JsonElement entry : album == null ? new JsonArray() : album.getAsJsonArray()) {
                    content.add(map("PID", entry.getAsJsonObject().get("pid"), "name", entry.getAsJsonObject().get("name")));
                }
                return map("result", map("error", content.isEmpty() ? 404 : 0), "content", content);
            default:
                break;
        }
        if (pano == null) {
            return map("result", map("error", 404), "content", content);
        }
        if (content.isEmpty()) {
            String pid = query.get("qt").equals("pid") ? query.get("pid") : pano.get("pid").getAsString();
            content.add(map("ID", pid, "Mode", "day", "Rname", pano.get("name"), "X", mercX(pano), "Y", mercY(pano)));
        }
        return map("result", map("error", 0), "content", content);
    }

    private JsonObject panoramaBy(String field, String value) {
        for (JsonElement element : data.getAsJsonArray("panoramas")) {
            JsonObject pano = element.getAsJsonObject();
            if (value != null && !value.isEmpty() && value.equals(pano.get(field).getAsString())) {
                return pano;
            }
        }
        return null;
    }

    /** An indoor panorama of some album, by its pid, with its place's coordinates. */
    private JsonObject albumEntry(String pid) {
        for (Map.Entry<String, JsonElement> album : data.getAsJsonObject("albums").entrySet()) {
            for (JsonElement element : album.getValue().getAsJsonArray()) {
                if (element.getAsJsonObject().get("pid").getAsString().equals(pid)) {
                    JsonObject entry = panoramaBy("pid", album.getKey()).deepCopy();
                    entry.add("name", element.getAsJsonObject().get("name"));
                    return entry;
                }
            }
        }
        return null;
    }

    /** Walking from a panorama: the nearest other one, within 5 km. */
    private JsonObject nearestOther(JsonObject from) {
        JsonObject best = null;
        double bestDistance = 5000;
        for (JsonElement element : data.getAsJsonArray("panoramas")) {
            JsonObject pano = element.getAsJsonObject();
            double distance = Math.hypot(mercX(pano) - mercX(from), mercY(pano) - mercY(from));
            if (pano != from && distance <= bestDistance) {
                best = pano;
                bestDistance = distance;
            }
        }
        return best;
    }

    /** The panorama nearest to the Mercator point, within r metres. */
    private JsonObject nearest(double x, double y, double r) {
        JsonObject best = null;
        double bestDistance = r;
        for (JsonElement element : data.getAsJsonArray("panoramas")) {
            JsonObject pano = element.getAsJsonObject();
            double distance = Math.hypot(mercX(pano) - x, mercY(pano) - y);
            if (distance <= bestDistance) {
                best = pano;
                bestDistance = distance;
            }
        }
        return best;
    }

    private static long mercX(JsonObject pano) {
        return (long) (EARTH_RADIUS * Math.toRadians(pano.get("lng").getAsDouble()));
    }

    private static long mercY(JsonObject pano) {
        return (long) (EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(pano.get("lat").getAsDouble()) / 2)));
    }

    // ---- shared ----

    /** RequestHelper's signature: HMAC-SHA1 over the sorted "k=v" pairs joined by "&", in hex. */
    static String sign(Map<String, String> form) {
        StringBuilder source = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(form).entrySet()) {
            if (source.length() > 0) {
                source.append('&');
            }
            source.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return hmac(source.toString());
    }

    private static String hmac(String source) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(APP_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(source.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> ok(Object data) {
        return envelope(200, "success", data);
    }

    private static Map<String, Object> expired() {
        return envelope(401, "登录已失效，请重新登录", null);
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        return map("code", code, "msg", msg, "timestamp", System.currentTimeMillis() / 1000, "data", data);
    }
}
