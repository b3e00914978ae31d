/*
 * Stand-in for the app's API server (not the real service): a small HTTP server on this machine
 * with its state in memory, seeded from data.json beside it (users, moments with images, comments
 * and lovers, videos, photos). It answers the endpoints that the app calls from the request's
 * query or form params and replies {"code":"0","msg":"","data":...}; a refused request gets
 * another code and a message. The acting user is the "uid" param that the app's HttpRequest adds
 * from the signed-in user. Tests start it in-process (start(port)); main(PORT) runs it alone.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {
    public static final String DATA = "stubs/api-server/data.json";
    private static final List<String> EDITABLE = Arrays.asList(
            "nickname", "avatar", "age", "city", "hobby", "profession", "constellation", "text_signature");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private JsonArray users, moments, videos, photos;

    /** A request that the server turns down with its code and message. */
    static class Refused extends Exception {
        final String code;

        Refused(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    private ApiServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
        System.out.println("API server on http://127.0.0.1:" + args[0] + "/");
    }

    /** Drops every change and reloads the seed data. */
    public synchronized void reset() throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(DATA), StandardCharsets.UTF_8)) {
            JsonObject data = JsonParser.parseReader(in).getAsJsonObject();
            users = data.getAsJsonArray("users");
            moments = data.getAsJsonArray("moments");
            videos = data.getAsJsonArray("videos");
            photos = data.getAsJsonArray("photos");
        }
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        JsonObject reply = new JsonObject();
        int status = 200;
        try {
            JsonElement data;
            synchronized (this) {
                data = route(path, params(ex));
            }
            reply.addProperty("code", "0");
            reply.addProperty("msg", "");
            reply.add("data", data);
        } catch (Refused r) {
            status = "404".equals(r.code) ? 404 : 200;
            reply.addProperty("code", r.code);
            reply.addProperty("msg", r.getMessage());
        }
        byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement route(String path, Map<String, String> p) throws Refused {
        switch (path) {
            case "api/Third.Moments/listMoments":
                return listMoments(p);
            case "api/Third.Moments/love":
                return love(p, true);
            case "api/Third.Moments/cancellove":
                return love(p, false);
            case "api/Third.Moments/delMoments": {
                JsonObject m = find(moments, "id", required(p, "moments_id"), "动态不存在");
                if (!str(m, "uid").equals(actor(p))) {
                    throw new Refused("1", "只能删除自己的动态");
                }
                moments.remove(m);
                return new JsonObject();
            }
            case "api/Third.Moments/addShowNum": {
                JsonObject m = find(moments, "id", required(p, "moments_id"), "动态不存在");
                m.addProperty("show_num", m.get("show_num").getAsInt() + 1);
                return obj("show_num", m.get("show_num").getAsString());
            }
            case "api/Third.Moments/addComment": {
                JsonObject m = find(moments, "id", required(p, "moments_id"), "动态不存在");
                JsonObject c = obj("uid", actor(p));
                c.addProperty("content", required(p, "content"));
                c.addProperty("create_at", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                m.getAsJsonArray("comment").add(c);
                return withAuthor(c.deepCopy());
            }
            case "api/Home.Citywide/lists":
                return users(p);
            case "api/User.Info/getInfo": {
                String uid = p.containsKey("to_uid") ? p.get("to_uid") : actor(p);
                return userView(find(users, "uid", uid, "用户不存在"), p.get("uid"));
            }
            case "api/User.Info/setSex": {
                String sex = p.getOrDefault("sex", "");
                if (!sex.equals("1") && !sex.equals("2")) {
                    throw new Refused("1", "请选择性别");
                }
                find(users, "uid", actor(p), "用户不存在").addProperty("sex", sex);
                return new JsonObject();
            }
            case "api/User.Info/update": {
                JsonObject u = find(users, "uid", actor(p), "用户不存在");
                boolean changed = false;
                for (String key : EDITABLE) {
                    if (p.containsKey(key)) {
                        u.addProperty(key, p.get(key));
                        changed = true;
                    }
                }
                if (!changed) {
                    throw new Refused("1", "没有要修改的资料");
                }
                return userView(u, str(u, "uid"));
            }
            case "api/User.Video/love": {
                String type = p.getOrDefault("type", "");
                JsonArray kind = "1".equals(type) ? videos : "2".equals(type) ? photos : null;
                if (kind == null) {
                    throw new Refused("1", "资源类型错误");
                }
                JsonArray lovers = find(kind, "id", required(p, "resources_id"), "资源不存在").getAsJsonArray("lovers");
                if (lovers.contains(new JsonPrimitive(actor(p)))) {
                    throw new Refused("1", "已经喜欢过了");
                }
                lovers.add(actor(p));
                return obj("love_num", String.valueOf(lovers.size()));
            }
            default:
                throw new Refused("404", "没有这个接口: " + path);
        }
    }

    /** A page of moments, newest first, after the cursor _request_id ("0": from the top). */
    private JsonElement listMoments(Map<String, String> p) throws Refused {
        long cursor = number(p, "_request_id", "0");
        long rows = number(p, "_rows", "20");
        List<String> cates = p.containsKey("cate_id") ? Arrays.asList(p.get("cate_id").split(",")) : null;
        List<JsonObject> sorted = sorted(moments, "id");
        Collections.reverse(sorted);
        JsonArray list = new JsonArray();
        for (JsonObject m : sorted) {
            if ((cursor > 0 && Long.parseLong(str(m, "id")) >= cursor)
                    || (cates != null && !cates.contains(str(m, "cate_id")))
                    || (p.containsKey("to_uid") && !p.get("to_uid").equals(str(m, "uid")))) {
                continue;
            }
            if (list.size() == rows) {
                break;
            }
            list.add(momentView(m, p.get("uid")));
        }
        return obj("list", list);
    }

    private JsonElement love(Map<String, String> p, boolean add) throws Refused {
        JsonArray lovers = find(moments, "id", required(p, "moments_id"), "动态不存在").getAsJsonArray("lovers");
        JsonPrimitive actor = new JsonPrimitive(actor(p));
        if (lovers.contains(actor) == add) {
            throw new Refused("1", add ? "已经点过赞了" : "还没有点赞");
        }
        if (add) {
            lovers.add(actor);
        } else {
            lovers.remove(actor);
        }
        return obj("love_count", String.valueOf(lovers.size()));
    }

    /** Other users by uid after the cursor; cate "3" keeps the recommended ones. */
    private JsonElement users(Map<String, String> p) throws Refused {
        long cursor = number(p, "_request_id", "0");
        long rows = number(p, "_rows", "20");
        JsonArray list = new JsonArray();
        for (JsonObject u : sorted(users, "uid")) {
            if (Long.parseLong(str(u, "uid")) <= cursor || str(u, "uid").equals(p.get("uid"))
                    || ("3".equals(p.get("cate")) && !u.get("recommend").getAsBoolean())) {
                continue;
            }
            if (list.size() == rows) {
                break;
            }
            list.add(userView(u, p.get("uid")));
        }
        return obj("list", list);
    }

    private JsonObject momentView(JsonObject m, String actor) {
        JsonObject v = withAuthor(m.deepCopy());
        JsonArray lovers = (JsonArray) v.remove("lovers");
        v.addProperty("is_love", lovers.contains(new JsonPrimitive(String.valueOf(actor))) ? "1" : "0");
        v.addProperty("love_count", String.valueOf(lovers.size()));
        for (JsonElement c : v.getAsJsonArray("comment")) {
            withAuthor(c.getAsJsonObject());
        }
        v.addProperty("comment_num", String.valueOf(v.getAsJsonArray("comment").size()));
        v.addProperty("show_num", v.get("show_num").getAsString());
        v.addProperty("is_attention", follows(actor, str(m, "uid")));
        v.addProperty("_request_id", str(m, "id"));
        return v;
    }

    private JsonObject userView(JsonObject u, String actor) {
        JsonObject v = u.deepCopy();
        v.remove("recommend");
        v.remove("follows");
        v.addProperty("is_attention", follows(actor, str(u, "uid")));
        v.addProperty("_request_id", str(u, "uid"));
        return v;
    }

    /** Copies the nickname, avatar, sex and age of the user named by o's uid into o. */
    private JsonObject withAuthor(JsonObject o) {
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "uid").equals(str(o, "uid"))) {
                for (String k : new String[]{"nickname", "avatar", "sex", "age"}) {
                    o.add(k, u.get(k));
                }
            }
        }
        return o;
    }

    private String follows(String actor, String uid) {
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "uid").equals(actor)) {
                return u.getAsJsonArray("follows").contains(new JsonPrimitive(uid)) ? "1" : "0";
            }
        }
        return "0";
    }

    private static JsonObject find(JsonArray all, String key, String value, String missing) throws Refused {
        for (JsonElement e : all) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw new Refused("1", missing);
    }

    private static List<JsonObject> sorted(JsonArray all, String key) {
        List<JsonObject> list = new ArrayList<>();
        all.forEach(e -> list.add(e.getAsJsonObject()));
        list.sort(Comparator.comparing((JsonObject o) -> Long.parseLong(str(o, key))));
        return list;
    }

    private static String actor(Map<String, String> p) throws Refused {
        if (p.getOrDefault("uid", "").isEmpty()) {
            throw new Refused("-1", "请先登录");
        }
        return p.get("uid");
    }

    private static String required(Map<String, String> p, String key) throws Refused {
        if (p.getOrDefault(key, "").trim().isEmpty()) {
            throw new Refused("1", "缺少参数 " + key);
        }
        return p.get(key);
    }

    private static long number(Map<String, String> p, String key, String def) throws Refused {
        try {
            return Long.parseLong(p.getOrDefault(key, def));
        } catch (NumberFormatException e) {
            throw new Refused("1", "参数错误 " + key);
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, value instanceof JsonElement ? (JsonElement) value : new JsonPrimitive(String.valueOf(value)));
        return o;
    }

    /** The query's params and, for a form post, the body's. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return p;
    }
}
