// Part of the stand-in for the app's server (the real JSON-over-HTTP server can't be had).
// StubServer: the HTTP plumbing. It starts once per JVM on 127.0.0.1 with a free port, routes
// "/api/..." paths (after folding repeated slashes: the app calls SERVER_URL + "/api/...") to the
// *Api classes, wraps their answers in the app's envelope {code, message, resultData, ...},
// serves files and the two HTML article pages, and knows the tokens.
//
// Use from a test:   String base = StubServer.start();      // "http://127.0.0.1:<port>/"
//                    State s = StubServer.state();           // the live data, for assertions
//                    List<String> sms = StubServer.smsLog(); // "SMS to <phone>: <code>" lines
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** One API endpoint: gets the request, returns the whole envelope (use ok / fail / page). */
    public interface Handler {
        JSONObject handle(Req req) throws Exception;
    }

    /** Thrown by an endpoint to answer {code:"fail", message}. */
    public static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public ApiError(String message) {
            super(message);
        }
    }

    /** Paths as in the app's net/Constants.java, matched ignoring case. */
    private static final Map<String, Handler> ROUTES = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /** Set once the server listens; handlers lock it while they run (lock it too when reading it from a test). */
    private static volatile State state;
    private static String baseUrl;

    private StubServer() {
    }

    /** Starts the server once per JVM and returns its base URL "http://127.0.0.1:<port>/". */
    public static synchronized String start() {
        if (baseUrl != null) return baseUrl;
        try {
            State loaded = State.load(findHome());
            InfoApi.register(ROUTES);
            AccountApi.register(ROUTES);
            MessageApi.register(ROUTES);
            LookupApi.register(ROUTES);
            RecordApi.register(ROUTES);
            TaskApi.register(ROUTES);
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", StubServer::serve);
            server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            }));
            // The dispatcher thread inherits daemon-ness from the thread that starts the server,
            // so start it from a daemon thread: the server never keeps a JVM alive.
            Thread starter = new Thread(server::start, "stubserver-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            loaded.baseUrl = baseUrl;
            state = loaded;
            System.out.println("Stand-in server at " + baseUrl);
            return baseUrl;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /** Loads the seed again, so that every test starts from the same data. */
    public static synchronized void reset() {
        start();
        try {
            State loaded = State.load(findHome());
            loaded.baseUrl = baseUrl;
            state = loaded;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The live in-memory data (starts the server if needed). */
    public static State state() {
        State s = state;
        if (s == null) {
            start();
            s = state;
        }
        return s;
    }

    /** A copy of what an SMS gateway would have sent, oldest first. */
    public static List<String> smsLog() {
        State s = state();
        synchronized (s) {
            return new ArrayList<>(s.smsLog);
        }
    }

    /**
     * The folder with seed.json: the system property "stubserver.home" if set, otherwise
     * stubs/server under the working directory or one of its parents.
     */
    private static Path findHome() {
        String prop = System.getProperty("stubserver.home");
        if (prop != null) return Paths.get(prop);
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            Path home = p.resolve("stubs/server");
            if (Files.exists(home.resolve("seed.json"))) return home;
        }
        throw new IllegalStateException("stubs/server/seed.json not found; set -Dstubserver.home");
    }

    // ------------------------------------------------------------------ envelope

    public static JSONObject envelope(String code, String message, Object resultData) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        o.put("resultData", resultData);
        return o;
    }

    public static JSONObject ok(Object resultData) {
        return envelope("success", "操作成功", resultData);
    }

    public static JSONObject ok() {
        return ok(new JSONObject());
    }

    /** resultData is an empty object, not null: some callers read it before checking code. */
    public static JSONObject fail(String message) {
        return envelope("fail", message, new JSONObject());
    }

    /** One page of rows: `start` is the 1-based page number; nextPage when rows remain after it. */
    public static JSONObject page(List<?> rows, Req req) {
        int start = Math.max(1, req.num("start", 1));
        int size = req.num("pageSize", 10);
        if (size <= 0) size = 10;
        int from = (int) Math.min((long) (start - 1) * size, rows.size());
        int to = Math.min(from + size, rows.size());
        JSONObject o = ok(new ArrayList<>(rows.subList(from, to)));
        o.put("nextPage", to < rows.size());
        return o;
    }

    // ------------------------------------------------------------------ request

    /** A request to an API path: the JSON body (empty body = {}) plus query parameters. */
    public static final class Req {
        public final JSONObject body;
        public final Headers headers;
        /** Multipart form fields and the one file part (uploadm/manage). */
        public final Map<String, String> fields = new HashMap<>();
        public String fileName;
        public byte[] fileBytes;
        final Map<String, String> replyHeaders = new LinkedHashMap<>();

        Req(JSONObject body, Headers headers) {
            this.body = body;
            this.headers = headers;
        }

        public boolean has(String key) {
            return body.get(key) != null;
        }

        /** The value as trimmed text; "" when absent. Numbers come back as their text. */
        public String str(String key) {
            Object v = body.get(key);
            return v == null ? "" : v.toString().trim();
        }

        /** A number sent as a JSON number or as a string; `dflt` when absent or empty. */
        public int num(String key, int dflt) {
            String s = str(key);
            if (s.isEmpty()) return dflt;
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                throw new ApiError("参数" + key + "格式错误");
            }
        }

        /** A nested object, sent as a JSON object or as a string holding one; null when absent. */
        public JSONObject obj(String key) {
            Object v = body.get(key);
            if (v instanceof JSONObject) return (JSONObject) v;
            if (v instanceof String && !((String) v).trim().isEmpty()) return JSON.parseObject((String) v);
            return null;
        }

        /** The user of the request's token; fails with the app's two token messages. */
        public State.User user() {
            String token = str("token");
            if (token.isEmpty()) throw new ApiError("Token不能为空!");
            Integer id = state().tokens.get(token);
            State.User u = id == null ? null : state().user(id);
            if (u == null) throw new ApiError("获取Token失败,请重新登录!");
            return u;
        }

        /** A cookie sent in a Cookie header, or "" (the app sends "cookie: JSESSIONID=..."). */
        public String cookie(String name) {
            List<String> all = headers.get("Cookie");
            if (all == null) return "";
            for (String header : all) {
                for (String pair : header.split(";")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0 && pair.substring(0, eq).trim().equals(name)) return pair.substring(eq + 1).trim();
                }
            }
            return "";
        }

        public void replyHeader(String name, String value) {
            replyHeaders.put(name, value);
        }
    }

    // ------------------------------------------------------------------ serving

    private static void serve(HttpExchange ex) throws IOException {
        try {
            // getRequestURI().getPath() would read "//api/x" as host "api" + path "/x",
            // so take the raw request target and fold the slashes ourselves.
            String raw = ex.getRequestURI().toString();
            int q = raw.indexOf('?');
            String path = decode(q < 0 ? raw : raw.substring(0, q)).replaceAll("/+", "/");
            Map<String, String> query = parseQuery(q < 0 ? "" : raw.substring(q + 1));

            Handler h = ROUTES.get(path);
            if (h != null) {
                api(ex, h, query);
            } else if (path.startsWith("/index/article/")) {
                String html;
                synchronized (state()) {
                    html = InfoApi.htmlPage(path, query);
                }
                if (html == null) notFound(ex);
                else send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                Path file = fileFor(path);
                if (file == null) notFound(ex);
                else send(ex, 200, contentType(file), Files.readAllBytes(file));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=utf-8", ("stand-in server error: " + e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void api(HttpExchange ex, Handler h, Map<String, String> query) throws Exception {
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JSONObject reply;
        Req req = null;
        try {
            JSONObject body = new JSONObject(true);
            body.putAll(query);
            Multipart parts = null;
            if (type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
                parts = Multipart.parse(bytes, type);
            } else {
                String text = new String(bytes, StandardCharsets.UTF_8).trim();
                if (!text.isEmpty()) body.putAll(JSON.parseObject(text));
            }
            req = new Req(body, ex.getRequestHeaders());
            if (parts != null) {
                req.fields.putAll(parts.fields);
                req.body.putAll(parts.fields);
                req.fileName = parts.fileName;
                req.fileBytes = parts.fileBytes;
            }
            synchronized (state()) {
                reply = h.handle(req);
            }
        } catch (ApiError e) {
            reply = fail(e.getMessage());
        } catch (JSONException | ClassCastException e) {
            reply = fail("请求格式错误");
        }
        if (req != null) req.replyHeaders.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        String json = JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect);
        send(ex, 200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** A served file: /files/... from stubs/server/files, /upload/... from the upload folder. */
    private static Path fileFor(String path) {
        if (path.contains("..")) return null;
        Path file = null;
        if (path.startsWith("/files/")) file = state().home.resolve(path.substring(1));
        else if (path.startsWith("/upload/")) file = state().uploadDir.resolve(path.substring("/upload/".length()));
        return file != null && Files.isRegularFile(file) ? file : null;
    }

    /** True when a relative path like "files/x.png" or "upload/x.jpg" names a served file. */
    public static boolean isServed(String path) {
        return fileFor("/" + path.replaceAll("^/+", "")) != null;
    }

    private static String contentType(Path file) {
        String name = file.getFileName().toString().toLowerCase(Locale.ROOT);
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".gif")) return "image/gif";
        if (name.endsWith(".pdf")) return "application/pdf";
        if (name.endsWith(".txt")) return "text/plain;charset=utf-8";
        if (name.endsWith(".html")) return "text/html;charset=utf-8";
        return "application/octet-stream";
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain;charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** Percent-decoding for a path or query part ("+" stays "+" in paths; see parseQuery). */
    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(decode(k.replace('+', ' ')), decode(v.replace('+', ' ')));
        }
        return m;
    }

    /** A multipart/form-data body: its text fields and its (single) file part. */
    private static final class Multipart {
        final Map<String, String> fields = new HashMap<>();
        String fileName;
        byte[] fileBytes;

        static Multipart parse(byte[] body, String contentType) {
            Multipart m = new Multipart();
            int b = contentType.indexOf("boundary=");
            if (b < 0) return m;
            String boundary = contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
            // ISO-8859-1 maps bytes 1:1 to chars, so indexes in the string are byte offsets.
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + Pattern.quote(boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) continue;
                String head = new String(part.substring(0, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                String data = part.substring(headEnd + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                String name = headerParam(head, "name");
                String filename = headerParam(head, "filename");
                if (filename != null) {
                    m.fileName = filename;
                    m.fileBytes = data.getBytes(StandardCharsets.ISO_8859_1);
                } else if (name != null) {
                    m.fields.put(name, new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            return m;
        }

        private static String headerParam(String head, String param) {
            Matcher mt = Pattern.compile("[; ]" + param + "=\"([^\"]*)\"").matcher(head);
            return mt.find() ? mt.group(1) : null;
        }
    }
}
