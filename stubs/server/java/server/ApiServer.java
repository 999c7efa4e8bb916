package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's backend, which is not available: a small HTTP server on this machine
 * that keeps users, tokens and e-mail codes in memory and answers the app's paths in the envelope
 * {"Code":0,"Msg":"...","Data":...}. Parameters may come in the query, a form or a JSON body.
 * Each group of paths registers its handlers with {@link #handle}; the catalog data comes from
 * catalog.json beside this class. Mail is not sent: it goes to the log and to {@link #mails}.
 * Levels, points and admin rights change only through the fields of {@link #user}, that is, by
 * a test's own call.
 */
public class ApiServer {
    public static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String LETTERS = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /** Answers one path: the value becomes Data; a Refusal becomes its Code and Msg. */
    public interface Handler {
        Object handle(Call call) throws Refusal;
    }

    public static class Refusal extends Exception {
        public final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }

        public Refusal(String message) {
            this(1, message);
        }
    }

    public static class User {
        public String user;
        public String salt;
        public String passHash;
        public String email;
        public String nickname = "";
        public String qqToken;
        /** The bound QQ number and QQ channel (guild) id, "" while unbound. */
        public String qq = "";
        public String guild = "";
        public int level;
        public int power;
        public boolean admin;
        public boolean update;
        public long regtime = System.currentTimeMillis() / 1000;
        /** The account-wide membership's end in seconds (0: none, or permanent above level 1). */
        public long exptime;
        public long tgid;
        public String recommend = "";
        public int recommendnum;
        /** Per-app membership: app name to {level, exptime in seconds, 0 for none}. */
        public final Map<String, long[]> apps = new ConcurrentHashMap<>();
    }

    public static class Token {
        public final String user;
        /** Seconds; the token is refused from then on. */
        public long expires;

        Token(String user, long expires) {
            this.user = user;
            this.expires = expires;
        }
    }

    /** One request: its parameters, and the user that its token names. */
    public class Call {
        public final Map<String, String> params;

        Call(Map<String, String> params) {
            this.params = params;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public User user() throws Refusal {
            Token token = tokens.get(param("token"));
            if (token == null || token.expires <= now() || !users.containsKey(token.user)) {
                throw new Refusal(6, "登录已失效,请重新登录");
            }
            return users.get(token.user);
        }
    }

    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, Token> tokens = new ConcurrentHashMap<>();
    /** What would have been mailed, newest last: "address: text". */
    public final List<String> mails = new CopyOnWriteArrayList<>();
    /** Requests answered so far. */
    public final AtomicInteger requests = new AtomicInteger();
    public final JsonObject catalog;
    private final Map<String, Handler> handlers = new HashMap<>();
    /** The older pages' paths, with the orders that a test may mark paid and the feedback. */
    public final ModeHandlers mode;
    private final Map<String, byte[]> files = new HashMap<>();
    private HttpServer http;

    public ApiServer() {
        try (InputStreamReader reader = new InputStreamReader(ApiServer.class.getResourceAsStream("catalog.json"), StandardCharsets.UTF_8)) {
            catalog = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        AccountHandlers.register(this);
        UserCentreHandlers.register(this);
        mode = ModeHandlers.register(this);
        MainPageHandlers.register(this);
        CommentHandlers.register(this);
    }

    public void handle(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Serves these bytes as they are (no envelope) at the path. */
    public void file(String path, byte[] content) {
        files.put(path, content);
    }

    /** port 0 takes a free one. */
    public ApiServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public User user(String name) {
        return users.get(name);
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public void mail(String to, String text) {
        mails.add(to + ": " + text);
        System.out.println("[mail] " + to + ": " + text);
    }

    public static String random(int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append(LETTERS.charAt(RANDOM.nextInt(LETTERS.length())));
        }
        return builder.toString();
    }

    public static String hash(String salt, String pass) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest((salt + pass).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        byte[] file = files.get(exchange.getRequestURI().getPath().substring(1));
        if (file != null) {
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        JsonObject answer = new JsonObject();
        Handler handler = handlers.get(exchange.getRequestURI().getPath().substring(1));
        try {
            if (handler == null) {
                throw new Refusal(404, "接口不存在");
            }
            JsonElement data = GSON.toJsonTree(handler.handle(new Call(params(exchange))));
            answer.addProperty("Code", 0);
            answer.addProperty("Msg", "ok");
            answer.add("Data", data);
        } catch (Refusal refusal) {
            answer.addProperty("Code", refusal.code);
            answer.addProperty("Msg", refusal.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer.addProperty("Code", 500);
            answer.addProperty("Msg", "服务器错误");
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // A path that it holds neither a handler nor a file for answers 404, as a file server would.
        exchange.sendResponseHeaders(handler == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json") && !body.isEmpty()) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                params.put(entry.getKey(), entry.getValue().isJsonNull() ? "" : entry.getValue().getAsString());
            }
        } else {
            decode(body, params);
        }
        decode(exchange.getRequestURI().getRawQuery(), params);
        return params;
    }

    private static void decode(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Starts the server on loopback at the port of the system property server.port, else 8080. */
    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer().start(Integer.getInteger("server.port", 8080));
        System.out.println("服务器已启动: " + server.url());
    }
}
