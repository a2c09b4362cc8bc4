/*
 * Stand-in for the app's REST backend and its translation service, written for this project: a
 * small HTTP server (JDK com.sun.net.httpserver + Gson) on 127.0.0.1 that keeps its data in memory.
 * Point the app's API base URL at baseUrl() and its translation base URL at translationUrl().
 * Run: java -cp <classes>:<gson.jar> stubs.backend.BackendServer <port|0>
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs an in-memory HTTP API on the loopback address. A raw socket front accepts the app's
 * connections and pipes them to a JDK HttpServer on an ephemeral port, percent-encoding square
 * brackets in each request line on the way. Each exchange is parsed into a Req, matched against
 * the Routes table and answered while holding the Routes lock, so handlers see and change the
 * stored data one request at a time. Failures thrown as Fail become their status and JSON body,
 * except on SOFT routes, where the status is forced to 200.
 */
public final class BackendServer {
    /** The app's Retrofit base URL ends in "v" + AppConstants.API_VERSION + "/", version 2. */
    static final String API = "v2/";
    private static final Gson OUT = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService threads;
    private final Routes routes = new Routes();
    private final ServerSocket front;

    private BackendServer(HttpServer http, ExecutorService threads, ServerSocket front) {
        this.http = http;
        this.threads = threads;
        this.front = front;
        routes.root = "http://127.0.0.1:" + front.getLocalPort() + "/";
    }

    /** Starts on 127.0.0.1 at the port (0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ExecutorService threads = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        BackendServer server = new BackendServer(http, threads, new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
        http.createContext("/", server::handle);
        http.setExecutor(threads);
        http.start();
        threads.execute(server::acceptFront);
        return server;
    }

    /**
     * The app sends a list's text ("[1, 2]") as a path segment, whose brackets OkHttp leaves raw: a
     * real server takes them, java.net.URI (and so the JDK server) refuses them. The port the app
     * sees is this front, which percent-encodes them in each request line and passes the rest on.
     */
    private void acceptFront() {
        try {
            while (true) {
                Socket client = front.accept(), inner = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort());
                threads.execute(() -> pipe(client, inner, true));
                threads.execute(() -> pipe(inner, client, false));
            }
        } catch (IOException closed) {
            // stopped
        }
    }

    private static void pipe(Socket from, Socket to, boolean requests) {
        try (Socket a = from; Socket b = to) {
            InputStream in = new BufferedInputStream(from.getInputStream());
            OutputStream out = new BufferedOutputStream(to.getOutputStream());
            byte[] buffer = new byte[8192];
            for (int n = requests ? 0 : in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
                out.flush();
            }
            for (String line = readLine(in); requests && line != null; line = readLine(in)) {
                long length = 0;
                out.write((line.replace("[", "%5B").replace("]", "%5D") + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
                for (String h = readLine(in); h != null; h = h.isEmpty() ? null : readLine(in)) {
                    out.write((h + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
                    if (h.toLowerCase().startsWith("content-length:")) length = Long.parseLong(h.substring(15).trim());
                }
                for (; length > 0; length--) out.write(in.read());
                out.flush();
            }
        } catch (IOException closed) {
            // either side closed the connection
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) return line.length() == 0 ? null : line.toString();
            if (c != '\r') line.append((char) c);
        }
        return line.toString();
    }

    /** The API base URL, ending in the same path prefix as the app's ("/v2/"). */
    public String baseUrl() {
        return routes.root + API;
    }

    /** Base URL for the app's TranslationService (route "translate"). */
    public String translationUrl() {
        return routes.root + "tr/";
    }

    /** The e-mails received (feedback, requests) and sent (password reset codes): subject, from, to, body. */
    public List<Map<String, String>> emails() {
        synchronized (routes) {
            return new ArrayList<>(routes.emails);
        }
    }

    /** The push tokens the app uploaded for the named account (POST user/token). */
    public List<String> pushTokens(String userName) {
        synchronized (routes) {
            return routes.users.values().stream().filter(u -> u.name.equals(userName))
                    .flatMap(u -> u.pushTokens.stream()).collect(java.util.stream.Collectors.toList());
        }
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
            // already closed
        }
        http.stop(0);
        threads.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API:         " + server.baseUrl());
        System.out.println("Translation: " + server.translationUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Routes.Route route = null;
        int status = 200;
        Object out;
        try {
            Req r = new Req(exchange);
            synchronized (routes) {
                route = routes.match(r);
                if (route == null) throw new Fail(404, "Unknown route " + r.method + " " + exchange.getRequestURI().getPath());
                r.user = routes.userByToken(r.header("X-Auth-Token"));
                if ((route.flags & Routes.AUTH) != 0 && r.user == null) throw new Fail(401, "Login required");
                out = route.handler.run(r);
            }
            if (!(out instanceof JsonElement || out instanceof byte[])) throw new IllegalStateException("Answer " + out);
        } catch (Fail f) {
            status = f.code;
            out = f.body;
        } catch (NumberFormatException e) {
            status = 400;
            out = new Fail(400, "Bad number: " + e.getMessage()).body;
        } catch (RuntimeException e) {
            status = 500;
            out = new Fail(500, String.valueOf(e)).body;
        }
        if (route != null && (route.flags & Routes.SOFT) != 0) status = 200;
        byte[] bytes = out instanceof byte[] ? (byte[]) out : OUT.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "image/jpeg" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(bytes);
        }
    }

    /** A failure answered as the app's DefaultResponse: {code, message} (plus any extra keys). */
    static final class Fail extends RuntimeException {
        final int code;
        final JsonObject body = new JsonObject();

        Fail(int code, String message) {
            super(message, null, false, false);
            this.code = code;
            body.addProperty("code", code);
            body.addProperty("message", message);
        }

        Fail with(String key, JsonElement value) {
            body.add(key, value);
            return this;
        }
    }

    /** One request: decoded path segments and parameters, query and form fields, headers and body. */
    static final class Req {
        final String method;
        final String[] segments;
        final Map<String, List<String>> query, form;
        final Headers headers;
        final byte[] body;
        List<String> params = Collections.emptyList();
        Store.User user;

        Req(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            headers = exchange.getRequestHeaders();
            String path = exchange.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            segments = path.split("/", -1);
            for (int i = 0; i < segments.length; i++) segments[i] = decode(segments[i].replace("+", "%2B"));
            query = fields(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
                body = buffer.toByteArray();
            }
            boolean isForm = String.valueOf(header("Content-Type")).startsWith("application/x-www-form-urlencoded");
            form = fields(isForm ? text() : null);
        }

        private static Map<String, List<String>> fields(String raw) {
            Map<String, List<String>> m = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return m;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq)), value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                m.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
            return m;
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        String p(int i) {
            return params.get(i);
        }

        long pl(int i) {
            return Long.parseLong(p(i));
        }

        int pi(int i) {
            return Integer.parseInt(p(i));
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null ? null : v.get(0);
        }

        List<String> qAll(String name) {
            return query.getOrDefault(name, Collections.emptyList());
        }

        double qd(String name) {
            return Double.parseDouble(Routes.required(q(name), name));
        }

        /** A required form field (400 when absent). */
        String f(String name) {
            List<String> v = form.get(name);
            if (v == null) throw new Fail(400, "Missing field " + name);
            return v.get(v.size() - 1);
        }

        long fl(String name) {
            return Long.parseLong(f(name));
        }

        int fi(String name) {
            return Integer.parseInt(f(name));
        }
    }
}
