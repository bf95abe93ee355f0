// Stand-in for the shipper API server: JDK HttpServer answering the app's ShipperApi calls from in-memory state.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final int OK = 0, BAD = 400, NO_LOGIN = 401, NOT_FOUND = 404, STATE = 1001, NO_MONEY = 1002,
            BAD_PWD = 1003, NO_PWD = 1004, SMS_WRONG = 300019;

    private final HttpServer http;
    private final Map<String, Function<Req, Object>> routes = new LinkedHashMap<>();
    final Store store = new Store();

    private BackendServer(HttpServer http) {
        this.http = http;
        UserApi.mount(this);
        OrderApi.mount(this);
        AddressApi.mount(this);
        WalletApi.mount(this);
        http.createContext("/", this::serve);
    }

    public static BackendServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            h.setExecutor(Executors.newCachedThreadPool());
            BackendServer b = new BackendServer(h);
            h.start();
            System.out.println("Backend stand-in listening on http://127.0.0.1:" + port + "/");
            return b;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public HttpServer http() {
        return http;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
    }

    /** For the push stand-in: records a message-centre entry for the user with this phone; false when unknown. */
    public boolean addMessage(String phone, String title, String body, int category, String orderNo) {
        synchronized (store) {
            Store.User u = store.byPhone(phone);
            if (u == null) return false;
            store.message(u, title, body, category, o("orderNo", orderNo));
            return true;
        }
    }

    /** For the push stand-in: the phone of the user a login token belongs to, or null. */
    public String phoneOfToken(String token) {
        synchronized (store) {
            Store.User u = store.byToken(token);
            return u == null ? null : u.phone;
        }
    }

    /** Registers "METHOD path"; a path ending in "*" matches any rest. */
    void on(String method, String path, Function<Req, Object> h) {
        routes.put(method + " " + path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
        String key = ex.getRequestMethod() + " " + path;
        Function<Req, Object> h = routes.get(key);
        if (h == null) {
            for (Map.Entry<String, Function<Req, Object>> e : routes.entrySet()) {
                String k = e.getKey();
                if (k.endsWith("*") && key.startsWith(k.substring(0, k.length() - 1))) {
                    h = e.getValue();
                    break;
                }
            }
        }
        int code = OK;
        String msg = "success";
        Object result = null;
        try {
            if (h == null) throw new ApiError(NOT_FOUND, "接口不存在: " + key);
            Req r = new Req(ex, store, path);
            synchronized (store) {
                result = h.apply(r);
            }
            if (result instanceof Raw) {
                Raw raw = (Raw) result;
                ex.getResponseHeaders().set("Content-Type", raw.type);
                send(ex, raw.status, raw.body);
                System.out.println(key + " -> " + raw.status + " (" + raw.body.length + " bytes)");
                return;
            }
        } catch (ApiError e) {
            code = e.code;
            msg = e.getMessage();
            result = null;
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            msg = "服务器错误: " + e;
            result = null;
        }
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("message", msg);
        env.add("result", GSON.toJsonTree(result));
        System.out.println(key + " -> " + code + (code == OK ? "" : " " + msg));
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        send(ex, 200, GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A non-enveloped answer (object store, download, H5 page). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static ApiError err(int code, String msg) {
        return new ApiError(code, msg);
    }

    /** Builds a JsonObject from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) j.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return j;
    }

    static JsonArray arr(List<?> items) {
        return GSON.toJsonTree(items).getAsJsonArray();
    }

    static String str(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static long num(String s) {
        if (empty(s)) return 0;
        try {
            return Math.round(Double.parseDouble(s.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        if (pageSize <= 0) pageSize = 20;
        int from = Math.max(0, (Math.max(pageNum, 1) - 1) * pageSize);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    /** One request: query, urlencoded form, multipart parts or JSON body, plus the caller's token. */
    static final class Req {
        final HttpExchange ex;
        final Store store;
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final byte[] raw;
        JsonElement json;

        Req(HttpExchange ex, Store store, String path) throws IOException {
            this.ex = ex;
            this.store = store;
            this.path = path;
            raw = ex.getRequestBody().readAllBytes();
            parseForm(ex.getRequestURI().getRawQuery());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            ct = ct == null ? "" : ct;
            if (ct.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(raw, StandardCharsets.UTF_8));
            } else if (ct.startsWith("multipart/")) {
                parseMultipart(ct);
            } else if (raw.length > 0) {
                try {
                    json = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                } catch (RuntimeException ignored) {
                }
            }
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
                params.putIfAbsent(k, v);
            }
        }

        private void parseMultipart(String ct) {
            int bi = ct.indexOf("boundary=");
            if (bi < 0) return;
            String b = ct.substring(bi + 9).replace("\"", "").split(";")[0].trim();
            String body = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : body.split("--" + java.util.regex.Pattern.quote(b))) {
                int he = part.indexOf("\r\n\r\n");
                if (he < 0) continue;
                String head = part.substring(0, he);
                String data = part.substring(he + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                java.util.regex.Matcher n = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                java.util.regex.Matcher f = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                String name = n.find() ? n.group(1) : "file";
                byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
                if (f.find()) files.put(name + ":" + f.group(1), bytes);
                else params.putIfAbsent(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }

        /** A parameter from query, form, multipart field or top-level JSON property. */
        String s(String k) {
            String v = params.get(k);
            if (v == null && json != null && json.isJsonObject()) v = str(json.getAsJsonObject(), k);
            return v;
        }

        String need(String k) {
            String v = s(k);
            if (empty(v)) throw err(BAD, "缺少参数" + k);
            return v.trim();
        }

        int i(String k, int def) {
            String v = s(k);
            if (empty(v)) return def;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        JsonObject body() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        String header(String k) {
            return ex.getRequestHeaders().getFirst(k);
        }

        /** Token from the "token" header, an "Authorization" header or a token query/form value. */
        String token() {
            String t = header("token");
            if (empty(t)) t = header("Authorization");
            if (!empty(t) && t.startsWith("Bearer ")) t = t.substring(7);
            if (empty(t)) t = params.get("token");
            if (empty(t) && json != null && json.isJsonObject()) t = str(json.getAsJsonObject(), "token");
            return t;
        }

        Store.User userOrNull() {
            return store.byToken(token());
        }

        Store.User user() {
            Store.User u = userOrNull();
            if (u == null) throw err(NO_LOGIN, "登录已失效，请重新登录");
            return u;
        }

        String base() {
            String host = header("Host");
            return "http://" + (empty(host) ? "127.0.0.1:18080" : host) + "/";
        }
    }
}
