package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's HR backend (the REST API that webservices/ServicesInterface and the Kotlin ServiceAPI call).
 * It listens with TLS on port 443 (system property hrserver.port) under its own key (stubs/hrportal.p12); the JVM
 * option -Djdk.net.hosts.file=stubs/hosts points public.hrportal.example and each company's
 * {domain}.hrportal.example at this machine. Records come from stubs/seed.json and live in memory: every answer is
 * computed from them and from the request. Routes are grouped per area in the *Routes classes.
 */
public final class HrServer {
    public static final String PUBLIC_HOST = "public";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static HrServer running;

    private final HttpsServer server;
    private final List<Route> routes = new ArrayList<>();
    private final AtomicInteger busy = new AtomicInteger();
    private volatile long lastAnswer;
    private volatile BooleanSupplier reachable = () -> true;
    private final Path seed;
    final Path media;
    Store store;

    private HrServer(int port, Path dir) throws Exception {
        seed = dir.resolve("seed.json");
        media = dir.resolve("media");
        store = new Store(seed);
        char[] pass = "hrportal".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(dir.resolve("hrportal.p12").toFile())) {
            keys.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(System.getProperty("hrserver.address", "127.0.0.1"), port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.createContext("/", this::handle);
        registerRoutes();
        server.start();
    }

    /** Registers every *Routes class of this package (one per area): each has a static register(HrServer). */
    private void registerRoutes() throws Exception {
        Path dir = Paths.get(HrServer.class.getResource("HrServer.class").toURI()).getParent();
        List<String> names = new ArrayList<>();
        try (java.util.stream.Stream<Path> files = Files.list(dir)) {
            files.map(f -> f.getFileName().toString()).filter(n -> n.endsWith("Routes.class")).sorted().forEach(names::add);
        }
        for (String n : names) {
            Class<?> routes = Class.forName(HrServer.class.getPackage().getName() + "." + n.replace(".class", ""));
            routes.getDeclaredMethod("register", HrServer.class).invoke(null, this);
        }
    }

    /** Starts the server once per JVM (port from hrserver.port, files from hrserver.dir) and returns it. */
    public static synchronized HrServer start() {
        if (running == null) {
            try {
                int port = Integer.getInteger("hrserver.port", 443);
                running = new HrServer(port, Paths.get(System.getProperty("hrserver.dir", "stubs")));
            } catch (Exception e) {
                throw new IllegalStateException("HR server stand-in could not start", e);
            }
        }
        return running;
    }

    /** Puts the records back as the seed file has them. */
    public synchronized void reset() {
        try {
            store = new Store(seed);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public Store store() {
        return store;
    }

    /** Requests reach the server only while this holds (the phone stand-in's network is on). */
    public void reachableWhile(BooleanSupplier connected) {
        reachable = connected;
    }

    /** True while a request is being answered, or was answered less than quietMillis ago. */
    public boolean busy(long quietMillis) {
        return busy.get() > 0 || System.currentTimeMillis() - lastAnswer < quietMillis;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("HR server stand-in listening on 127.0.0.1:" + Integer.getInteger("hrserver.port", 443));
    }

    // ---- routing ----

    interface Handler {
        Object answer(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final boolean publicHost;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, boolean publicHost, String path, Handler handler) {
            this.method = method;
            this.publicHost = publicHost;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]*)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(path.substring(last)));
            pattern = Pattern.compile(regex.toString());
        }
    }

    /** A route on a company's host; the path is the one Retrofit sends, leading slash included. */
    void on(String method, String path, Handler handler) {
        routes.add(new Route(method, false, path, handler));
    }

