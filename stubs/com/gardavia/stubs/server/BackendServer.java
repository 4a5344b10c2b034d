// Stands in for the app's backend server (the service behind ModelConst.Url.BASE_URL ".../app/"),
// which can't be had here: a small working replacement for tests and the start command.
// This file holds the HTTP side (JDK HttpServer on 127.0.0.1, body parsing, the JSON envelope);
// the data and the endpoints are in BackendStore.
package com.gardavia.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    static final String PREFIX = "/app/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Gson GSON_NULLS = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final BackendStore store;
    private final String baseUrl;

    private BackendServer(HttpServer http, ExecutorService pool, BackendStore store) {
        this.http = http;
        this.pool = pool;
        this.store = store;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
        store.setBaseUrl(baseUrl);
    }

    /** Binds 127.0.0.1 only; port 0 picks any free port. Each start loads a fresh copy of the seed data. */
    public static BackendServer start(int port) {
        BackendStore store = BackendStore.loadSeed();
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
            ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            });
            BackendServer server = new BackendServer(http, pool, store);
            http.createContext("/", server::handle);
            http.setExecutor(pool);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    /** "http://127.0.0.1:<port>/app/" */
    public String baseUrl() {
        return baseUrl;
    }

    /** The last SMS code issued for that phone, or null. */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.smsCode(phone);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Start command: java ... BackendServer [port]; port 0 (default) picks a free one. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = start(port);
        System.out.println("backend stand-in listening at " + server.baseUrl());
    }

    // ------------------------------------------------------------------ HTTP handling

    private void handle(HttpExchange ex) throws IOException {
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            if (!rawPath.startsWith(PREFIX)) {
                sendJson(ex, 404, envelope("404", "接口不存在", null), null);
                return;
            }
            String path = URLDecoder.decode(rawPath.substring(PREFIX.length()), StandardCharsets.UTF_8);
            while (path.startsWith("/")) path = path.substring(1);
            if (path.startsWith("upload/") && "GET".equals(ex.getRequestMethod())) {
                byte[] file;
                synchronized (store) {
                    file = store.uploadedFile(path.substring("upload/".length()));
                }
                if (file == null) {
                    sendJson(ex, 404, envelope("404", "文件不存在", null), null);
                } else {
                    ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                    sendBytes(ex, 200, file);
                }
                return;
            }
            Req req = parseRequest(ex, path);
            JsonObject body;
            synchronized (store) {
                body = store.dispatch(req);
            }
            int status = body == null ? 404 : 200;
            if (body == null) body = envelope("404", "接口不存在", null);
            sendJson(ex, status, body, req.cookie);
        } catch (ApiError e) {
            sendJson(ex, 200, envelope(e.code, e.getMessage(), null), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 200, envelope("500", "服务器内部错误", null), null);
        } finally {
            ex.close();
        }
    }

    static JsonObject envelope(String code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        // toJsonTree drops null members inside data; only the envelope's own "data" may be null.
        o.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        return o;
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject body, String cookie) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        if (cookie != null) ex.getResponseHeaders().add("Set-Cookie", cookie);
        sendBytes(ex, status, GSON_NULLS.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ------------------------------------------------------------------ request parsing

    /** One incoming call: its path below /app/, its fields (form, JSON or query), files and token. */
    static final class Req {
        final String path;
        final String method;
        final Map<String, String> params = new LinkedHashMap<>();
        final List<FilePart> files = new ArrayList<>();
        String token;
        String cookie; // Set-Cookie value to send back, if any

        Req(String path, String method) {
            this.path = path;
            this.method = method;
        }

        /** The field's trimmed value, or null when absent or blank. */
        String p(String key) {
            String v = params.get(key);
            if (v == null) return null;
            v = v.trim();
            return v.isEmpty() || "null".equals(v) ? null : v;
        }

        String required(String key) {
            String v = p(key);
            if (v == null) throw new ApiError("400", "参数错误：缺少" + key);
            return v;
        }

        Integer intOrNull(String key) {
            String v = p(key);
            if (v == null) return null;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError("400", "参数错误：" + key + "不是数字");
            }
        }

        int intOr(String key, int def) {
            Integer v = intOrNull(key);
            return v == null ? def : v;
        }

        Double doubleOrNull(String key) {
            String v = p(key);
            if (v == null) return null;
            try {
                return Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError("400", "参数错误：" + key + "不是数字");
            }
        }
    }

    record FilePart(String field, String filename, String contentType, byte[] bytes) {}

    /** A refused request: answered with HTTP 200 and this code/msg in the envelope, as the app expects. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static Req parseRequest(HttpExchange ex, String path) throws IOException {
        Req req = new Req(path, ex.getRequestMethod());
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseUrlEncoded(query, req.params);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (body.length > 0) {
            if (lower.startsWith("multipart/")) {
                parseMultipart(body, headerParam(type, "boundary"), req);
            } else if (lower.contains("json") || (body[0] == '{' && !lower.contains("urlencoded"))) {
                parseJson(new String(body, StandardCharsets.UTF_8), req.params);
            } else {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), req.params);
            }
        }
        req.token = cleanToken(ex.getRequestHeaders().getFirst("token"));
        return req;
    }

    /** Accepts "abc", "abc;" and the cookie form "token=abc;" the app's header interceptor would store. */
    static String cleanToken(String raw) {
        if (raw == null) return null;
        String t = raw.trim();
        int semi = t.indexOf(';');
        if (semi >= 0) t = t.substring(0, semi);
        int eq = t.lastIndexOf('=');
        if (eq >= 0) t = t.substring(eq + 1);
        t = t.trim();
        return t.isEmpty() ? null : t;
    }

    private static void parseUrlEncoded(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseJson(String s, Map<String, String> into) {
        JsonElement root;
        try {
            root = JsonParser.parseString(s);
        } catch (RuntimeException e) {
            throw new ApiError("400", "参数错误：JSON格式不正确");
        }
        if (!root.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonNull()) continue;
            into.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    /** Reads a parameter such as boundary="x" or name="y" out of a header value. */
    static String headerParam(String header, String name) {
        if (header == null) return null;
        for (String piece : header.split(";")) {
            String t = piece.trim();
            int eq = t.indexOf('=');
            if (eq > 0 && t.substring(0, eq).trim().equalsIgnoreCase(name)) {
                String v = t.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    /** multipart/form-data: text parts become fields, parts with a filename become files. */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        if (boundary == null) throw new ApiError("400", "参数错误：multipart缺少boundary");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next >= 2 && body[next - 2] == '\r' && body[next - 1] == '\n' ? next - 2 : next;
            int headEnd = indexOf(body, blank, start);
            if (headEnd >= 0 && headEnd <= end) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                String disposition = null;
                String contentType = null;
                for (String line : head.split("\r\n")) {
                    int colon = line.indexOf(':');
                    if (colon < 0) continue;
                    String hn = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                    if (hn.equals("content-disposition")) disposition = line.substring(colon + 1);
                    if (hn.equals("content-type")) contentType = line.substring(colon + 1).trim();
                }
                String field = headerParam(disposition, "name");
                String filename = headerParam(disposition, "filename");
                byte[] content = Arrays.copyOfRange(body, headEnd + blank.length, Math.max(headEnd + blank.length, end));
                if (filename != null) {
                    req.files.add(new FilePart(field, filename, contentType, content));
                } else if (field != null) {
                    req.params.put(field, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
