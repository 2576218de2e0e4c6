/*
 * Registers the stub's answers for the contest, draw, dream-lover search, swipe, settings, video
 * and purchase routes, all computed from the in-memory store. Contest and draw periods are rebuilt
 * on every call from seed offsets relative to today and numbered from 1 in seed order. A period
 * gets dq 2 before it starts, 1 while it runs and 0 after it ends; for example, from 0 and days 7
 * starts today, ends six days later and counts as running. Contest entries are ranked by like
 * count. Draw rankings count the users who give that inviter and registered within the period's
 * dates.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static stubserver.Db.*;
import static stubserver.StubServer.*;

/**
 * Routes of the remaining screens: the style show contest (album/activity...), the invitation
 * draw (product/get_activity, get_history), the dream-lover search, swipe likes, chat settings,
 * video upload credentials, the purchase lists and the counsellor blacklist check.
 */
class Rest {

    /** Seeded periods (style show or draw) with their dates: from days after today, lasting days. */
    static List<JsonObject> periods(String seed) {
        List<JsonObject> l = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (JsonElement e : db.seed.getAsJsonArray(seed)) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            LocalDate s = today.plusDays(num(p, "from"));
            put(p, "id", l.size() + 1);
            put(p, "start", s.toString());
            put(p, "end", s.plusDays(num(p, "days") - 1).toString());
            put(p, "dq", s.isAfter(today) ? 2 : s.plusDays(num(p, "days")).isAfter(today) ? 1 : 0);
            l.add(p);
        }
        return l;
    }

    static JsonObject period(String seed, int dq, int id) {
        for (JsonObject p : periods(seed)) if (dq >= 0 ? num(p, "dq") == dq : id(p) == id) return p;
        return null;
    }

    /** Things done today by the user in a table. */
    static int today(String table, JsonObject u) {
        return db.find(table, o -> num(o, "uid") == id(u) && str(o, "time").startsWith(now().substring(0, 10))).size();
    }

    // ---- style show: entries (table "show") of a period, ranked by likes ----

    static JsonObject entry(JsonObject e, JsonObject viewer) {
        JsonObject u = db.user(num(e, "uid"));
        return obj("habitation", str(u, "habitation"), "age", age(u), "nickname", str(u, "nickname"), "photo", abs(str(e, "pic")),
                "likes", db.count("showlike", id(e), false), "in_likes", db.has("showlike", id(viewer), id(e)) ? 1 : 0, "uid", id(u));
    }

    static List<JsonObject> ranked(int pid) {
        List<JsonObject> l = db.find("show", e -> num(e, "pid") == pid);
        l.sort((a, b) -> db.count("showlike", id(b), false) - db.count("showlike", id(a), false));
        return l;
    }

    /** A period and its entries as StyleShowBean reads it (id 0: no period). */
    static JsonObject show(JsonObject p, JsonObject me) {
        JsonArray list = new JsonArray();
        if (p == null) return obj("id", 0, "list", list);
        for (JsonObject e : ranked(id(p))) {
            JsonObject v = entry(e, me);
            v.remove("uid");
            put(v, "ranking", list.size() + 1);
            put(v, "id", String.valueOf(id(e)));
            list.add(v);
        }
        return obj("id", id(p), "banner", abs(str(p, "banner")), "bonus", str(p, "bonus"), "end", str(p, "end"), "name", str(p, "name"), "start", str(p, "start"), "list", list);
    }

    static JsonObject myEntry(Q q) {
        JsonObject e = db.get("show", q.i("aid"));
        if (e == null) throw new Q.Fail(404, "作品不存在");
        return e;
    }

    // ---- invitation draw: users ranked by those they invited during the period ----

    static JsonArray ranking(JsonObject p, boolean counts) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : db.users) if (invites(u, p) >= (counts ? 1 : num(p, "mininv"))) l.add(u);
        l.sort((a, b) -> invites(b, p) - invites(a, p));
        JsonArray a = new JsonArray();
        for (JsonObject u : counts ? l : l.subList(0, Math.min(l.size(), num(p, "number")))) {
            JsonObject o = obj("head", abs(str(u, "head")), "nickname", str(u, "nickname"));
            if (counts) put(o, "c", invites(u, p));
            if (counts) put(o, "habitation", str(u, "habitation"));
            a.add(o);
        }
        return a;
    }

    static int invites(JsonObject u, JsonObject p) {
        int n = 0;
        for (JsonObject o : db.users) {
            String d = str(o, "time").length() >= 10 ? str(o, "time").substring(0, 10) : "";
            if (num(o, "inviter") == id(u) && d.compareTo(str(p, "start")) >= 0 && d.compareTo(str(p, "end")) <= 0) n++;
        }
        return n;
    }

    /** A draw as the screens read it: a running one with its ranking, a coming one, or a past one with its winners. */
    static JsonObject draw(JsonObject p) {
        JsonObject o = obj("end_time", str(p, "end"), "name", str(p, "name"), "start_time", str(p, "start"), "introduce", str(p, "introduce"),
                "number", str(p, "number"), "pic", abs(str(p, "pic")), "mininv", num(p, "mininv"));
        if (num(p, "dq") == 0) o.add("ranking", ranking(p, false));
        if (num(p, "dq") == 0) return o;
        put(o, "tips", "已有" + ranking(p, true).size() + "人参与");
        put(o, "rk_title", str(p, "rk_title"));
        if (num(p, "dq") == 1) o.add("ranking", ranking(p, true));
        return o;
    }

    // ---- dream lover: a photo search, limited per day ----

    static int searchesLeft(JsonObject u) {
        return Math.max(0, (num(u, "member") == 1 ? 10 : 3) - today("dreamlover", u));
    }

    static JsonObject heads(JsonObject u) {
        return obj("head", abs(str(u, "head")), "nickname", str(u, "nickname"), "id", String.valueOf(id(u)));
    }

    /** The video upload credentials of a stored video (table "vod"), with a new auth each time. */
    static JsonObject vod(JsonObject v) {
        put(v, "auth", UUID.randomUUID().toString());
        return obj("json", obj("videoId", str(v, "vid"), "uploadAuth", str(v, "auth"), "uploadAddress", base + "/files/" + str(v, "file")));
    }

    /** Paid orders of these kinds (none while the payment stand-ins never pay), as the purchase lists read them. */
    static JsonArray bought(Q q, String... kinds) {
        List<JsonObject> l = db.find("order", o -> java.util.Arrays.asList(kinds).contains(str(o, "what")) && str(o, "state").equals("TRADE_SUCCESS"));
        JsonArray a = new JsonArray();
        for (JsonObject o : page(l, q)) {
            JsonObject u = db.user(num(o, "uid"));
            a.add(obj("uname", str(u, "nickname"), "price", str(o, "money"), "time", str(o, "time"), "cname", str(o, "what"), "username", str(u, "mobile"),
                    "nickname", str(u, "nickname"), "habitation", str(u, "habitation"), "register", str(u, "time"), "uid", String.valueOf(id(u)), "id", String.valueOf(id(o))));
        }
        return a;
    }

    static void routes() {
        on("album/activitylist", q -> show(period("shows", 1, 0), me(q)));
        on("album/activityhistory", q -> {
            me(q);
            JsonArray a = new JsonArray();
            for (JsonObject p : periods("shows"))
                if (num(p, "dq") != 2) a.add(obj("dq", num(p, "dq"), "start", str(p, "start"), "end", str(p, "end"), "id", id(p), "select", new JsonPrimitive(false), "name", str(p, "name")));
            return a;
        });
        on("album/activityhistorylist", q -> {
            JsonObject p = period("shows", -1, q.i("pid"));
            if (p == null || num(p, "dq") == 2) throw new Q.Fail(404, "活动不存在");
            return show(p, me(q));
        });
        on("album/ifactivityadd", q -> {
            JsonObject me = me(q), p = period("shows", 1, 0);
            if (p == null) throw new Q.Fail(202, "暂无进行中的活动");
            if (!db.find("show", e -> num(e, "pid") == id(p) && num(e, "uid") == id(me)).isEmpty()) throw new Q.Fail(202, "您已参加本期活动");
            return null;
        });
        on("album/activityadd", q -> {
            q.need("pic");
            JsonObject me = me(q), p = period("shows", 1, 0);
            if (p == null) throw new Q.Fail(202, "暂无进行中的活动");
            if (!db.find("show", e -> num(e, "pid") == id(p) && num(e, "uid") == id(me)).isEmpty()) throw new Q.Fail(202, "您已参加本期活动");
            return obj("id", id(db.add("show", obj("uid", id(me), "pid", id(p), "pic", q.s("pic")))));
        });
        on("album/activitylikes", q -> {
            if (!db.rel("showlike", id(me(q)), id(myEntry(q)))) throw new Q.Fail(201, "已点赞");
            return null;
        });
        on("album/activity", q -> {
            JsonObject e = myEntry(q), v = entry(e, me(q));
            put(v, "ranking", ranked(num(e, "pid")).indexOf(e) + 1);
            return v;
        });
        on("album/activitydel", q -> {
            JsonObject me = me(q), e = myEntry(q);
            if (num(e, "uid") != id(me)) throw new Q.Fail(403, "只能删除自己的作品");
            db.del("show", o -> o == e);
            return null;
        });

        on("product/get_activity", q -> {
            me(q);
            JsonArray future = new JsonArray();
            for (JsonObject p : periods("draws")) if (num(p, "dq") == 2) future.add(draw(p));
            JsonObject p = period("draws", 1, 0), d = obj("future", future);
            if (p != null) d.add("being", draw(p));
            return d;
        });
        on("product/get_history", q -> {
            me(q);
            JsonArray a = new JsonArray();
            for (JsonObject p : periods("draws")) if (num(p, "dq") == 0) a.add(draw(p));
            return a;
        });

        on("user/find", q -> {
            q.need("label");
            JsonArray a = new JsonArray();
            for (JsonObject u : others(me(q))) if (!db.find("label", l -> num(l, "uid") == id(u) && str(l, "label").equals(q.s("label"))).isEmpty()) a.add(heads(u));
            return a;
        });
        on("user/tx_dl", q -> {
            int n = searchesLeft(me(q));
            return obj("no", n, "tips", (n == 0 ? "今日搜索次数已用完" : "今日还可搜索" + n + "次") + "，现在开通会员每天可搜索10次");
        });
        on("user/dreamlover", q -> {
            q.need("pic");
            JsonObject me = me(q);
            if (searchesLeft(me) == 0) throw new Q.Fail(202, "今日搜索次数已用完");
            db.add("dreamlover", obj("uid", id(me), "pic", q.s("pic")));
            JsonArray by = new JsonArray();
            for (JsonObject u : Home.match(me)) if (!str(u, "head").isEmpty()) by.add(heads(u));
            JsonObject d = obj("by", by, "xin", by.size() == 0 ? "没有找到相似的人" : "为你找到" + by.size() + "位梦中情人");
            if (by.size() > 0) put(d, "id", num(by.get(0).getAsJsonObject(), "id"));
            if (by.size() > 0) put(d, "head", str(by.get(0).getAsJsonObject(), "head"));
            return d;
        });
        // a high-value profile opens for members, or after the reward videos (index/qtjl, 3 needed)
        on("user/beauty", q -> {
            JsonObject me = me(q), o = other(q, "cid");
            if (num(me, "member") != 1 && db.find("adview", v -> num(v, "uid") == id(me)).size() < 3) throw new Q.Fail(202, "还未观看视频");
            db.rel("beauty", id(me), id(o));
            return null;
        });
        on("user/get_xh", q -> {
            JsonObject me = me(q);
            int used = 0;
            for (JsonObject r : db.rels("superlike", id(me), true)) if (str(r, "time").startsWith(now().substring(0, 10))) used++;
            int left = Home.superLeft(me);
            return obj("coutn", left, "sy", used, "txit", "今日剩余" + left + "次超级喜欢");
        });
        on("translate/abclear", q -> {
            if (num(me(q), "member") != 1) throw new Q.Fail(202, "开通会员后可查看");
            return obj("ifX", new JsonPrimitive(true), "valid", new JsonPrimitive(true));
        });

        on("ulist/random_see", q -> {
            q.need("state");
            JsonObject me = me(q), o = other(q, "rid");
            db.add("swipe", obj("uid", id(me), "rid", id(o), "state", q.s("state")));
            if (q.s("state").equals("喜欢")) db.rel("userlike", id(me), id(o));
            return null;
        });
        on("user/get_im", q -> {
            JsonObject me = me(q);
            List<JsonObject> l = db.find("swipe", s -> num(s, "uid") == id(me) && str(s, "state").equals("喜欢"));
            if (l.isEmpty()) throw new Q.Fail(202, "还没有喜欢的人");
            JsonObject s = l.get(l.size() - 1), u = db.user(num(s, "rid"));
            return obj("id", id(u), "nickname", str(u, "nickname"), "age", age(u), "education", str(u, "education"), "nativeX", str(u, "native"),
                    "head", abs(str(u, "head")), "username", str(u, "mobile"), "tixt", "你喜欢了" + str(u, "nickname"));
        });
        on("ulist/change", q -> {
            put(me(q), "changed", now());
            return null;
        });
        on("user/set", q -> {
            JsonObject me = me(q);
            return obj("in_hce_s", num(me, "in_hce_s"), "in_hce_x", num(me, "in_hce_x"), "in_tx_x", num(me, "in_tx_x"));
        });
        on("user/cha_set", q -> {
            q.need("set");
            if (!q.s("set").matches("in_hce_s|in_hce_x|in_tx_x")) throw new Q.Fail(400, "参数错误");
            put(me(q), q.s("set"), q.i("var"));
            return null;
        });

        on("album/get_vid", q -> {
            JsonObject me = me(q);
            q.need("filePath");
            JsonObject v = db.add("vod", obj("uid", id(me), "title", q.s("title", ""), "file", q.s("filePath").replaceAll("[^A-Za-z0-9._-]", "_")));
            put(v, "vid", "vid" + id(v));
            put(v, "file", id(v) + "-" + str(v, "file"));
            return vod(v);
        });
        on("album/ref_vid", q -> {
            JsonObject me = me(q);
            List<JsonObject> l = db.find("vod", v -> num(v, "uid") == id(me) && str(v, "vid").equals(q.s("vid")));
            if (l.isEmpty()) throw new Q.Fail(404, "视频不存在");
            return vod(l.get(0));
        });
        on("album/share", Main.rec("share", "title", "txt"));

        on("index/getPayMember", q -> bought(q, "Svip/member", "translate/member", "mind/coach/member"));
        on("index/getPayChatting", q -> bought(q, "friends/chatting"));
        Mind.paid(new String[]{"translate/member"}, "");
        on("mind/customer/inblacklist", q -> {
            JsonObject me = me(q), o = db.user(q.i("cid")) != null ? db.user(q.i("cid")) : db.byMobile(q.s("mobile"));
            return obj("in", new JsonPrimitive(o != null && db.has("black", id(me), id(o))));
        });

        // AMap's POI search around a point (the map picker; the proxy brings it here): the stored
        // places within radius metres of location ("lng,lat") whose name or type has the keywords, nearest first.
        on("mimc:/v3/place/around", q -> {
            // Unlike AMap, which searches its own POI data, this stub looks only at the seeded
            // places. It turns degree differences into metres with fixed factors (111320 times the
            // cosine of the latitude east-west, 110540 north-south). It keeps a place only when
            // the keywords appear as a single substring of its name followed by its type.
            String[] c = q.s("location", "0,0").split(",");
            double lng = Double.parseDouble(c[0]), lat = Double.parseDouble(c[1]);
            int r = q.has("radius") ? q.i("radius") : 3000, n = q.has("offset") ? q.i("offset") : 20, p = Math.max(1, q.i("page"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : arr(db.seed, "places")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                String[] pc = str(o, "location").split(",");
                double dx = (Double.parseDouble(pc[0]) - lng) * 111320 * Math.cos(Math.toRadians(lat)), dy = (Double.parseDouble(pc[1]) - lat) * 110540;
                put(o, "distance", String.valueOf(Math.round(Math.sqrt(dx * dx + dy * dy))));
                if (num(o, "distance") <= r && (str(o, "name") + str(o, "type")).contains(q.s("keywords", ""))) l.add(o);
            }
            l.sort((a, b) -> num(a, "distance") - num(b, "distance"));
            JsonArray pois = new JsonArray();
            for (JsonObject o : l.subList(Math.min(l.size(), (p - 1) * n), Math.min(l.size(), p * n))) pois.add(o);
            return raw(obj("status", "1", "info", "OK", "infocode", "10000", "count", String.valueOf(l.size()), "pois", pois));
        });
    }
}
