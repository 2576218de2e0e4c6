package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import static stubserver.Db.*;
import static stubserver.StubServer.*;

/** Routes of the main backend (/index.php/api/...). */
class Main {
    static final String[] STEPS = {"nickname", "head", "gender", "birthday", "habitation"};

    /** The first missing profile field (the app's "var"), -1 when the profile is complete. */
    static int var(JsonObject u) {
        for (int i = 0; i < STEPS.length; i++) if (str(u, STEPS[i]).isEmpty() || str(u, STEPS[i]).equals("0")) return i;
        return -1;
    }

    /** What the login answers carry: the user, its token and where the profile stands. */
    static JsonObject login(JsonObject u) {
        if (!u.has("token")) Db.login(u);
        JsonObject v = view(u, null);
        put(v, "token", str(u, "token"));
        put(v, "var", var(u));
        v.addProperty("adopt", var(u) == -1);
        put(v, "type", str(u, "mobile").isEmpty() ? 0 : 1);
        put(v, "in", id(u));
        put(v, "WXid", str(u, "openid"));
        put(v, "identity", str(u, "identity"));
        return v;
    }

    static void checkSms(Q q) {
        q.need("mobile", "sms");
        String c = db.sms.get(q.s("mobile"));
        if (c == null || !c.equals(q.s("sms"))) throw new Q.Fail(403, "验证码错误");
        db.sms.remove(q.s("mobile"));
    }

    static Object sms(Q q) {
        q.need("mobile");
        String c = String.format("%04d", new Random().nextInt(10000));
        db.sms.put(q.s("mobile"), c);
        // The code is only printed to standard output, unlike a real SMS backend, which texts it
        // to the phone; `checkSms` later compares it with the code the client sends back and
        // removes it.
        System.out.println("[stub] SMS code for " + q.s("mobile") + ": " + c);
        return null;
    }

    /** A third-party login: known openid with a phone logs in, otherwise the app binds a phone. */
    static Object third(Q q, String idField) {
        // Whatever id, access token or code the client sends is used as it stands as the account
        // key. In the providers' real login flows, the server instead exchanges the code or token
        // with the provider to learn the user's id.
        String key = q.s(idField, q.s("access_token", q.s("code", "")));
        if (key.isEmpty()) q.need(idField);
        JsonObject u = db.byKey("openid", key);
        if (u == null) {
            u = db.newUser("", "");
            put(u, "openid", key);
            put(u, "nickname", q.s("name", ""));
        }
        JsonObject v = login(u);
        v.add("data", login(u));
        return v;
    }

    static JsonArray dict(String name) {
        JsonArray a = new JsonArray();
        int i = 0;
        for (JsonElement e : db.seed.getAsJsonObject("dict").getAsJsonArray(name)) a.add(obj("id", ++i, "val", e.getAsString(), "title", e.getAsString()));
        return a;
    }

    /** The text of the dictionary option an id names (earns: the income list); any other value stays as sent. */
    static String opt(String type, String v) {
        String d = type.equals("earns") ? "income" : type;
        return v.matches("\\d{1,3}") && db.seed.getAsJsonObject("dict").has(d) && !Home.dictVal(d, Integer.parseInt(v)).isEmpty() ? Home.dictVal(d, Integer.parseInt(v)) : v;
    }

