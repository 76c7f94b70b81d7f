// Stand-in backend (stubs/server) for the app's real server, which can't be had: the HTTP side and the router.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A small HTTP server on 127.0.0.1 that answers the app's ApiService paths (POST app/..., form field "params" holding
 * the JSON object that ApiClient.buildParams makes) with {return_code, return_msg, return_data}, from a {@link Store}.
 * Each path is one handler in {@link Routes}. Start: {@code new StandInServer(0).start()} (a free port) or
 * {@code java -cp ... server.ServerMain 8080}.
 */
public class StandInServer {

    /** A refusal: its code and message go back as return_code and return_msg. */
    public static class ApiError extends Exception {
        final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public interface Handler {
        Object handle(Req q) throws ApiError;
    }

    /** One request: its path, its params and the user its token names. */
    public static class Req {
        final String path;
        final JsonObject params;
        final Store store;

        Req(String path, JsonObject params, Store store) {
            this.path = path;
            this.params = params;
            this.store = store;
        }

        /** The first of the keys that holds a non-empty value, else null. */
        public String str(String... keys) {
            for (String key : keys) {
                JsonElement e = params.get(key);
                if (e != null && !e.isJsonNull()) {
                    String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
                    if (!s.isEmpty()) return s;
                }
            }
            return null;
        }

        public String need(String... keys) throws ApiError {
            String s = str(keys);
            if (s == null) throw new ApiError(Codes.BAD_PARAM, "缺少参数 " + keys[0]);
            return s;
        }

        /** "1" (or "true") turns a mark on; "0", "2" or anything else turns it off. */
        public boolean on(String key) {
            String s = str(key);
            return "1".equals(s) || "true".equals(s);
        }

        public int page() {
            try {
                return Math.max(1, Integer.parseInt(str("page", "page_no", "pageNo") == null ? "1" : str("page", "page_no", "pageNo")));
            } catch (NumberFormatException e) {
                return 1;
            }
        }

        public int size() {
            int size = path.startsWith("app/chatroom/") ? 20 : store.pageSize; // the chatroom server's pages hold twenty: the radio lists end paging at <= 10 rows
            try {
                String s = str("page_size", "pagesize", "pageSize");
                return s == null ? size : Math.max(1, Integer.parseInt(s));
            } catch (NumberFormatException e) {
                return size;
            }
        }

        /** The user the token names, or null when there is no token or nobody has it. */
        public String optUid() {
            String token = str("token");
            JsonObject user = token == null ? null : store.findBy("users", "token", token);
            return user == null ? null : Store.string(user, "uid");
        }

        /** The signed-in user: a missing token is refused with 1008, an unknown one with 2003 ('log in again'). */
        public String uid() throws ApiError {
            String token = str("token");
            if (token == null) throw new ApiError(Codes.NOT_LOGGED_IN, "请先登录");
            String uid = optUid();
            if (uid == null) throw new ApiError(Codes.TOKEN_EXPIRED, "登录已失效，请重新登录");
            return uid;
        }

        public JsonObject user() throws ApiError {
            return store.find("users", uid());
        }
    }

    /** The codes the app's code reads. */
    public static final class Codes {
        public static final String OK = "200";
        public static final String NOT_LOGGED_IN = "1008";
        public static final String TOKEN_EXPIRED = "2003";
        public static final String BAD_PARAM = "1001";
        public static final String BAD_MOBILE = "1002";
        public static final String BAD_CODE = "1003";
        public static final String NOT_FOUND = "1004";
        public static final String NOT_ALLOWED = "1005";
        public static final String NOT_ENOUGH = "1006";
        public static final String UNPAID = "3001";

        private Codes() {
        }
    }

    private static volatile boolean paymentsSucceed;

    /** Payments (WeChat, Alipay, balance) answer unpaid unless a test turns this on. */
    public static void setPaymentsSucceed(boolean succeed) {
        paymentsSucceed = succeed;
    }

    public static boolean paymentsSucceed() {
        return paymentsSucceed;
    }

    static final Gson GSON = new Gson();

    final Store store;
    final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> rawAnswers = new ConcurrentHashMap<>();
    private final List<String> received = Collections.synchronizedList(new ArrayList<String>());
    private final int wantedPort;
    private HttpServer http;

    public StandInServer(int port) throws IOException {
        this(port, null);
    }

    /** port 0 picks a free one; seedPath null reads stubs/server/seed.json. */
    public StandInServer(int port, String seedPath) throws IOException {
        this.wantedPort = port;
        this.store = Store.load(seedPath);
        Routes.install(this);
    }

    public void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The paths this server answers. */
    public java.util.Set<String> paths() {
        return new java.util.TreeSet<>(routes.keySet());
    }

    public synchronized StandInServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", wantedPort), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The base URL to give ApiClient.setBaseUrl. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + (http == null ? wantedPort : getPort()) + "/"; // not started: the port it will take
    }

