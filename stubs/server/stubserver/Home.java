package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Db.*;
import static stubserver.StubServer.*;

/** Routes of the dating home and discovery (encounter page, recommend feed, display time, profiles). */
class Home {

    /** Other users of the opposite sex (all others when my gender is unset). */
    static List<JsonObject> match(JsonObject me) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : others(me)) if (num(me, "gender") == 0 || num(u, "gender") != num(me, "gender")) l.add(u);
        return l;
    }

    static JsonArray heads(List<JsonObject> l, String... keys) {
        JsonArray a = new JsonArray();
        for (JsonObject u : l) {
            JsonObject v = view(u, null), o = new JsonObject();
            for (String k : keys) o.add(k, v.get(k));
            a.add(o);
        }
        return a;
    }

    /** Remaining display ("update recommend") time as HH:mm:ss. */
    static String left(JsonObject u) {
        long s = Math.max(0, (u.has("display_until") ? u.get("display_until").getAsLong() : 0) - System.currentTimeMillis()) / 1000;
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    static List<JsonObject> users(String rel, JsonObject me) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : db.rels(rel, id(me), false)) if (db.user(num(r, "a")) != null) l.add(db.user(num(r, "a")));
        return l;
    }

    static void routes() {
        on("user/newIndex user/rh_find user/rh_looking user/rh_vip", q -> {
            JsonObject me = me(q);
            List<JsonObject> m = match(me), vip = new ArrayList<>(), seen = users("seen", me);
            for (JsonObject u : m) if (num(u, "member") == 1) vip.add(u);
            JsonArray find = new JsonArray();
            for (JsonObject l : db.find("label", o -> num(o, "uid") == id(me))) find.add(str(l, "label"));
            JsonObject d = obj("head", abs(str(me, "head")), "nickname", str(me, "nickname"), "blush", "",
                    "qjd", m.isEmpty() ? new JsonObject() : heads(m.subList(0, 1), "head", "id").get(0),
                    "find", find, "cjxh", heads(users("superlike", me), "head", "uid"), "looking", heads(m, "head", "id"),
                    "new_vip", heads(vip, "head", "age", "height", "nickname", "id"), "seen_you", heads(seen, "head"), "seen_you_count", seen.size(),
                    "constellation", constellation(me), "grxz", constellation(me), "love_star", 4, "love_txt", "");
            return d;
        });
        on("user/get_display_t", q -> obj("t", left(me(q))));
        on("user/upd_display", q -> {
            JsonObject me = me(q);
            if (num(me, "member") != 1) throw new Q.Fail(202, "开通会员可刷新推荐");
            put(me, "display_until", System.currentTimeMillis() + 3600000L);
            return null;
        });
        on("user/get_display", q -> {
            JsonObject me = me(q);
            List<JsonObject> m = match(me);
            JsonArray heads = new JsonArray();
            for (JsonObject u : m) heads.add(abs(str(u, "head")));
            return obj("time", left(me), "c", m.size(), "xb", num(me, "gender") == 1 ? "女" : "男", "fh", m.size(),
                    "kt", db.seed.getAsJsonArray("members").get(0).getAsJsonObject().get("money").getAsString(), "users", heads);
        });
        on("user/isClose", q -> obj("close", num(me(q), "closed") == 1 ? 0 : 1));
        on("user/examineType", q -> obj("type", 1, "in_head", str(me(q), "head").isEmpty() ? 0 : 1));
    }
}