    static JsonArray cityList() {
        JsonArray a = new JsonArray();
        int i = 0;
        for (JsonElement g : db.seed.getAsJsonArray("cities"))
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("lists")) a.add(obj("id", ++i, "city", c.getAsString(), "habitation", c.getAsString()));
        return a;
    }

    /** A city picked by its id in cityList() is stored by its name; other values stay as sent. */
    static String city(String v) {
        JsonArray l = cityList();
        return v.matches("\\d+") && Integer.parseInt(v) >= 1 && Integer.parseInt(v) <= l.size() ? str(l.get(Integer.parseInt(v) - 1).getAsJsonObject(), "city") : v;
    }

    static JsonObject cities() {
        JsonArray all = new JsonArray(), hot = new JsonArray(), flat = cityList();
        int i = 0;
        for (JsonElement g : db.seed.getAsJsonArray("cities")) {
            JsonArray l = new JsonArray();
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("lists")) l.add(flat.get(i++));
            all.add(obj("title", g.getAsJsonObject().get("title").getAsString(), "lists", l));
        }
        for (JsonElement c : flat)
            for (JsonElement h : db.seed.getAsJsonArray("hot")) if (h.getAsString().equals(str(c.getAsJsonObject(), "city"))) hot.add(c);
        return obj("all", all, "major", obj("lists", hot));
    }

    /** A post (album, ad or topic entry) as the feeds read it. */
    static JsonObject post(JsonObject a, JsonObject viewer, String kind) {
        JsonObject v = a.deepCopy(), u = db.user(num(a, "uid"));
        JsonArray pics = new JsonArray();
        for (JsonElement p : Db.arr(a, "pics")) pics.add(obj("id", id(a) * 100 + pics.size(), "aid", id(a), "url", abs(p.getAsString()), "t", "pic"));
        if (!str(a, "vid").isEmpty()) pics.add(obj("id", id(a) * 100 + pics.size(), "aid", id(a), "url", abs(video(str(a, "vid"))), "t", "vid"));
        v.add("pics", pics);
        put(v, "date", str(a, "time").substring(0, 10));
        put(v, "datetime", str(a, "time"));
        put(v, "url", kind.equals("ab") ? str(a, "link") : abs(video(str(a, "vid"))));
        put(v, "likes", db.count(kind + "like", id(a), false));
        put(v, "in_likes", viewer != null && db.has(kind + "like", id(viewer), id(a)) ? 1 : 0);
        v.addProperty("islikes", viewer != null && db.has(kind + "like", id(viewer), id(a)));
        put(v, "looked", db.count(kind + "look", id(a), false));
        put(v, "vote", db.count("vote", id(a), false));
        v.addProperty("isvote", viewer != null && db.has("vote", id(viewer), id(a)));
        if (u != null) {
            put(v, "head", abs(str(u, "head")));
            put(v, "nickname", str(u, "nickname"));
            put(v, "gender", num(u, "gender"));
            put(v, "member", num(u, "member"));
            put(v, "isvip", num(u, "member"));
        }
        return v;
    }

    static JsonArray posts(List<JsonObject> l, JsonObject viewer, String kind) {
        Collections.reverse(l);
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(post(o, viewer, kind));
        return a;
    }

    /** Posts grouped by day: [{key: date, val: [posts]}] (album management). */
    static JsonArray byDay(JsonArray posts) {
        JsonArray out = new JsonArray();
        for (JsonElement e : posts) {
            String d = str(e.getAsJsonObject(), "date");
            JsonObject g = out.size() > 0 ? out.get(out.size() - 1).getAsJsonObject() : null;
            if (g == null || !str(g, "key").equals(d)) out.add(g = obj("key", d, "val", new JsonArray()));
            g.getAsJsonArray("val").add(e);
        }
        return out;
    }

    static JsonArray relUsers(String kind, JsonObject me, boolean out) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : db.rels(kind, id(me), out)) {
            JsonObject u = db.user(num(r, out ? "b" : "a"));
            if (u != null) l.add(u);
        }
        JsonArray a = views(l, me);
        for (JsonElement e : a) put(e.getAsJsonObject(), "time", str(db.rels(kind, id(me), out).get(0), "time"));
        return a;
    }

    /** Records of a table that belong to the user, newest first, each with the record's fields. */
    static JsonArray mine(String table, JsonObject u, Q q) {
        List<JsonObject> l = db.find(table, o -> num(o, "uid") == id(u));
        Collections.reverse(l);
        JsonArray a = new JsonArray();
        for (JsonObject o : page(l, q)) a.add(o);
        return a;
    }

    /** A handler that stores the request's named fields for the token's user in a table. */
    static H rec(String table, String... fields) {
        return q -> {
            JsonObject u = me(q), o = obj("uid", id(u));
            q.need(fields);
            for (String f : fields) {
                if (f.endsWith("[]")) {
                    JsonArray a = new JsonArray();
                    for (String s : q.all(f)) a.add(s);
                    o.add(f.substring(0, f.length() - 2), a);
                } else put(o, f, q.s(f));
            }
            return obj("id", id(db.add(table, o)));
        };
    }

    /** A handler that deletes the user's record named by the field. */
    static H del(String table, String field) {
        return q -> {
            JsonObject u = me(q);
            if (!db.del(table, o -> id(o) == q.i(field) && num(o, "uid") == id(u))) throw new Q.Fail(404, "记录不存在");
            return null;
        };
    }

    static H relOn(String kind, String field) {
        return q -> {
            JsonObject u = me(q), o = other(q, field);
            if (!db.rel(kind, id(u), id(o))) throw new Q.Fail(201, "已操作过");
            return null;
        };
    }

    static H relOff(String kind, String field) {
        return q -> {
            JsonObject u = me(q);
            JsonObject o = db.user(q.i(field)) != null ? db.user(q.i(field)) : db.byMobile(q.s("mobile"));
            db.unrel(kind, id(u), o == null ? 0 : id(o));
            return null;
        };
    }

    /** Like/unlike of a record (post, voice...) by the token's user. */
    static H like(String kind, String field, boolean on) {
        return q -> {
            JsonObject u = me(q);
            q.need(field);
            if (on && !db.rel(kind, id(u), q.i(field))) throw new Q.Fail(201, "已点赞");
            if (!on) db.del("rel:" + kind, r -> num(r, "a") == id(u) && num(r, "b") == q.i(field));
            return null;
        };
    }

    static H relList(String kind, boolean out) {
        return q -> relUsers(kind, me(q), out);
    }

    static JsonObject profile(JsonObject u, JsonObject viewer) {
        JsonObject v = view(u, viewer);
        JsonArray album = new JsonArray();
        for (String p : photos(u)) album.add(p);
        v.add("album", album);
        return v;
    }

    /** The chat messages between users a and b, oldest first. */
    static List<JsonObject> chats(int a, int b) {
        return db.find("chat", c -> num(c, "uid") == a && num(c, "to") == b || num(c, "uid") == b && num(c, "to") == a);
    }

    /** How far user a has read or deleted the chat with b: the id of the last message then. */
    static int mark(String kind, int a, int b) {
        int m = 0;
        for (JsonObject x : db.find("immark", x -> str(x, "kind").equals(kind) && num(x, "a") == a && num(x, "b") == b)) m = Math.max(m, num(x, "upto"));
        return m;
    }

    static Object mark(JsonObject u, int b, String kind) {
        List<JsonObject> l = chats(id(u), b);
        db.add("immark", obj("kind", kind, "a", id(u), "b", b, "upto", l.isEmpty() ? 0 : id(l.get(l.size() - 1))));
        return null;
    }

    static void routes() {
        // ---- start, sms, registration and login ----
        on("index/sms", Main::sms);
        on("index/register", q -> {
            q.need("mobile", "password");
            checkSms(q);
            if (db.byMobile(q.s("mobile")) != null) throw new Q.Fail(409, "该手机号已注册");
            JsonObject u = db.newUser(q.s("mobile"), q.s("password"));
            put(u, "app_store", q.s("app_store"));
            return login(u);
        });
        on("index/logon", q -> {
            q.need("mobile", "password");
            JsonObject u = q.s("mobile").matches("u\\d+") ? db.user(Integer.parseInt(q.s("mobile").substring(1))) : db.byMobile(q.s("mobile"));
            if (u == null) throw new Q.Fail(404, "该手机号未注册");
            if (!str(u, "password").equals(q.s("password"))) throw new Q.Fail(403, "密码错误");
            Db.login(u);
            return login(u);
        });
        on("index/smsLogon", q -> {
            checkSms(q);
            JsonObject u = db.byMobile(q.s("mobile"));
            if (u == null) u = db.newUser(q.s("mobile"), "");
            Db.login(u);
            return login(u);
        });
        // one-click login: the token carries the SIM's number (see the JVerification stand-in); that mobile's account logs in
        on("index/oneClickLogin", q -> {
            String m = q.s("message", "");
            if (!m.startsWith("sim-")) throw new Q.Fail(403, "一键登录失败");
            m = m.substring(4).replaceFirst("^\\+?86(?=1\\d{10}$)", "");
            JsonObject u = db.byMobile(m);
            if (u == null) u = db.newUser(m, "");
            Db.login(u);
            return login(u);
        });
        on("index/QQLogin", q -> third(q, "openid"));
        on("index/wechatLogin", q -> third(q, "openid"));
        on("index/XMLogin index/HWLogin", q -> third(q, "openid"));
        on("index/direct", q -> {
            JsonObject u = db.user(q.i("in"));
            return u == null ? third(q, "openid") : login(u);
        });
        on("index/binding", q -> {
            checkSms(q);
            JsonObject u = db.byMobile(q.s("mobile")), o = db.user(q.i("in")) != null ? db.user(q.i("in")) : db.byKey("openid", q.s("openid"));
            if (u == null) u = o != null ? o : db.newUser(q.s("mobile"), q.s("password"));
            put(u, "mobile", q.s("mobile"));
            put(u, "openid", str(u, "openid").isEmpty() ? q.s("openid", "") : str(u, "openid"));
            if (q.s("password") != null && !q.s("password").isEmpty()) put(u, "password", q.s("password"));
            if (o != null && o != u) db.users.remove(o);
            Db.login(u);
            return login(u);
        });
        on("index/reset", q -> {
            q.need("mobile", "password");
            checkSms(q);
            JsonObject u = db.byMobile(q.s("mobile"));
            if (u == null) throw new Q.Fail(404, "该手机号未注册");
            put(u, "password", q.s("password"));
            u.remove("token");
            return null;
        });
        on("index/logout", q -> {
            JsonObject u = who(q);
            if (u != null) u.remove("token");
            return null;
        });
        on("register/auxiliary", q -> {
            JsonObject u = db.newUser("", "123456");
            for (String k : new String[]{"head", "gender", "habitation"}) put(u, k, k.equals("habitation") ? city(q.s(k, "")) : q.s(k));
            put(u, "nickname", "用户" + id(u));
            put(u, "aux", 1);
            for (String c : new String[]{"card1", "card2", "card3"}) if (!q.s(c, "").isEmpty()) db.add("photo", obj("uid", id(u), "pic", q.s(c)));
            return obj("url", str(u, "head"), "id", id(u));
        });
        on("register/batch", q -> {
            JsonArray a = new JsonArray();
            for (String h : q.all("head[]")) {
                JsonObject u = db.newUser("", "123456");
                put(u, "head", h);
                put(u, "gender", q.s("gender"));
                put(u, "habitation", city(q.s("habitation", "")));
                put(u, "nickname", "用户" + id(u));
                put(u, "aux", 1);
                a.add(id(u));
            }
            return a;
        });
        on("register/al_user", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : db.users) if (num(u, "aux") == 1) l.add(u);
            return views(l, null);
        });
        on("register/switch", q -> {
            JsonObject u = db.user(Integer.parseInt(q.all("uid").get(q.all("uid").size() - 1)));
            if (u == null || num(u, "aux") != 1) throw new Q.Fail(404, "辅助号不存在");
            return null;
        });
        on("index/xmdianji index/app_store index/qtjl", q -> obj("id", id(db.add("device", obj("fields", GSON.toJsonTree(q.f))))));

        // ---- own profile ----
        on("user/get_no_evpi", q -> login(me(q)));
        on("user/get friends/get user/get_gender", q -> profile(me(q), null));
        on("user/get_gender", q -> obj("gender", num(me(q), "gender") == 0 ? "" : String.valueOf(num(me(q), "gender"))));
        on("user/modify", q -> {
            JsonObject u = me(q);
            q.need("type");
            put(u, q.s("type"), q.s("type").matches("habitation|native|registered") ? city(q.s("val", "")) : opt(q.s("type"), q.s("val", "")));
            JsonObject v = profile(u, null);
            if (num(u, "gender") == 0) put(v, "gender", "");
            return v;
        });
        on("user/close", q -> {
            JsonObject u = me(q);
            put(u, "closed", num(u, "closed") == 1 ? 0 : 1);
            return null;
        });
        on("translate/clear", q -> obj("ifX", num(me(q), "member") > 0, "valid", num(me(q), "member") > 0));
        on("friends/modify", q -> {
            JsonObject u = me(q);
            q.need("type");
            put(u, "f_" + q.s("type"), q.has("val") ? (q.s("type").matches("habitation|registered") ? city(q.s("val")) : opt(q.s("type"), q.s("val"))) : opt(q.s("type"), q.s("low", "不限")) + "-" + opt(q.s("type"), q.s("high", "不限")));
            return null;
        });
        on("user/card", q -> {
            JsonObject u = me(q);
            List<JsonObject> l = db.find("photo", p -> num(p, "uid") == id(u));
            int i = java.util.Arrays.asList("one", "two", "three").indexOf(q.s("type"));
            String url = q.s("url", "");
            if (i < 0) throw new Q.Fail(400, "type错误");
            if (i < l.size() && url.isEmpty()) db.del("photo", p -> p == l.get(i));
            else if (i < l.size()) put(l.get(i), "pic", url);
            else if (!url.isEmpty()) db.add("photo", obj("uid", id(u), "pic", url));
            return profile(u, null);
        });
        on("user/EVPI", q -> {
            JsonObject u = me(q);
            for (String k : new String[]{"head", "nickname", "gender", "birthday", "habitation", "education", "height", "earns", "recommend"})
                if (q.s(k) != null && !q.s(k).isEmpty()) put(u, k, k.equals("habitation") ? city(q.s(k)) : q.s(k));
            return login(u);
        });
        on("user/nickname", q -> {
            q.need("nickname");
            put(me(q), "nickname", q.s("nickname"));
            return null;
        });
        on("user/handw", q -> {
            JsonObject u = me(q);
            put(u, "height", q.s("height"));
            put(u, "weight", q.s("weight"));
            return null;
        });
        on("user/upload", q -> {
            if (q.files.isEmpty()) throw new Q.Fail(400, "没有文件");
            return obj("url", store(q, q.files.keySet().iterator().next()));
        });
        on("album/upload", q -> {
            if (q.files.isEmpty()) throw new Q.Fail(400, "没有文件");
            JsonArray a = new JsonArray();
            for (String k : new ArrayList<>(q.files.keySet())) a.add(obj("var", store(q, k), "state", "success", "isios", 0));
            return a;
        });
        on("index/get_city", q -> {
            double lon = Double.parseDouble(q.s("lon", "0")), lat = Double.parseDouble(q.s("lat", "0")), best = 1e9;
            String city = "";
            for (JsonObject u : db.users)
                if (u.has("lat")) {
                    double d = Math.abs(u.get("lat").getAsDouble() - lat) + Math.abs(u.get("lng").getAsDouble() - lon);
                    if (d < best) {
                        best = d;
                        city = str(u, "habitation");
                    }
                }
            for (JsonElement c : cityList()) if (str(c.getAsJsonObject(), "city").equals(city)) return obj("city", city, "habitation", city, "id", id(c.getAsJsonObject()));
            return obj("city", city, "habitation", city);
        });
        on("index/city register/city", q -> cities());
        on("mind/city", q -> cityList());
        on("ulist/location", q -> {
            JsonObject u = me(q);
            put(u, "lng", Double.parseDouble(q.s("lng", q.s("lon", "0"))));
            put(u, "lat", Double.parseDouble(q.s("lat", "0")));
            put(u, "address", q.s("address", ""));
            return null;
        });
        for (String d : new String[]{"age", "blood", "children", "education", "height", "housing", "income", "industry", "marital", "nation", "position", "syntax", "complaint", "pic_complaint"}) {
            on("index/" + d + "_list", q -> dict(d));
        }
        on("customer/getcomplaint", q -> dict("complaint"));
        on("index/get_vw_label", q -> db.seed.getAsJsonObject("dict").getAsJsonArray("vw_label"));
        on("index/member_list", q -> {
            JsonArray a = new JsonArray();
            int i = 0;
            for (JsonElement e : db.seed.getAsJsonArray("members")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                put(m, "id", ++i);
                if (str(m, "type").equals(q.s("type", ""))) a.add(m);
            }
            return a;
        });

        // ---- other users ----
        on("ulist/index ulist/distance ulist/newindex ulist/get_hce Svip/svip_list Svip/get ulist/new_user", q -> {
            JsonObject me = db.byToken(q.s("token"));
            int g = me != null ? num(me, "gender") : q.i("gender");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : others(me)) if (g == 0 || num(u, "gender") != g) l.add(u);
            return views(page(l, q), me);
        });
        on("ulist/screen", q -> {
            JsonObject me = me(q);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : others(me)) {
                int a = age(u);
                if (q.i("age_low") > 0 && a < q.i("age_low") || q.i("age_high") > 0 && a > q.i("age_high")) continue;
                if (!q.s("habitation", "").isEmpty() && !q.s("habitation").equals(str(u, "habitation"))) continue;
                if (!q.s("education", "").isEmpty() && !q.s("education").equals(str(u, "education"))) continue;
                if (num(u, "gender") == num(me, "gender")) continue;
                l.add(u);
            }
            return views(page(l, q), me);
        });
        on("ulist/random ulist/randoms", q -> {
            JsonObject me = me(q);
            List<JsonObject> l = others(me);
            Collections.shuffle(l);
            return q.path.endsWith("randoms") ? views(l, me) : l.isEmpty() ? null : view(l.get(0), me);
        });
        on("ulist/detailed ulist/getwhole ulist/getfriends ulist/get_constellation subject/get_matching", q -> {
            JsonObject me = me(q), o = other(q, "sid");
            if (id(o) != id(me)) db.unrel("seen", id(me), id(o));
            if (id(o) != id(me)) db.rel("seen", id(me), id(o));
            JsonObject v = profile(o, me);
            put(v, "men", str(me, "nickname"));
            put(v, "women", str(o, "nickname"));
            return v;
        });
        on("ulist/get_label", q -> mine("label", other(q, "sid"), q));
        on("user/my_label", q -> {
            JsonObject u = me(q);
            JsonArray a = new JsonArray();
            for (String t : db.seed.getAsJsonObject("tags").keySet()) {
                JsonArray l = new JsonArray();
                for (JsonObject o : db.find("label", o -> num(o, "uid") == id(u) && str(o, "type").equals(t))) l.add(str(o, "label"));
                a.add(obj("type", t, "label", l));
            }
            return a;
        });
        on("user/effect", q -> {
            JsonArray a = mine("effect", me(q), q);
            return obj("list", a, "count", a.size());
        });
        on("user/deleff", del("effect", "eid"));
        on("user/referralCode", q -> obj("codeX", "YQ" + id(me(q))));
        on("user/recommend", q -> {
            JsonObject u = me(q), o = db.user(q.s("recommend", "").matches("YQ\\d+") ? Integer.parseInt(q.s("recommend").substring(2)) : 0);
            if (o == null || o == u) throw new Q.Fail(404, "邀请码不存在");
            if (num(u, "inviter") != 0) throw new Q.Fail(201, "已填写过邀请码");
            put(u, "inviter", id(o));
            return null;
        });
        on("user/invite", q -> {
            JsonObject u = me(q), by = db.user(num(u, "inviter"));
            JsonArray a = new JsonArray();
            for (JsonObject o : db.users) if (num(o, "inviter") == id(u)) a.add(obj("head", abs(str(o, "head"))));
            return obj("myinvite", a, "count", a.size(), "reward", num(u, "reward"), "invitemy", obj("head", by == null ? "" : abs(str(by, "head"))));
        });
        on("subject/get_subject", q -> {
            JsonObject u = me(q);
            JsonArray all = db.seed.getAsJsonArray("subjects");
            for (int i = 1; i <= all.size(); i++) {
                int sid = i;
                if (!db.find("answer", a -> num(a, "uid") == id(u) && num(a, "sid") == sid).isEmpty()) continue;
                JsonObject s = all.get(i - 1).getAsJsonObject();
                JsonArray ans = new JsonArray();
                for (JsonElement e : s.getAsJsonArray("answer")) ans.add(obj("id", sid * 10 + ans.size() + 1, "answer", e.getAsString()));
                return obj("id", sid, "subject", str(s, "subject"), "answer", ans);
            }
            throw new Q.Fail(202, "您已回答完当前所有问题");
        });
        on("subject/get_count", q -> {
            List<JsonObject> l = db.find("answer", a -> num(a, "uid") == id(me(q)));
            return obj("total", l.size(), "today", l.stream().filter(a -> str(a, "time").startsWith(now().substring(0, 10))).count());
        });
        on("user/precut_label", q -> {
            JsonObject u = me(q);
            List<String> l = new ArrayList<>(), mine = new ArrayList<>();
            for (JsonElement e : Db.arr(db.seed.getAsJsonObject("tags"), q.s("type", ""))) l.add(e.getAsString());
            for (JsonObject o : db.find("label", o -> num(o, "uid") == id(u) && str(o, "type").equals(q.s("type")))) mine.add(str(o, "label"));
            for (String m : mine) if (!l.contains(m)) l.add(m);
            JsonArray a = new JsonArray();
            for (String t : l) a.add(obj("label", t, "choose", mine.contains(t) ? 1 : 0));
            return a;
        });
        on("user/add_label", rec("label", "type", "label"));
        on("user/addAllLabel", q -> {
            JsonObject u = me(q);
            db.del("label", o -> num(o, "uid") == id(u) && str(o, "type").equals(q.s("type")));
            for (String l : q.all("label[]")) db.add("label", obj("uid", id(u), "type", q.s("type"), "label", l));
            return null;
        });

        // ---- relations ----
        on("friends/follow", relOn("follow", "fid"));
        on("friends/delFollow", relOff("follow", "fid"));
        on("friends/myFollow", relList("follow", true));
        on("friends/followMy", relList("follow", false));
        on("friends/blacklist customer/blacklist", relOn("black", "bid"));
        on("friends/delBlacklist", relOff("black", "bid"));
        on("friends/myBlacklist", relList("black", true));
        on("friends/shield", relOn("shield", "sid"));
        on("friends/delShield", relOff("shield", "sid"));
        on("friends/myShield", relList("shield", true));
        on("friends/mySeen", relList("seen", true));
        on("friends/seenMy", relList("seen", false));
        on("friends/call", relOn("call", "cid"));
        on("friends/myCall", relList("call", true));
        on("friends/myChatting", relList("chat", true));
        // one-to-one chat: a reviewed avatar may write; women, members and whoever was written to first may chat
        on("user/in_head", q -> view(me(q), null));
        // the MiMC conversation list: one row per user chatted with (id = that user's id), pinned first, then latest
        on("im/message", q -> {
            int me = id(me(q));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : others(me(q))) {
                int b = id(o), read = mark("read", me, b);
                List<JsonObject> l = chats(me, b);
                if (l.isEmpty() || id(l.get(l.size() - 1)) <= mark("del", me, b)) continue;
                JsonObject last = l.get(l.size() - 1);
                int unread = 0;
                for (JsonObject c : l) if (num(c, "uid") == b && id(c) > read) unread++;
                rows.add(obj("id", b, "cid", b, "username", str(o, "mobile"), "nickname", str(o, "nickname"), "head", abs(str(o, "head")),
                        "text", str(last, "text"), "time", str(last, "time"), "top", db.has("imtop", me, b) ? 1 : 0, "unread", unread, "last", id(last)));
            }
            rows.sort((x, y) -> num(x, "top") != num(y, "top") ? num(y, "top") - num(x, "top") : num(y, "last") - num(x, "last"));
            return arr(rows, x -> x);
        });
        on("im/top", q -> {
            db.rel("imtop", id(me(q)), q.i("id"));
            return null;
        });
        on("im/cancel_top", q -> {
            db.unrel("imtop", id(me(q)), q.i("id"));
            return null;
        });
        on("im/delete", q -> mark(me(q), q.i("id"), "del"));
        on("friends/in_read", q -> mark(me(q), id(other(q, "cid")), "read"));
        on("index/get_money", q -> obj("chat_money", str(db.seed, "chat_money"), "member_money", str(db.seed.getAsJsonArray("members").get(0).getAsJsonObject(), "money")));
        on("friends/is_chatting", q -> {
            JsonObject u = me(q), o = other(q, "cid");
            if (num(u, "gender") != 2 && num(u, "member") == 0 && !db.has("chat", id(o), id(u))) throw new Q.Fail(201, "开通聊天或会员后才能发送消息");
            return null;
        });
        on("user/super_likes", relOn("superlike", "cid"));
        on("user/super_likes_list", relList("superlike", false));
        on("album/myLikes", relList("userlike", true));
        on("album/likesMy", relList("userlike", false));
        on("customer/inblacklist", q -> obj("val", db.has("black", id(me(q)), id(other(q, "cid"))) ? 1 : 0));
        on("friends/complaint customer/complaint album/complaint album/activitycomplaint album/video_complaint", q -> {
            JsonObject o = obj("uid", id(me(q)), "path", q.path);
            for (String k : q.f.keySet()) if (!k.equals("token")) put(o, k, String.join(",", q.all(k)));
            return obj("id", id(db.add("complaint", o)));
        });

        // ---- albums, topics, ads, voices ----
        H addPost = q -> {
            JsonObject u = me(q), o = obj("uid", id(u), "content", q.s("content", ""), "vid", q.s("vid", ""), "tid", q.i("tid"));
            if (str(o, "content").isEmpty() && q.all("pics[]").isEmpty() && str(o, "vid").isEmpty()) throw new Q.Fail(400, "内容不能为空");
            JsonArray p = new JsonArray();
            for (String s : q.all("pics[]")) p.add(s);
            o.add("pics", p);
            return obj("id", id(db.add(q.path.contains("/ab") ? "ab" : "album", o)));
        };
        on("album/add album/abadd", addPost);
        on("album/get", q -> byDay(posts(db.find("album", a -> num(a, "uid") == id(me(q))), me(q), "album")));
        on("ulist/get_album ulist/getAlbum", q -> byDay(posts(page(db.find("album", a -> num(a, "uid") == id(other(q, "sid"))), q), me(q), "album")));
        on("album/square", q -> posts(page(db.find("album", a -> true), q), me(q), "album"));
        on("album/follow", q -> posts(page(db.find("album", a -> db.has("follow", id(me(q)), num(a, "uid"))), q), me(q), "album"));
        on("album/del", del("album", "aid"));
        on("album/likes", q -> {
            like("albumlike", "aid", true).h(q);
            JsonObject a = db.get("album", q.i("aid"));
            if (a != null) db.rel("userlike", id(me(q)), num(a, "uid"));
            return null;
        });
        on("album/delLikes", like("albumlike", "aid", false));
        on("album/abget", q -> byDay(posts(page(db.find("ab", a -> num(a, "uid") == id(me(q))), q), me(q), "ab")));
        on("album/absquare", q -> posts(page(db.find("ab", a -> true), q), me(q), "ab"));
        on("album/ablikes", like("ablike", "aid", true));
        on("album/abdelLikes", like("ablike", "aid", false));
        on("album/ablooked", q -> db.rel("ablook", id(me(q)), q.i("aid")) ? null : null);
        on("album/abdel", del("ab", "aid"));
        on("album/aburl", q -> {
            JsonObject a = db.get("ab", q.i("aid"));
            if (a == null || num(a, "uid") != id(me(q))) throw new Q.Fail(404, "广告不存在");
            put(a, "link", q.s("url"));
            return null;
        });
        on("album/abrenovate", q -> {
            JsonObject a = db.get("ab", q.i("aid"));
            if (a == null) throw new Q.Fail(404, "广告不存在");
            put(a, "time", now());
            return obj("text", "刷新成功 " + str(a, "time"));
        });
        on("album/ifinab album/ifinabvip", q -> obj("val", db.find("ab", a -> num(a, "uid") == id(me(q))).size()));
        on("album/toclikes", q -> {
            JsonArray now = new JsonArray(), past = new JsonArray();
            for (JsonObject t : db.t("topic")) {
                JsonObject v = t.deepCopy();
                put(v, "pic", abs(str(t, "pic")));
                put(v, "c", db.find("album", a -> num(a, "tid") == id(t)).size());
                put(v, "win", "");
                (num(t, "now") == 1 ? now : past).add(v);
            }
            return obj("now", now, "past", past);
        });
        on("album/get_toc", q -> {
            JsonObject t = db.get("topic", q.i("tid"));
            if (t == null) throw new Q.Fail(404, "话题不存在");
            // a current topic runs a week from its start; a past one has ended
            java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            String end = java.time.LocalDateTime.parse(str(t, "time"), f).plusDays(num(t, "now") == 1 ? 7 : 0).format(f);
            JsonArray heads = new JsonArray();
            for (JsonObject a : db.find("album", a -> num(a, "tid") == id(t))) heads.add(abs(str(db.user(num(a, "uid")), "head")));
            return obj("album", posts(page(db.find("album", a -> num(a, "tid") == id(t)), q), me(q), "album"), "win", 0, "start", str(t, "time"), "end", end, "heads", heads);
        });
        on("album/Vote", q -> {
            if (!db.rel("vote", id(me(q)), q.i("aid"))) throw new Q.Fail(201, "已投票");
            return null;
        });
        on("album/add_voice_wall", rec("voice", "voi", "txt", "sec", "label"));
        on("album/get_voice_wall", q -> {
            JsonObject me = me(q);
            List<JsonObject> l = db.find("voice", v -> true);
            Collections.reverse(l);
            JsonArray a = new JsonArray();
            for (JsonObject v : page(l, q)) {
                JsonObject o = post(v, me, "voice");
                put(o, "voi", abs(str(v, "voi")));
                put(o, "age", age(db.user(num(v, "uid"))));
                put(o, "mylabel", num(o, "in_likes"));
                JsonArray ls = new JsonArray();
                for (String s : str(v, "label").split(",")) if (!s.isEmpty()) ls.add(s);
                o.add("label", ls);
                a.add(o);
            }
            return a;
        });
        on("album/likes_voice_wall", like("voicelike", "vwid", true));
        on("album/no_likes_voice_wall", like("voicelike", "vwid", false));
        on("album/dle_voice_wall", del("voice", "vwid"));
        on("index/plist", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : db.seed.getAsJsonArray("posts")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                put(o, "id", a.size() + 1);
                put(o, "pic", abs(str(o, "pic")));
                put(o, "val", abs(str(o, "val")));
                put(o, "isios", 0);
                a.add(o);
            }
            return a;
        });
        on("album/getvideo", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : db.find("album", x -> !str(x, "vid").isEmpty())) a.add(obj("vid", id(p), "video", abs(video(str(p, "vid")))));
            return a;
        });

        // ---- photos, greetings, sound, address ----
        on("user/up_photo", rec("photo", "pic"));
        on("user/photo_ls", q -> {
            JsonArray a = mine("photo", me(q), q);
            for (JsonElement e : a) put(e.getAsJsonObject(), "pic", abs(str(e.getAsJsonObject(), "pic")));
            return a;
        });
        on("user/del_photo", del("photo", "pid"));
        on("user/add_syntax", rec("syntax", "val"));
        on("user/get_syntax", q -> obj("adopt", mine("syntax", me(q), q), "wait", new JsonArray()));
        on("user/del_syntax", del("syntax", "sid"));
        on("user/sound", q -> {
            q.need("url");
            put(me(q), "sound", q.s("url"));
            return null;
        });
        on("user/del_sound", q -> {
            me(q).remove("sound");
            return null;
        });
        on("user/get_sound", q -> obj("sound", abs(str(me(q), "sound")), "url", abs(str(me(q), "sound"))));
        on("ulist/get_sound", q -> obj("sound", abs(str(other(q, "sid"), "sound")), "url", abs(str(other(q, "sid"), "sound"))));
        on("user/add_address", rec("address", "name", "phone", "address"));
        on("user/get_address", q -> {
            JsonArray a = mine("address", me(q), q);
            if (a.size() == 0) throw new Q.Fail(202, "暂无地址");
            return a.get(0);
        });

        // ---- products, wishes, sign-in, money ----
        on("product/get", q -> arr(page(db.t("product"), q), p -> {
            JsonObject v = p.deepCopy();
            put(v, "pic", abs(str(p, "pic")));
            return v;
        }));
        on("product/exchange", q -> {
            JsonObject u = me(q), p = db.get("product", q.i("pid"));
            if (p == null) throw new Q.Fail(404, "商品不存在");
            q.need("consignee", "tel", "address");
            if (num(u, "balance") < num(p, "price")) throw new Q.Fail(402, "余额不足");
            put(u, "balance", num(u, "balance") - num(p, "price"));
            return obj("id", id(db.add("exchange", obj("uid", id(u), "pid", id(p), "title", str(p, "title"), "pic", abs(str(p, "pic")), "consignee", q.s("consignee"), "tel", q.s("tel"), "address", q.s("address"), "state", "待发货"))));
        });
        on("product/record", q -> mine("exchange", me(q), q));
        on("user/in_activities", q -> obj("activities", num(me(q), "exchange_off") == 1 ? 0 : 1));
        on("user/as_on_off", q -> {
            put(me(q), "exchange_off", num(me(q), "exchange_off") == 1 ? 0 : 1);
            return null;
        });
        // a user has one current wish (state 0) on a product; each helper adds one bean; full = fulfilled (1)
        on("product/addwish", q -> {
            JsonObject u = me(q), p = db.get("product", q.i("pid"));
            if (p == null) throw new Q.Fail(404, "商品不存在");
            JsonObject w = current(id(u));
            if (w != null) put(w, "pid", id(p));
            return obj("id", id(w != null ? w : db.add("wish", obj("uid", id(u), "pid", id(p), "state", 0))));
        });
        on("product/allwish", q -> {
            JsonObject w = current(id(me(q)));
            return arr(db.t("product"), p -> {
                boolean mine = w != null && num(w, "pid") == id(p);
                return obj("id", id(p), "pic", abs(str(p, "pic")), "price", num(p, "price"), "xz", mine ? 1 : 0, "hd", mine ? db.count("help", id(w), false) : 0, "state", "", "sy", new JsonArray());
            });
        });
        on("product/successfulwish", q -> arr(db.find("wish", w -> num(w, "uid") == id(me(q)) && num(w, "state") == 1), w -> {
            JsonObject v = wish(w, me(q));
            JsonArray sy = new JsonArray();
            for (JsonObject r : db.rels("help", id(w), false)) sy.add(obj("head", head(db.user(num(r, "a"))), "nickname", str(db.user(num(r, "a")), "nickname")));
            v.add("sy", sy);
            put(v, "state", "已实现");
            return v;
        }));
        on("product/getinwish", q -> {
            JsonObject w = current(q.i("wid"));
            if (w == null) throw new Q.Fail(404, "愿望不存在");
            return wish(w, me(q));
        });
        on("product/helpwish", q -> {
            JsonObject u = me(q), w = current(q.i("puid"));
            if (w == null) throw new Q.Fail(404, "愿望不存在");
            if (!db.rel("help", id(u), id(w))) throw new Q.Fail(201, "已助力");
            JsonObject p = db.get("product", num(w, "pid"));
            if (p != null && db.count("help", id(w), false) >= num(p, "price")) put(w, "state", 1);
            return null;
        });
        on("sign/sign_in", q -> {
            JsonObject u = me(q);
            if (signedToday(u, "sign")) throw new Q.Fail(201, "今天已签到");
            db.add("sign", obj("uid", id(u)));
            return null;
        });
        // after today's sign-in, one bean per day signed can be claimed once that day
        on("sign/get_sign", q -> {
            int n = db.find("sign", s -> num(s, "uid") == id(me(q))).size();
            return obj("days", n, "reward", signedToday(me(q), "sign") && !signedToday(me(q), "signreward") ? n : 0, "txte", "已签到" + n + "天");
        });
        on("sign/reward", q -> {
            JsonObject u = me(q);
            if (!signedToday(u, "sign")) throw new Q.Fail(201, "请先签到");
            if (signedToday(u, "signreward")) throw new Q.Fail(201, "今天的奖励已领取");
            int n = db.find("sign", s -> num(s, "uid") == id(u)).size();
            db.add("signreward", obj("uid", id(u), "bean", n));
            put(u, "bean", num(u, "bean") + n);
            return obj("days", n, "reward", n, "txte", "领取" + n + "豆子，现有" + num(u, "bean") + "豆子");
        });
        on("sign/userupload", rec("advise", "text"));
        on("index/message", q -> {
            q.need("uid", "message");
            return obj("id", id(db.add("advise", obj("uid", q.i("uid"), "text", q.s("message")))));
        });
        on("sign/advise", q -> arr(db.find("advise", a -> num(a, "uid") == id(me(q))), a -> obj("id", id(a), "txt", str(a, "text"), "pic", "", "read", db.has("read", id(me(q)), id(a)) ? 1 : 0, "type", 1)));
        on("sign/read", q -> {
            JsonObject a = db.get("advise", q.i("aid"));
            if (a == null) throw new Q.Fail(404, "记录不存在");
            db.rel("read", id(me(q)), id(a));
            return obj("txt", str(a, "text"), "pic", "");
        });
        on("user/balance", q -> obj("balance", num(me(q), "balance")));
        on("user/in_pay", q -> {
            JsonObject u = me(q);
            for (String k : new String[]{"alipay", "weixin", "name"}) put(u, k, q.s(k, ""));
            return null;
        });
        on("user/get_pay", q -> obj("alipay", str(me(q), "alipay"), "weixin", str(me(q), "weixin"), "name", str(me(q), "name")));
        on("user/cash_out", q -> {
            JsonObject u = me(q);
            if (num(u, "balance") <= 0) throw new Q.Fail(402, "余额不足");
            db.add("cash", obj("uid", id(u), "ymb", num(u, "balance"), "date", now(), "name", q.s("name", ""), "zhm", q.s("zhm", ""), "type", q.s("type", "")));
            put(u, "balance", 0);
            return null;
        });
        on("user/outlist", q -> mine("cash", me(q), q));
        on("index/get_set", q -> {
            JsonObject u = who(q), v = new JsonObject();
            for (String k : new String[]{"follow", "letter", "likes", "see", "shock", "voice"}) put(v, k, u == null || !u.has("set_" + k) ? 1 : num(u, "set_" + k));
            return v;
        });
        on("index/set", q -> {
            JsonObject u = who(q);
            if (u == null) throw new Q.Fail(404, "用户不存在");
            put(u, "set_" + q.s("type"), q.s("val"));
            return null;
        });
        on("index/notice", q -> obj("val", abs(str(db.seed.getAsJsonObject("notices"), q.s("sign", "")))));
        on("user/get_mobile", q -> obj("mobile", str(me(q), "mobile")));
        on("user/add_mobile", q -> {
            q.need("mobile");
            put(me(q), "mobile", q.s("mobile"));
            return null;
        });
        on("user/attestation", q -> {
            q.need("name", "ID");
            JsonObject u = me(q);
            boolean ok = q.s("ID").matches("\\d{17}[\\dXx]");
            if (ok) put(u, "realname", q.s("name"));
            if (ok) put(u, "attestation", 1);
            return obj("attestation", new com.google.gson.JsonPrimitive(ok), "att", ok ? 1 : 0);
        });
        on("user/in_phone", q -> {
            if (str(me(q), "mobile").isEmpty()) throw new Q.Fail(202, "未绑定手机号");
            return null;
        });
        // face (certification) and ID card (identification) checks: the token is handed out here,
        // the result would come from the verification service, which passes nobody here
        on("user/certification user/identification", q -> {
            JsonObject u = me(q);
            return obj("verifyStatus", num(u, q.path.contains("/certification") ? "face" : "idcard") == 1 ? 1 : -1, "attestation", num(u, "attestation"), "gender", num(u, "gender"));
        });
        on("user/getAlibabaToken user/idAlibabaToken", q -> {
            JsonObject u = me(q), v = db.add("verify", obj("uid", id(u), "kind", q.path.contains("/getAlibaba") ? "face" : "idcard", "pic", q.s("pic", ""), "token", java.util.UUID.randomUUID().toString()));
            return obj("verifyToken", str(v, "token"));
        });
        on("user/DVPR", rec("dvpr", "type", "pic"));
        on("user/get_DVPR", q -> {
            List<JsonObject> l = db.find("dvpr", o -> num(o, "uid") == id(me(q)) && str(o, "type").equals(q.s("type")));
            return l.isEmpty() ? null : obj("id", id(l.get(l.size() - 1)), "pic", abs(str(l.get(l.size() - 1), "pic")), "type", q.s("type"));
        });
        on("user/get_certification", q -> {
            JsonArray a = new JsonArray();
            String[] t = {"D", "学历", "V", "车辆", "P", "职业", "R", "房产"};
            for (int i = 0; i < t.length; i += 2) {
                String k = t[i];
                boolean sent = !db.find("dvpr", o -> num(o, "uid") == id(me(q)) && str(o, "type").equals(k)).isEmpty();
                a.add(obj("type", t[i + 1], "state", sent ? "审核中" : "去认证"));
            }
            return a;
        });
        on("user/isAtt", q -> obj("att", num(me(q), "attestation"), "attestation", num(me(q), "attestation")));
        on("friends/dialogue", q -> {
            if (!q.s("chid", "").isEmpty()) return Mind.say(me(q), q.i("chid"), 0, q.s("text"));
            JsonObject u = me(q), o = other(q, "cid");
            db.rel("chat", id(u), id(o));
            return obj("id", id(db.add("chat", obj("uid", id(u), "to", id(o), "text", q.s("text")))));
        });
        Mind.paid(new String[]{"Svip/member", "Svip/h_member", "translate/abvip", "translate/member", "friends/chatting", "product/bean"}, "pay:");
    }

    static boolean signedToday(JsonObject u, String table) {
        return !db.find(table, s -> num(s, "uid") == id(u) && str(s, "time").startsWith(now().substring(0, 10))).isEmpty();
    }

    static JsonObject current(int uid) {
        List<JsonObject> l = db.find("wish", w -> num(w, "uid") == uid && num(w, "state") == 0);
        return l.isEmpty() ? null : l.get(0);
    }

    /** A wish as its pages read it: id is the wisher's uid, sy the beans still missing, mebean the viewer's beans. */
    static JsonObject wish(JsonObject w, JsonObject viewer) {
        JsonObject p = db.get("product", num(w, "pid"));
        int help = db.count("help", id(w), false), price = p == null ? 0 : num(p, "price");
        JsonArray hpl = new JsonArray();
        for (JsonObject r : db.rels("help", id(w), false)) hpl.add(obj("head", head(db.user(num(r, "a")))));
        return obj("id", num(w, "uid"), "pic", p == null ? "" : abs(str(p, "pic")), "price", price, "hd", help, "hpc", hpl.size(),
                "sy", Math.max(0, price - help), "mebean", num(viewer, "bean"), "val", p == null ? "" : str(p, "title"), "hpl", hpl);
    }
}
