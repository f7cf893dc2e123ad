// Stand-in server for the app's backends: one small HTTP server on the loopback interface that
// answers the app's Retrofit endpoints (stores, menu, cart and orders, payments, loyalty, account,
// static content, tokens, geocoding) from stubs/server/data.json and from the requests it gets.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * Starts with {@code StubServer server = StubServer.start(0);} (0 picks a free port), gives its
 * base address with {@link #url()} ("http://127.0.0.1:PORT/") and stops with {@link #stop()}.
 * The start command runs {@link #main} (port 8089 unless given). Routes match a request whose path
 * ENDS with an endpoint's relative path, so any base-path prefix chosen by the app's settings works.
 */
public final class StubServer {

    public static final int DEFAULT_PORT = 8089;
    /** The same routes over HTTPS, for the clients that ask over HTTPS only (Branch's session); beside DEFAULT_PORT. */
    public static final int DEFAULT_TLS_PORT = 8443;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    final Data data;
    final State state;
    private final HttpServer http;
    private final HttpsServer https;
    private final List<Route> routes = new ArrayList<>();
    private final CartHandler carts;
    private final LoyaltyHandler loyalty;

    private StubServer(HttpServer http, HttpsServer https, Data data) {
        this.http = http;
        this.https = https;
        this.data = data;
        this.state = new State(data);
        new StoreHandler(this).register();
        new MenuHandler(this).register();
        carts = new CartHandler(this);
        carts.register();
        new PaymentHandler(this).register();
        loyalty = new LoyaltyHandler(this);
        loyalty.register();
        new ContentHandler(this).register();
        // most specific first: more literal segments, then a literal last segment, then more segments
        routes.sort(Comparator.comparingInt((Route r) -> -r.literals)
                .thenComparing(r -> r.segs[r.segs.length - 1].startsWith("{"))
                .thenComparingInt(r -> -r.segs.length));
        http.createContext("/", this::exchange);
        https.createContext("/", this::exchange);
    }

    /** Starts on 127.0.0.1 and the given port (0: any free port) with the data file found by {@link Data#load()}. */
    public static StubServer start(int port) throws IOException {
        return start(port, Data.load());
    }

    public static StubServer start(int port, Data data) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port == DEFAULT_PORT ? DEFAULT_TLS_PORT : 0), 0);
        SSLContext tls = data.tls();
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        // HTTPS clients in this JVM (the app's, run here) trust the stand-in's own certificate
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        StubServer server = new StubServer(http, https, data);
        http.start();
        https.start();
        return server;
    }

    /** Start command: {@code java -cp target/classes:<gson> server.StubServer [port] [data.json]}. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", DEFAULT_PORT);
        Data data = args.length > 1 ? Data.load(java.nio.file.Paths.get(args[1])) : Data.load();
        StubServer server = start(port, data);
        System.out.println("Stand-in server listening on " + server.url());
    }

    CartHandler carts() {
        return carts;
    }

    LoyaltyHandler loyalty() {
        return loyalty;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Replaces the clock the server reads "now" from (pickup times, order status, expiry). */
    public void setClock(Clock clock) {
        state.clock = clock;
    }

    /** The e-gift card orders placed so far, each as the app sent it, by order number. */
    public Map<String, JsonObject> egiftOrders() {
        return state.egiftOrders;
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
    }

    // ---------------------------------------------------------------------------------------------
    // routing

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segs;
        final int literals;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segs = split(pattern);
            int n = 0;
            for (String s : segs) {
                if (!s.startsWith("{")) n++;
            }
            this.literals = n;
            this.handler = handler;
        }

        Map<String, String> match(String method, List<String> path) {
            if (!this.method.equals("*") && !this.method.equals(method)) return null;
            if (path.size() < segs.length) return null;
            int off = path.size() - segs.length;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < segs.length; i++) {
                String p = segs[i];
                String s = path.get(off + i);
                if (p.startsWith("{")) params.put(p.substring(1, p.length() - 1), s);
                else if (!p.equalsIgnoreCase(s)) return null;
            }
            return params;
        }
    }

    /** Method "*" matches any method. */
    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) out.add(s);
        }
        return out.toArray(new String[0]);
    }

    private void exchange(HttpExchange ex) throws IOException {
        int status;
        JsonElement body;
        byte[] image = null;
        try {
            Req req = new Req(ex);
            Object out = null;
            boolean found = false;
            synchronized (state) {
                for (Route route : routes) {
                    Map<String, String> params = route.match(req.method, req.segments);
                    if (params != null) {
                        req.params = params;
                        out = route.handler.handle(req);
                        found = true;
                        break;
                    }
                }
                if (!found) out = ContentHandler.fallback(this, req);
            }
            if (out instanceof byte[]) {
                status = 200;
                body = JsonNull.INSTANCE;
                image = (byte[]) out;
            } else if (out instanceof Reply) {
                status = ((Reply) out).status;
                body = ((Reply) out).body;
            } else {
                status = 200;
                body = out == null ? JsonNull.INSTANCE : (JsonElement) out;
            }
        } catch (Fail f) {
            status = f.status;
            body = error(f.code, f.getMessage(), f.status);
        } catch (Exception e) {
            status = 500;
            body = error("SERVER_ERROR", String.valueOf(e), 500);
        }
        byte[] bytes = image != null ? image : body.isJsonNull() ? new byte[0] : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", image != null ? "image/png" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }

    /** The app's BasicResponse shape (errorCode, messageBody, title, status). */
    static JsonObject error(String code, String message, int status) {
        String title = code.charAt(0) + code.substring(1).toLowerCase(Locale.ROOT).replace('_', ' ');
        return obj("errorCode", code, "messageBody", message, "title", title, "status", String.valueOf(status),
                "detail", obj("message", message));
    }

    // ---------------------------------------------------------------------------------------------
    // request and reply

    static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    /** An error reply: HTTP status plus the app's BasicResponse body. */
    static final class Fail extends RuntimeException {
        final int status;
        final String code;

        Fail(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static final class Req {
        final String method;
        final List<String> segments = new ArrayList<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final String body;
        final String remoteAddress;
        Map<String, String> params = new LinkedHashMap<>();
        private JsonElement json;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String rawPath = ex.getRequestURI().getRawPath();
            for (String s : rawPath.split("/")) {
                if (!s.isEmpty()) segments.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k, v.isEmpty() ? "" : v.get(0)));
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                in.transferTo(buf);
                body = buf.toString(StandardCharsets.UTF_8);
            }
            remoteAddress = ex.getRemoteAddress().getAddress().getHostAddress();
        }

        String path() {
            return "/" + String.join("/", segments);
        }

        String param(String name) {
            return params.get(name);
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> qAll(String name) {
            List<String> v = query.get(name);
            return v == null ? new ArrayList<>() : v;
        }

        String header(String name) {
            return headers.get(name);
        }

        /** The request body as JSON; an empty body reads as an empty object. */
        JsonElement json() {
            if (json == null) {
                String b = body.trim();
                try {
                    json = b.isEmpty() ? new JsonObject() : JsonParser.parseString(b);
                } catch (com.google.gson.JsonParseException e) {
                    throw new Fail(400, "BAD_JSON", "The body is not JSON: " + e.getMessage());
                }
            }
            return json;
        }

        JsonObject jsonObject() {
            JsonElement j = json();
            return j.isJsonObject() ? j.getAsJsonObject() : new JsonObject();
        }

        /** A form-encoded body (application/x-www-form-urlencoded) as a map. */
        Map<String, String> form() {
            Map<String, String> out = new LinkedHashMap<>();
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                out.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            return out;
        }

        /** The bearer token of the Authorization header (or of the "Bearer" header), else null. */
        String token() {
            String auth = header("Authorization");
            if (auth == null) auth = header("Bearer");
            if (auth == null) return null;
            auth = auth.trim();
            if (auth.regionMatches(true, 0, "Bearer ", 0, 7)) auth = auth.substring(7).trim();
            return auth.isEmpty() || auth.equals("null") ? null : auth;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // JSON helpers shared by the handlers

    /** An object from key, value pairs; values are turned into JSON, nulls are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(json(o));
        return a;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Iterable) return arr((Iterable<?>) v);
        return GSON.toJsonTree(v);
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The first non-null string among the keys. */
    static String str(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = str(o, k);
            if (v != null) return v;
        }
        return null;
    }

    static double num(JsonObject o, String key, double dflt) {
        String v = str(o, key);
        if (v == null || v.isEmpty()) return dflt;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static boolean bool(JsonObject o, String key, boolean dflt) {
        String v = str(o, key);
        return v == null ? dflt : Boolean.parseBoolean(v);
    }

    static JsonObject o(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    static JsonArray a(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            if (e.isJsonObject()) out.add(e.getAsJsonObject());
        }
        return out;
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) {
            if (e.isJsonPrimitive()) out.add(e.getAsString());
        }
        return out;
    }

    /** Money kept in cents, written as currency units with two decimals. */
    static double money(long cents) {
        return cents / 100.0;
    }

    static long cents(double amount) {
        return Math.round(amount * 100.0);
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