    /** The code sent to a phone number (what the user reads from the SMS). */
    public String codeSentTo(String mobile) {
        synchronized (store) {
            return store.codes.get(mobile);
        }
    }

    /** A test's own call: gives the user this balance (and_account, e.g. "100.00"); seed users start with none. */
    public void setBalance(String uid, String money) {
        synchronized (store) {
            store.find("users", uid).addProperty("and_account", money);
        }
    }

    /** A test's own call: gives the user this many feathers (point). */
    public void setPoints(String uid, int points) {
        synchronized (store) {
            store.find("users", uid).addProperty("point", String.valueOf(points));
        }
    }

    /** Paths and params received, in order ("app/x {json}"). */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** A test's own fault: the next request to path gets this body as it is (e.g. a malformed answer). */
    public void answerNextRaw(String path, String body) {
        rawAnswers.put(path, body);
    }

    /** The answer to one call, as a JSON text (also used without HTTP). */
    public String answer(String path, JsonObject params) {
        received.add(path + " " + params);
        String raw = rawAnswers.remove(path);
        if (raw != null) return raw;
        Handler handler = routes.get(path);
        JsonObject out = new JsonObject();
        if (handler == null) {
            out.addProperty("return_code", "404");
            out.addProperty("return_msg", "stand-in server does not serve " + path);
            out.add("return_data", JsonNull.INSTANCE);
            return out.toString();
        }
        try {
            Object data = handler.handle(new Req(path, params, store));
            out.addProperty("return_code", Codes.OK);
            out.addProperty("return_msg", "success");
            out.add("return_data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        } catch (ApiError e) {
            out.addProperty("return_code", e.code);
            out.addProperty("return_msg", e.getMessage());
            out.add("return_data", JsonNull.INSTANCE);
        }
        return out.toString();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("files/")) {
                serveFile(ex, path.substring("files/".length()));
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (path.isEmpty() && type != null && type.startsWith("multipart/form-data")) {
                upload(ex, type, readAll(ex.getRequestBody()));
                return;
            }
            Map<String, String> form = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), form);
            JsonObject params = new JsonObject();
            String p = form.get("params");
            if (p != null && !p.isEmpty()) {
                JsonElement parsed = JsonParser.parseString(p);
                if (parsed.isJsonObject()) params = parsed.getAsJsonObject();
            }
            for (Map.Entry<String, String> f : form.entrySet()) {
                if (!"params".equals(f.getKey()) && !params.has(f.getKey())) params.addProperty(f.getKey(), f.getValue());
            }
            boolean served = routes.containsKey(path) || rawAnswers.containsKey(path);
            byte[] body = answer(path, params).getBytes(StandardCharsets.UTF_8);
            if (!served) System.err.println("stand-in server: not served: " + path);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(served ? 200 : 404, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (RuntimeException e) {
            byte[] body = ("{\"return_code\":\"500\",\"return_msg\":\"" + e.getClass().getSimpleName() + "\"}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } finally {
            ex.close();
        }
    }

    /** A stored file's bytes (GET files/KEY): what was uploaded under KEY, or a seed file's content. */
    private void serveFile(HttpExchange ex, String key) throws IOException {
        byte[] body;
        synchronized (store) {
            body = store.blobs.get(key);
            JsonObject seeded = store.findBy("files", "file_name", key);
            if (body == null && seeded != null && seeded.has("content")) {
                body = seeded.get("content").getAsString().getBytes(StandardCharsets.UTF_8);
            }
        }
        send(ex, body == null ? 404 : 200, "application/octet-stream", body == null ? new byte[0] : body);
    }

    /**
     * Qiniu's form upload as the Qiniu SDK sends it when its zone names this server (POST /, multipart fields token,
     * key, file): a token the server handed out (app/blog/getUploadToken) stores the file under key.
     */
    private void upload(HttpExchange ex, String type, byte[] body) throws IOException {
        Map<String, byte[]> parts = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find() || name.start() > head) continue;
            String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
        }
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null;
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : null;
        JsonObject out = new JsonObject();
        int code;
        synchronized (store) {
            if (token == null || !store.uploadTokens.contains(token)) {
                code = 401;
                out.addProperty("error", "bad token");
            } else if (key == null || !parts.containsKey("file")) {
                code = 400;
                out.addProperty("error", "file or key missing");
            } else {
                store.blobs.put(key, parts.get("file"));
                code = 200;
                out.addProperty("key", key);
                out.addProperty("hash", Integer.toHexString(java.util.Arrays.hashCode(parts.get("file"))));
            }
        }
        ex.getResponseHeaders().set("X-Reqid", "stand-in-" + System.nanoTime());
        send(ex, code, "application/json", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) out.add(e);
        return out;
    }
}
