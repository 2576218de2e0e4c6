/*
 * Keeps all server data in memory, seeded from a JSON file found through the stubserver.data
 * property, then stubs/server/data.json, then the same path under ../main, then the /data.json
 * classpath resource. While seeding, each user's photos, labels and papers become records of their
 * own tables carrying the user's uid. Products and topics are numbered from 1. Every record stored
 * through add without an id takes the next value of the shared seq counter, so the first is 101,
 * and each gets a timestamp. A relation is a record {a, b} in the table "rel:" + kind. The
 * birthday string yields age, sign and animal, with 0 or "" when it is too short.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The server's data, in memory: users, tables of records (albums, voices, wishes, orders...),
 * relations between users (follow, blacklist, seen, like...), SMS codes and files (uploaded, or seeded as the apk).
 * Seeded from data.json beside the sources.
 */
class Db {
    final List<JsonObject> users = new ArrayList<>();
    final Map<String, List<JsonObject>> t = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    JsonObject seed;
    int seq = 100;

    Db() throws Exception {
        seed = JsonParser.parseReader(open()).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            for (JsonElement p : arr(u, "photos")) add("photo", obj("uid", id(u), "pic", p.getAsString()));
            for (JsonElement l : arr(u, "labels")) add("label", l.getAsJsonObject().deepCopy()).addProperty("uid", id(u));
            for (JsonElement p : arr(u, "papers")) add("coachpic", obj("uid", id(u), "pic", p.getAsString()));
            u.remove("photos");
            u.remove("labels");
            u.remove("papers");
            users.add(u);
        }
        int pid = 0;
        for (JsonElement e : seed.getAsJsonArray("products")) add("product", e.getAsJsonObject().deepCopy()).addProperty("id", ++pid);
        int tid = 0;
        for (JsonElement e : seed.getAsJsonArray("topics")) add("topic", e.getAsJsonObject().deepCopy()).addProperty("id", ++tid);
        for (JsonElement e : seed.getAsJsonArray("wishes")) add("wish", e.getAsJsonObject().deepCopy()).addProperty("state", 0);
        for (JsonElement e : seed.getAsJsonArray("albums")) add("album", e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("voices")) add("voice", e.getAsJsonObject().deepCopy());
        for (JsonElement e : arr(seed, "effects")) add("effect", e.getAsJsonObject().deepCopy());
        if (seed.has("files")) for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("files").entrySet()) files.put(e.getKey(), java.util.Base64.getDecoder().decode(e.getValue().getAsString()));
    }

    private static Reader open() throws Exception {
        String dir = System.getProperty("stubserver.data");
        Path p = dir != null ? Paths.get(dir) : Paths.get("stubs/server/data.json");
        if (!Files.exists(p)) p = Paths.get(System.getProperty("user.dir"), "..", "main", "stubs/server/data.json");
        if (Files.exists(p)) return Files.newBufferedReader(p, StandardCharsets.UTF_8);
        return new InputStreamReader(Db.class.getResourceAsStream("/data.json"), StandardCharsets.UTF_8);
    }

    static JsonArray arr(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v != null) o.addProperty(k, v.toString());
    }

    static int id(JsonObject o) {
        return o.has("id") ? o.get("id").getAsInt() : 0;
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : "";
    }

    static int num(JsonObject o, String k) {
        try {
            return Integer.parseInt(str(o, k));
        } catch (Exception e) {
            return 0;
        }
    }

    List<JsonObject> t(String table) {
        return t.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** Stores a record with a new id and the time it was made. */
    synchronized JsonObject add(String table, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", ++seq);
        o.addProperty("time", now());
        t(table).add(o);
        return o;
    }

    List<JsonObject> find(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : new ArrayList<>(t(table))) if (p.test(o)) out.add(o);
        return out;
    }

    JsonObject get(String table, int id) {
        for (JsonObject o : t(table)) if (id(o) == id) return o;
        return null;
    }

    synchronized boolean del(String table, Predicate<JsonObject> p) {
        return t(table).removeIf(p);
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    // ---- users ----

    JsonObject user(int id) {
        for (JsonObject u : users) if (id(u) == id) return u;
        return null;
    }

    JsonObject byMobile(String m) {
        for (JsonObject u : users) if (m != null && m.equals(str(u, "mobile"))) return u;
        return null;
    }

    JsonObject byToken(String tok) {
        for (JsonObject u : users) if (tok != null && !tok.isEmpty() && tok.equals(str(u, "token"))) return u;
        return null;
    }

    JsonObject byKey(String k, String v) {
        for (JsonObject u : users) if (v != null && v.equals(str(u, k))) return u;
        return null;
    }

    synchronized JsonObject newUser(String mobile, String password) {
        JsonObject u = obj("id", ++seq, "mobile", mobile == null ? "" : mobile, "password", password == null ? "" : password);
        u.addProperty("time", now());
        users.add(u);
        return u;
    }

    /** Hands out a new token for the user (a new login ends the old one). */
    static String login(JsonObject u) {
        String tok = UUID.randomUUID().toString().replace("-", "");
        u.addProperty("token", tok);
        return tok;
    }

    // ---- relations: kind, from a, to b ----

    boolean has(String kind, int a, int b) {
        for (JsonObject r : t("rel:" + kind)) if (num(r, "a") == a && num(r, "b") == b) return true;
        return false;
    }

    /** Records a relation once; answers false when it was there already. */
    boolean rel(String kind, int a, int b) {
        if (has(kind, a, b)) return false;
        add("rel:" + kind, obj("a", a, "b", b));
        return true;
    }

    boolean unrel(String kind, int a, int b) {
        return del("rel:" + kind, r -> num(r, "a") == a && (b == 0 || num(r, "b") == b));
    }

    /** The other ends of a kind of relation: from a (out) or to a (in), newest first. */
    List<JsonObject> rels(String kind, int a, boolean out) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : t("rel:" + kind)) if (num(r, out ? "a" : "b") == a) l.add(0, r);
        return l;
    }

    int count(String kind, int a, boolean out) {
        return rels(kind, a, out).size();
    }

    static int age(JsonObject u) {
        String b = str(u, "birthday");
        if (b.length() < 4) return 0;
        try {
            return Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(b.substring(0, 4));
        } catch (Exception e) {
            return 0;
        }
    }

    static String constellation(JsonObject u) {
        String b = str(u, "birthday");
        if (b.length() < 10) return "";
        int m = Integer.parseInt(b.substring(5, 7)), d = Integer.parseInt(b.substring(8, 10));
        String[] n = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        int[] edge = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        return n[d < edge[m - 1] ? m - 1 : m];
    }

    static String animal(JsonObject u) {
        String b = str(u, "birthday");
        if (b.length() < 4) return "";
        return "猴鸡狗猪鼠牛虎兔龙蛇马羊".charAt(Integer.parseInt(b.substring(0, 4)) % 12) + "";
    }
}
