package org.evvovo.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's back-end servers, which can't be had: one HTTP server on loopback that serves the
 * endpoints the app calls (Routes), answering from the data files under resources/backend and from what the
 * app has sent before (Store), the realtime websocket (path /websocket) on the same port and the live rooms' chat
 * sockets (RoomSockets, a port a room). Every service host
 * of the app points here (see README, "The back-end replacement"); the live module's protocols are under /fx.
 *
 * Start: {@code java -cp stubs/target/classes:<gson> org.evvovo.backend.BackendServer [port]}, or
 * {@link #start(int)} from a test.
 */
public final class BackendServer {

    /** One request: its path, its query and form parameters, its body and the caller's token. */
    public static final class Request {
        public final String path;
        public final Map<String, String> params;
        public final String body;
        public final String token;

        Request(String path, Map<String, String> params, String body, String token) {
            this.path = path;
            this.params = params;
            this.body = body;
            this.token = token;
        }

        public String get(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name, String.valueOf(fallback)).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** Answers one path. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    static final Gson GSON = new Gson();

    /** What a handler returns to end the connection without an answer, as an unreachable host does. */
    static final Object NO_ANSWER = new Object();

    private final ServerSocket socket;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    final Store store = new Store();
    final Data data = new Data();
    private final WebSocketServer webSocket = new WebSocketServer(store);
    final RoomSockets rooms = new RoomSockets(store);

    private BackendServer(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Routes.install(this);
    }

    /** Starts the server on loopback; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        Thread accept = new Thread(server::acceptLoop, "backend");
        accept.setDaemon(true);
        accept.start();
        return server;
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** The base URL every service host of the app is set to (its websocket is this with ws: and /websocket). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        rooms.stop();
    }

    /** Sends a message to every app connected to the websocket. */
    public void push(String message) {
        webSocket.push(message);
    }

    /** Registers an account that sign-in accepts; without one every sign-in is refused. For tests. */
    public void registerUser(String phone, String password) {
        store.registerUser(phone, password);
    }

    /** What the app has sent to a path (reports, feedback...), oldest first. */
    public List<JsonObject> received(String path) {
        return store.received(path);
    }

    void route(String path, Handler handler) {
        routes.put(normalize(path), handler);
    }

    private static String normalize(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread t = new Thread(() -> serve(client), "backend-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One HTTP/1.1 request a connection, or a websocket upgrade. */
    private void serve(Socket client) {
        try (Socket c = client) {
            DataInputStream in = new DataInputStream(c.getInputStream());
            OutputStream out = c.getOutputStream();
            String[] requestLine = readLine(in).split(" ");
            if (requestLine.length < 2) return;
            Map<String, String> headers = new LinkedHashMap<>();
            for (String line; !(line = readLine(in)).isEmpty(); ) {
                int colon = line.indexOf(':');
                if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
            if ("websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                webSocket.serve(in, out, headers.get("sec-websocket-key"));
                return;
            }
            ByteArrayOutputStream bodyBytes = new ByteArrayOutputStream();
            if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
                for (int size; (size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                    byte[] chunk = new byte[size];
                    in.readFully(chunk);
                    bodyBytes.write(chunk);
                }
            } else {
                byte[] all = new byte[Integer.parseInt(headers.getOrDefault("content-length", "0").trim())];
                in.readFully(all);
                bodyBytes.write(all);
            }
            String body = bodyBytes.toString(StandardCharsets.UTF_8.name());
            // Path and query split by hand: some callers send characters a URI may not hold.
            String target = requestLine[1];
            int mark = target.indexOf('?');
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(mark < 0 ? null : target.substring(mark + 1), params);
            String type = headers.get("content-type");
            if (type != null && type.contains("application/x-www-form-urlencoded")) parseForm(body, params);
            if (body.startsWith("{")) parseJson(body, params);
            String token = headers.get("token");
            if (token == null) token = params.get("token");
            if (token == null) token = params.get("_u");
            String path = normalize(decode((mark < 0 ? target : target.substring(0, mark)).replace("+", "%2B")));
            Handler handler = routes.get(path);
            for (Map.Entry<String, Handler> r : routes.entrySet()) {
                String key = r.getKey();
                if (handler == null && key.endsWith("*") && path.startsWith(key.substring(0, key.length() - 1))) handler = r.getValue();
            }
            if (handler == null) {
                send(out, 404, "{\"code\":404,\"msg\":\"no such path: " + path + "\"}");
                return;
            }
            String answer;
            int status = 200;
            try {
                Object result = handler.handle(new Request(path, params, body, token));
                if (result == NO_ANSWER) return;
                if (result instanceof byte[]) {
                    sendFile(out, (byte[]) result, path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg");
                    return;
                }
                answer = result instanceof String ? (String) result : GSON.toJson(result);
            } catch (Exception e) {
                status = 500;
                answer = "{\"code\":500,\"msg\":" + GSON.toJson(String.valueOf(e)) + "}";
            }
            send(out, status, answer);
        } catch (Exception ignored) {
        }
    }

    private static void send(OutputStream out, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        boolean json = text.startsWith("{") || text.startsWith("[");
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\n"
                + "Content-Type: " + (json ? "application/json" : text.startsWith("<") ? "text/html" : "text/plain") + "; charset=utf-8\r\n"
                + "Content-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
    }

    /** A file: a stored picture (the app uploads JPEG only) or a package. */
    private static void sendFile(OutputStream out, byte[] bytes, String type) throws IOException {
        String head = "HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
    }

    static String readLine(DataInputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0 && b != '\n'; ) if (b != '\r') line.write(b);
        return line.toString(StandardCharsets.UTF_8.name());
    }

    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString(StandardCharsets.UTF_8.name());
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(key), decode(value));
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    /** The plain fields of a JSON body (the app posts its form and token fields as JSON). */
    private static void parseJson(String body, Map<String, String> into) {
        try {
            for (Map.Entry<String, JsonElement> e : parse(body).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) into.putIfAbsent(e.getKey(), e.getValue().getAsString());
            }
        } catch (RuntimeException ignored) {
        }
    }

    // ---- answers in the shapes the app's entity classes parse (BaseResponse: code 0 is success) ----

    static JsonObject ok(Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "ok");
        if (data != null) answer.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return answer;
    }

    static JsonObject fail(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", message);
        return answer;
    }

    /** The items of a list on the asked page (pages count from 1). */
    static JsonArray page(List<JsonObject> items, int page, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        for (int i = from; i < Math.min(items.size(), from + size); i++) out.add(items.get(i));
        return out;
    }

    static JsonElement parse(String json) {
        return JsonParser.parseString(json);
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsJsonObject());
        return Collections.unmodifiableList(out);
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8790);
        System.out.println("back-end replacement on " + server.baseUrl());
        Thread.currentThread().join();
    }
}
