package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static stubserver.Db.*;

/**
 * Stand-in for the app's backends (main API /index.php/api/..., counsellor API /index.php/mind/...,
 * payment API, MiMC REST). Every answer is {"code":..,"msg":..,"data":..} computed from the data in
 * memory. Start: java -cp gson.jar:classes stubserver.StubServer [port] (0 = a free port).
 */
public class StubServer {

    interface H {
        Object h(Q q) throws Exception;
    }

    static final Map<String, H> R = new HashMap<>();
    static HttpServer srv;
    static Db db;
    static String base = "";

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stub server on port " + port);
    }

    /** Starts the server with fresh data; answers the port it listens on. */
    public static synchronized int start(int port) throws Exception {
        db = new Db();
        if (R.isEmpty()) {
            Main.routes();
            Mind.routes();
            Svip.routes();
            Home.routes();
            Rest.routes();
        }
        srv = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        srv.createContext("/", StubServer::handle);
        srv.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        srv.start();
        base = "http://127.0.0.1:" + srv.getAddress().getPort();
        return srv.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (srv != null) srv.stop(0);
        srv = null;
    }

    /** For tests only: sets a field of a stored user, as a paid order would (e.g. member). */
    public static synchronized void setUser(String mobile, String key, Object value) {
        put(db.byMobile(mobile), key, value);
    }

    static void on(String keys, H h) {
        for (String k : keys.trim().split("\\s+")) R.put(k, h);
    }

    /** The route key: the path after /index.php/api/ or /index.php/; MiMC paths get "mimc:". */
    static String key(Q q) {
        String p = q.path;
        if (q.host.startsWith("mimc") || !p.startsWith("/index.php/")) return "mimc:" + p.replaceAll("/+$", "").replaceFirst("^/api/", "");
        p = p.substring(11).replaceAll("/+$", "");
        if (p.startsWith("api/")) p = p.substring(4);
        if (q.host.equals("db.app.example") && R.containsKey("pay:" + p)) return "pay:" + p;
        return p;
    }

    /** One request at a time: no read of the store meets a write. */
    static synchronized void handle(HttpExchange x) {
        int code = 200;
        Object data = null;
        String msg = "ok";
        byte[] out;
        String type = "application/json;charset=utf-8";
        try {
            if (x.getRequestMethod().equals("PUT") && x.getRequestURI().getPath().startsWith("/files/")) {
                putVideo(x);
                return;
            }
            Q q = new Q(x);
            if (q.path.startsWith("/files/") || q.path.startsWith("/apk/")) {
                out = db.files.get(q.path.substring(q.path.startsWith("/apk/") ? 1 : 7));
                if (out == null) out = PNG;
                x.getResponseHeaders().set("Content-Type", "application/octet-stream");
                x.sendResponseHeaders(200, out.length);
                x.getResponseBody().write(out);
                x.close();
                return;
            }
            String k = key(q);
            H h = R.get(k);
            if (h == null && k.startsWith("mimc:")) {
                code = 404;
                msg = "no such api " + k;
            } else if (h == null) {
                data = generic(q, k);
            } else {
                data = h.h(q);
                if (data instanceof JsonObject && ((JsonObject) data).has("code") && ((JsonObject) data).has("raw")) {
                    out = ((JsonObject) data).get("raw").toString().getBytes(StandardCharsets.UTF_8);
                    data = null;
                    System.out.println("[stub] " + x.getRequestURI() + " -> raw");
                    send(x, out, type);
                    return;
                }
            }
        } catch (Q.Fail f) {
            code = f.code;
            msg = f.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            msg = String.valueOf(e);
        }
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        if (data instanceof JsonElement) r.add("data", (JsonElement) data);
        else if (data instanceof String || data instanceof Number) put(r, "data", data);
        System.out.println("[stub] " + x.getRequestURI() + " -> " + code + " " + msg);
        send(x, r.toString().getBytes(StandardCharsets.UTF_8), type);
    }

    private static void send(HttpExchange x, byte[] out, String type) {
        try {
            x.getResponseHeaders().set("Content-Type", type);
            x.sendResponseHeaders(200, out.length);
            x.getResponseBody().write(out);
        } catch (Exception ignored) {
        }
        x.close();
    }

    /**
     * A video's bytes sent by the VOD upload stand-in to the upload address that album/get_vid issued
     * (table "vod"), with that address's current auth; stored as that file.
     */
    static void putVideo(HttpExchange x) throws Exception {
        String name = x.getRequestURI().getPath().substring(7);
        List<JsonObject> l = db.find("vod", v -> str(v, "file").equals(name));
        if (l.isEmpty() || !str(l.get(0), "auth").equals(x.getRequestHeaders().getFirst("X-Upload-Auth"))) {
            x.sendResponseHeaders(l.isEmpty() ? 404 : 403, -1);
            x.close();
            return;
        }
        db.files.put(name, Q.read(x.getRequestBody()));
        System.out.println("[stub] PUT " + x.getRequestURI() + " -> stored " + db.files.get(name).length + " bytes");
        send(x, obj("code", 200, "msg", "ok", "data", obj("videoId", str(l.get(0), "vid"))).toString().getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    /** The address of a video id's uploaded file (the id itself when none was uploaded). */
    static String video(String vid) {
        for (JsonObject v : db.find("vod", v -> str(v, "vid").equals(vid)))
            if (db.files.containsKey(str(v, "file"))) return "/files/" + str(v, "file");
        return vid;
    }

    /** An answer sent as it is, without the code/msg/data envelope (MiMC's own shape). */
    static JsonObject raw(JsonObject body) {
        return obj("code", 0, "raw", body);
    }

    /**
     * Any other endpoint: the call is recorded with its fields for the token's user (2106 when the
     * token is bad); a reading call ("get", "list", "my"...) answers what was recorded before.
     */
    static Object generic(Q q, String k) {
        JsonObject u = q.has("token") ? me(q) : who(q);
        String a = k.substring(k.lastIndexOf('/') + 1).toLowerCase();
        if (a.matches("(get|my|is|if|in_|list|ls|record|history|all).*|.*(list|_ls|get)")) {
            JsonArray out = new JsonArray();
            for (JsonObject o : db.t("call")) if (u != null && num(o, "uid") == id(u)) out.add(o);
            return out;
        }
        JsonObject o = obj("uid", u == null ? 0 : id(u), "api", k);
        for (String f : q.f.keySet()) if (!f.equals("token")) put(o, f, String.join(",", q.all(f)));
        return obj("id", id(db.add("call", o)));
    }

    // ---- helpers shared by the route tables ----

    /** The user the token names; a missing or unknown token answers 2106 (the app logs out). */
    static JsonObject me(Q q) {
        JsonObject u = db.byToken(q.s("token"));
        if (u == null) throw new Q.Fail(2106, "登录已失效，请重新登录");
        return u;
    }

    /** The user named by the token when there is one, else by the uid field, else null. */
    static JsonObject who(Q q) {
        JsonObject u = db.byToken(q.s("token"));
        return u != null ? u : db.user(q.i("uid"));
    }

    /** The other user a request is about: its id field, else its mobile field. */
    static JsonObject other(Q q, String field) {
        JsonObject u = db.user(q.i(field));
        if (u == null) u = db.byMobile(q.s("mobile"));
        if (u == null) throw new Q.Fail(404, "用户不存在");
        return u;
    }

    static String abs(String url) {
        return url.startsWith("/files/") ? base + url : url;
    }

    /** A head picture the app loads: the user's own, else the default head this server serves. */
    static String head(JsonObject u) {
        return abs(str(u, "head").isEmpty() ? "/files/head.png" : str(u, "head"));
    }

    static List<String> photos(JsonObject u) {
        List<String> l = new ArrayList<>();
        for (JsonObject p : db.find("photo", p -> num(p, "uid") == id(u))) l.add(abs(str(p, "pic")));
        return l;
    }

    /** A user as the lists and profile pages read it, seen by viewer (may be null). */
    static JsonObject view(JsonObject u, JsonObject viewer) {
        JsonObject v = u.deepCopy();
        for (String k : new String[]{"password", "token", "curriculum", "papers", "lng", "lat", "role"}) v.remove(k);
        int id = id(u), g = num(u, "gender");
        put(v, "uid", id);
        put(v, "username", str(u, "mobile").isEmpty() ? "u" + id : str(u, "mobile"));
        put(v, "nickname", str(u, "nickname"));
        put(v, "head", abs(str(u, "head")));
        put(v, "gender", g);
        put(v, "sex", str(u, "sex").isEmpty() ? (g == 1 ? "男" : g == 2 ? "女" : "") : str(u, "sex"));
        put(v, "age", age(u));
        put(v, "constellation", constellation(u));
        put(v, "animals", animal(u));
        put(v, "member", num(u, "member"));
        put(v, "bean", num(u, "bean"));
        put(v, "listen", str(u, "listen"));
        put(v, "fans", db.count("follow", id, false));
        put(v, "follow", db.count("follow", id, true));
        put(v, "in_follow", viewer != null && db.has("follow", id(viewer), id) ? 1 : 0);
        put(v, "in_head", str(u, "head").isEmpty() ? 0 : 1);
        put(v, "onLine", u.has("token") ? 1 : 0);
        List<String> ph = photos(u);
        put(v, "pic_count", ph.size());
        put(v, "pic_one", ph.size() > 0 ? ph.get(0) : "");
        put(v, "pic_two", ph.size() > 1 ? ph.get(1) : "");
        put(v, "pic_three", ph.size() > 2 ? ph.get(2) : "");
        if (viewer != null && u.has("lat") && viewer.has("lat")) {
            double dx = (u.get("lng").getAsDouble() - viewer.get("lng").getAsDouble()) * 85, dy = (u.get("lat").getAsDouble() - viewer.get("lat").getAsDouble()) * 111;
            put(v, "distance", String.format("%.1fkm", Math.sqrt(dx * dx + dy * dy)));
        } else put(v, "distance", "");
        return v;
    }

    static JsonArray views(List<JsonObject> us, JsonObject viewer) {
        JsonArray a = new JsonArray();
        for (JsonObject u : us) a.add(view(u, viewer));
        return a;
    }

    /** The page the request asks for (page from 1, size default 10). */
    static <T> List<T> page(List<T> l, Q q) {
        int p = Math.max(1, q.i("page")), n = q.has("size") ? Math.max(1, q.i("size")) : 10;
        if (!q.has("page")) return l;
        return l.subList(Math.min(l.size(), (p - 1) * n), Math.min(l.size(), p * n));
    }

    static JsonArray arr(List<JsonObject> l, Function<JsonObject, JsonObject> f) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(f.apply(o));
        return a;
    }

    /** Users other than me that I have not blacklisted or shielded. */
    static List<JsonObject> others(JsonObject me) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : db.users) {
            int id = id(u);
            if (me != null && (id == id(me) || db.has("black", id(me), id) || db.has("shield", id(me), id))) continue;
            if (u.has("role")) continue;
            l.add(u);
        }
        return l;
    }

    /** Stores an uploaded part and answers its address on this server. */
    static String store(Q q, String part) {
        String name = (++db.seq) + "-" + q.names.get(part).replaceAll("[^A-Za-z0-9._-]", "_");
        db.files.put(name, q.files.get(part));
        return base + "/files/" + name;
    }

    /** A 1x1 grey PNG served for seed pictures. */
    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNYsGABAAPEAeGUtBWxAAAAAElFTkSuQmCC");

    static final Gson GSON = new Gson();
}