    /** A route on public.hrportal.example. */
    void onPublic(String method, String path, Handler handler) {
        routes.add(new Route(method, true, path, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!reachable.getAsBoolean()) {
            exchange.close(); // unanswered: the connection closes, as for a phone without network
            return;
        }
        busy.incrementAndGet();
        try {
            Answer answer;
            try {
                answer = route(exchange);
            } catch (Failure f) {
                answer = new Answer(f.status, f.body);
            } catch (Exception e) {
                e.printStackTrace();
                JsonObject body = new JsonObject();
                body.addProperty("error", String.valueOf(e));
                answer = new Answer(500, body);
            }
            byte[] bytes = answer.bytes != null ? answer.bytes
                    : answer.body == null ? new byte[0] : GSON.toJson(answer.body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", answer.type);
            boolean empty = answer.status == 204 || bytes.length == 0;
            exchange.sendResponseHeaders(answer.status, empty ? -1 : bytes.length);
            if (!empty) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
            exchange.close();
        } finally {
            lastAnswer = System.currentTimeMillis();
            busy.decrementAndGet();
        }
    }

    private Answer route(HttpExchange exchange) throws Exception {
        String host = exchange.getRequestHeaders().getFirst("Host");
        String domain = host == null ? "" : host.split("[.:]")[0].toLowerCase();
        boolean publicHost = PUBLIC_HOST.equals(domain);
        String path = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        boolean pathMatched = false;
        for (Route route : routes) {
            if (route.publicHost != publicHost) continue;
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathMatched = true;
            if (!route.method.equals(exchange.getRequestMethod())) continue;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < route.names.size(); i++) {
                params.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
            }
            Request request = new Request(this, exchange, domain, params);
            Object result = route.handler.answer(request);
            return result instanceof Answer ? (Answer) result : new Answer(200, toJson(result));
        }
        throw new Failure(pathMatched ? 405 : 404, "no route for " + exchange.getRequestMethod() + " " + path);
    }

    /** A paged list as most of the app's lists read it: {"data": [...], "meta": {"pagination": {...}}}. */
    static JsonObject paged(JsonArray data, JsonObject pagination) {
        JsonObject meta = new JsonObject();
        meta.add("pagination", pagination);
        return withMeta(data, meta);
    }

    /** A list with what the app reads about it: {"data": [...], "meta": {...}}. */
    static JsonObject withMeta(JsonArray data, JsonObject meta) {
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.add("meta", meta);
        return out;
    }

    static JsonElement toJson(Object o) {
        if (o == null) return JsonNull.INSTANCE;
        if (o instanceof JsonElement) return (JsonElement) o;
        return GSON.toJsonTree(o);
    }

    /** A status with a JSON body, or with bytes of another type (images). */
    static final class Answer {
        final int status;
        final JsonElement body;
        final byte[] bytes;
        final String type;

        Answer(int status, Object body) {
            this.status = status;
            this.body = body == null ? null : toJson(body);
            this.bytes = null;
            this.type = "application/json; charset=utf-8";
        }

        Answer(byte[] bytes, String type) {
            this.status = 200;
            this.body = null;
            this.bytes = bytes;
            this.type = type;
        }
    }

    /** Thrown by a handler to answer with an error status; the body is {"error": message} unless given. */
    static final class Failure extends RuntimeException {
        final int status;
        final JsonElement body;

        Failure(int status, String message) {
            super(message);
            this.status = status;
            JsonObject o = new JsonObject();
            o.addProperty("error", message);
            this.body = o;
        }

        Failure(int status, JsonElement body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }

    /** One request: its company (by host), path parameters, query parameters, JSON body and signed-in employee. */
    static final class Request {
        final HrServer server;
        final String domain;
        final Map<String, String> path;
        final Map<String, String> query = new LinkedHashMap<>();
        final JsonElement body;
        private final HttpExchange exchange;

        Request(HrServer server, HttpExchange exchange, String domain, Map<String, String> path) throws IOException {
            this.server = server;
            this.exchange = exchange;
            this.domain = domain;
            this.path = path;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    query.put(k, v);
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(bytes);
            }
            String text = bytes.toString(StandardCharsets.UTF_8).trim();
            body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String path(String name) {
            return path.get(name);
        }

        String query(String name) {
            return query.get(name);
        }

        int queryInt(String name, int fallback) {
            try {
                return Integer.parseInt(query.get(name));
            } catch (Exception e) {
                return fallback;
            }
        }

        JsonObject body() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** The company this request's host names; 404 when there is none. */
        Store.Company company() {
            Store.Company c = server.store.company(domain);
            if (c == null) throw new Failure(404, "no company " + domain);
            return c;
        }

        /** The employee whose e-mail and token the request carries, or null. */
        JsonObject signedIn() {
            return company().signedIn(header("X-User-Email"), header("X-User-Token"));
        }

        /** The signed-in employee; 401 when the request carries no valid token. */
        JsonObject employee() {
            JsonObject e = signedIn();
            if (e == null) throw new Failure(401, "You need to sign in or sign up before continuing.");
            return e;
        }
    }

    static String readFile(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }
}
