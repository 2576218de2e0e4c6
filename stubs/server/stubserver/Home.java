/*
 * Registers the matching and discovery routes. Most of them start from match(me), which gives
 * users other than me of the other gender, or everyone when my gender is 0. The list is then
 * filtered, sorted or paged and rendered through view. The routes for user/super_likes and
 * ulist/detailed wrap the handlers already registered under those keys, which they read from R
 * when Home.routes runs. They therefore depend on StubServer.start calling Main, Mind and Svip
 * routes first. Sign compatibility takes 5 stars for the same element, 4 when both signs are
 * fire/air or both are earth/water, and 3 otherwise. Daily super-like allowance and display time
 * are derived from timestamped records and the display_until millisecond field.
 */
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

    static JsonArray labels(JsonObject u, String type) {
        JsonArray a = new JsonArray();
        for (JsonObject l : db.find("label", o -> num(o, "uid") == id(u) && str(o, "type").equals(type))) a.add(str(l, "label"));
        return a;
    }

    static final String ELEMENTS = "火土风水火土风水火土风水", SIGNS = "白羊座金牛座双子座巨蟹座狮子座处女座天秤座天蝎座射手座摩羯座水瓶座双鱼座";

    /** Stars (3-5) of two signs: same element 5, fire/air or earth/water 4, else 3. */
    static int stars(String a, String b) {
        char x = ELEMENTS.charAt(SIGNS.indexOf(a) / 3), y = ELEMENTS.charAt(SIGNS.indexOf(b) / 3);
        return x == y ? 5 : ("火风".indexOf(x) >= 0) == ("火风".indexOf(y) >= 0) ? 4 : 3;
    }

    /** The match of a man's and a woman's sign as the matching screens read it. */
    static JsonObject constellationMatch(String men, String women) {
        int n = stars(men, women);
        String z = String.valueOf(n);
        return obj("men", men, "women", women, "jieguo", n == 5 ? "天作之合" : n == 4 ? "相互吸引" : "需要磨合", "zhishu", z, "xiangyue", z, "tcdj", String.valueOf(n - 1));
    }

    /** The value a filter id names in a dictionary (ids from 1), "" for 0 (no limit). */
    static String dictVal(String dict, int id) {
        com.google.gson.JsonArray d = dict.equals("city") ? Main.cityList() : Main.dict(dict);
        if (id < 1 || id > d.size()) return "";
        JsonObject o = d.get(id - 1).getAsJsonObject();
        return str(o, o.has("city") ? "city" : "val");
    }

    static boolean within(String v, String low, String high) {
        try {
            int x = Integer.parseInt(v.replaceAll("\\D.*", ""));
            return (low.isEmpty() || x >= Integer.parseInt(low)) && (high.isEmpty() || x <= Integer.parseInt(high));
        } catch (NumberFormatException e) {
            return low.isEmpty() && high.isEmpty();
        }
    }

    /** Super likes left today: one free (three for members), one more per reward video watched today, less those sent today. */
    static int superLeft(JsonObject me) {
        String day = now().substring(0, 10);
        int videos = db.find("adview", v -> num(v, "uid") == id(me) && str(v, "time").startsWith(day)).size();
        int sent = db.find("rel:superlike", r -> num(r, "a") == id(me) && str(r, "time").startsWith(day)).size();
        return Math.max(0, (num(me, "member") == 1 ? 3 : 1) + videos - sent);
    }

    static void routes() {
        on("ulist/distance", q -> {
            JsonObject me = me(q);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : match(me)) if (u.has("lat") && me.has("lat")) l.add(u);
            l.sort(java.util.Comparator.comparingDouble(u -> Math.hypot((u.get("lng").getAsDouble() - me.get("lng").getAsDouble()) * 85, (u.get("lat").getAsDouble() - me.get("lat").getAsDouble()) * 111)));
            return views(page(l, q), me);
        });
        // swipe cards: users of the other sex not yet liked or passed over
        on("ulist/random ulist/randoms", q -> {
            JsonObject me = me(q);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : match(me)) if (db.find("swipe", r -> num(r, "uid") == id(me) && num(r, "rid") == id(u)).isEmpty()) l.add(u);
            if (q.path.endsWith("randoms")) return views(l, me);
            if (l.isEmpty()) throw new Q.Fail(201, "没有数据了");
            java.util.Collections.shuffle(l);
            return view(l.get(0), me);
        });
        // counsellor filter: the cities that have counsellors, with how many
        on("mind/city", q -> {
            JsonArray a = new JsonArray();
            for (com.google.gson.JsonElement e : Main.cityList()) {
                JsonObject c = e.getAsJsonObject();
                int n = Mind.coaches(str(c, "city")).size();
                if (n > 0) a.add(obj("id", id(c), "habitation", str(c, "city"), "cou", String.valueOf(n)));
            }
            return a;
        });
        // newest registrations first, with their registration time
        on("ulist/new_user", q -> {
            List<JsonObject> l = others(me(q));
            l.sort((x, y) -> id(y) - id(x));
            JsonArray a = new JsonArray();
            for (JsonObject u : page(l, q)) {
                JsonObject v = view(u, null);
                put(v, "register", str(u, "time"));
                a.add(v);
            }
            return a;
        });
        H superLike = R.get("user/super_likes");
        on("user/super_likes", q -> {
            if (superLeft(me(q)) == 0) throw new Q.Fail(202, "还未观看视频");
            return superLike.h(q);
        });
        on("ulist/screen", q -> {
            JsonObject me = me(q);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : match(me)) {
                if (!within(String.valueOf(age(u)), dictVal("age", q.i("age_low")), dictVal("age", q.i("age_high")))) continue;
                if (!within(str(u, "height"), dictVal("height", q.i("height_low")), dictVal("height", q.i("height_high")))) continue;
                String[][] eq = {{"city", "habitation", "habitation"}, {"education", "education", "education"}, {"income", "income", "earns"}, {"housing", "housing", "housing"}};
                boolean ok = true;
                for (String[] e : eq) if (!dictVal(e[0], q.i(e[1])).isEmpty() && !dictVal(e[0], q.i(e[1])).equals(str(u, e[2]))) ok = false;
                if (ok) l.add(u);
            }
            return views(page(l, q), me);
        });
        on("ulist/get_constellation", q -> {
            JsonObject me = me(q), o = other(q, "sid");
            if (num(me, "gender") == num(o, "gender")) throw new Q.Fail(201, "双方性别不能相同");
            JsonObject man = num(me, "gender") == 1 ? me : o, woman = man == me ? o : me;
            JsonObject v = constellationMatch(constellation(man), constellation(woman));
            put(v, "men_head", abs(str(man, "head")));
            put(v, "women_head", abs(str(woman, "head")));
            return v;
        });
        on("index/constellation", q -> constellationMatch(q.s("men", ""), q.s("women", "")));
        on("subject/answer", Main.rec("answer", "sid", "aid"));
        on("subject/get_matching", q -> {
            JsonObject me = me(q), o = other(q, "sid");
            int both = 0, same = 0;
            for (JsonObject a : db.find("answer", x -> num(x, "uid") == id(me)))
                for (JsonObject b : db.find("answer", x -> num(x, "uid") == id(o) && num(x, "sid") == num(a, "sid"))) {
                    both++;
                    if (num(a, "aid") == num(b, "aid")) same++;
                }
            return obj("subject", both, "answer", same, "evaluate", "", "matching", (both == 0 ? 0 : same * 100 / both) + "%");
        });
        on("ulist/get_label", q -> {
            JsonObject u = other(q, "sid");
            JsonArray a = new JsonArray();
            // the personality group (个性, the first) comes first, then each hobby group by the name the app shows
            boolean any = !db.find("label", o -> num(o, "uid") == id(u)).isEmpty();
            for (String t : db.seed.getAsJsonObject("tags").keySet()) if (labels(u, t).size() > 0 || any && a.size() == 0) a.add(obj("type", t, "label", labels(u, t)));
            return a;
        });
        on("ulist/get_certification", q -> {
            JsonObject u = other(q, "sid");
            JsonArray a = new JsonArray();
            if (!str(u, "mobile").isEmpty()) a.add(obj("type", "手机号", "state", "1"));
            if (num(u, "attestation") == 1) a.add(obj("type", "身份证", "state", "1"));
            return a;
        });
        H detailed = R.get("ulist/detailed");
        on("ulist/detailed", q -> {
            JsonObject v = (JsonObject) detailed.h(q), u = db.user(num(v, "uid"));
            // the friend conditions the user has set (hobbies come with ulist/get_label)
            JsonArray conditions = new JsonArray();
            for (String k : new String[]{"age", "height", "weight", "education", "income", "habitation", "registered"})
                if (!str(u, "f_" + k).isEmpty()) conditions.add(str(u, "f_" + k));
            v.add("friends_arr", conditions);
            v.add("data", labels(u, "个性"));
            v.add("effect", new JsonArray());
            return v;
        });
        on("user/newIndex user/rh_find user/rh_looking user/rh_vip", q -> {
            JsonObject me = me(q);
            List<JsonObject> m = match(me), vip = new ArrayList<>(), seen = users("seen", me);
            // the love index of me and the one shown beside me (qjd): the match of our signs
            String mine = constellation(me), ta = m.isEmpty() ? "" : constellation(m.get(0));
            int star = mine.isEmpty() || ta.isEmpty() ? 0 : stars(mine, ta);
            for (JsonObject u : m) if (num(u, "member") == 1) vip.add(u);
            JsonArray find = new JsonArray();
            for (JsonObject l : db.find("label", o -> num(o, "uid") == id(me))) find.add(str(l, "label"));
            JsonObject d = obj("head", abs(str(me, "head")), "nickname", str(me, "nickname"), "blush", "",
                    "qjd", m.isEmpty() ? new JsonObject() : heads(m.subList(0, 1), "head", "id").get(0),
                    "find", find, "cjxh", heads(users("superlike", me), "head", "uid"), "looking", heads(m, "head", "id"),
                    "new_vip", heads(vip, "head", "age", "height", "nickname", "id"), "seen_you", heads(seen, "head"), "seen_you_count", seen.size(),
                    "constellation", constellation(me), "grxz", constellation(me), "love_star", star,
                    "love_txt", star == 0 ? "暂无星座配对" : "你与" + ta + "的" + str(m.get(0), "nickname") + str(constellationMatch(mine, ta), "jieguo"));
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
        on("user/get_10minute", q -> {
            JsonObject me = me(q);
            long s = 0;
            try {
                s = Math.max(0, 600 - (System.currentTimeMillis() - new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(me, "time")).getTime()) / 1000);
            } catch (Exception ignored) {
            }
            return obj("f", num(me, "member") != 1 && s > 0 ? 1 : 0, "s", s, "pic", abs("/files/seed-vip.png"), "t", "");
        });
        on("user/isClose", q -> obj("close", num(me(q), "closed") == 1 ? 0 : 1));
        on("user/examineType", q -> obj("type", 1, "in_head", str(me(q), "head").isEmpty() ? 0 : 1));
    }
}
