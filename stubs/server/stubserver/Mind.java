/*
 * Registers HTTP handlers through on for the counsellor routes, the order routes and the MiMC REST
 * calls, and each handler reads and changes the shared store db and its seed data. coach builds
 * the counsellor view that most listings return, and coaches picks users whose role is coach and
 * sorts them by ranked, newest first. say and dialogue keep one connect record per customer and
 * counsellor, together with the dialogue lines that point to it. paid registers each order route,
 * and the MiMC handlers find their caller from the token header through mimcUser.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import static stubserver.Db.*;
import static stubserver.StubServer.*;

/**
 * Routes of the counsellor backend (/index.php/mind/...), the payment backend (orders that stay
 * unpaid) and MiMC's REST calls, sharing the user store with the main backend.
 */
class Mind {

    /** A counsellor (or any user) as the counsellor screens read it. */
    static JsonObject coach(JsonObject u, JsonObject viewer) {
        JsonObject v = view(u, viewer);
        put(v, "city", str(u, "city"));
        put(v, "muid", id(u));
        put(v, "cid", id(u));
        put(v, "jg_user", str(u, "mobile"));
        put(v, "JIM", "mind_" + str(u, "mobile"));
        put(v, "follow", viewer != null && db.has("follow", id(viewer), id(u)) ? 1 : 0);
        put(v, "connect", db.find("connect", c -> num(c, "cid") == id(u)).size());
        JsonArray cur = new JsonArray(), pic = new JsonArray();
        for (JsonElement e : Db.arr(u, "curriculum")) cur.add(obj("id", cur.size() + 1, "title", e.getAsString()));
        for (JsonObject p : db.find("coachpic", p -> num(p, "uid") == id(u))) pic.add(obj("id", id(p), "pic", abs(str(p, "pic"))));
        v.add("curriculum", cur);
        v.add("papers", pic.deepCopy());
        v.add("pic", pic);
        return v;
    }

    static List<JsonObject> coaches(String city) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : db.users) if ("coach".equals(str(u, "role")) && (city == null || city.isEmpty() || city.equals(str(u, "city")))) l.add(u);
        l.sort((a, b) -> str(b, "ranked").compareTo(str(a, "ranked")));
        return l;
    }

    /** A message between a customer and a counsellor, kept in their communication record. */
    static Object say(JsonObject from, int coachId, int ctid, String text) {
        if (text == null || text.isEmpty()) throw new Q.Fail(400, "内容不能为空");
        JsonObject c = ctid > 0 ? db.get("connect", ctid) : null;
        if (c == null) {
            JsonObject co = db.user(coachId);
            if (co == null) throw new Q.Fail(404, "咨询师不存在");
            for (JsonObject x : db.find("connect", x -> num(x, "uid") == id(from) && num(x, "cid") == coachId)) c = x;
            if (c == null) c = db.add("connect", obj("uid", id(from), "cid", coachId));
        }
        put(c, "text", text);
        put(c, "date", now());
        db.add("dialogue", obj("ctid", id(c), "uid", id(from), "text", text, "type", num(c, "uid") == id(from) ? 1 : 2, "nickname", str(from, "nickname")));
        return obj("ctid", id(c));
    }

    static JsonArray dialogue(int ctid, int after) {
        JsonArray a = new JsonArray();
        for (JsonObject d : db.find("dialogue", d -> num(d, "ctid") == ctid && id(d) > after)) a.add(d);
        return a;
    }

    /** Paid services: an order is made and answered as awaiting payment (WeChat: a prepay order as JSON); nothing becomes paid. */
    static void paid(String[] keys, String prefix) {
        for (String k : keys)
            on(prefix + k, q -> {
                JsonObject u = me(q);
                JsonObject o = db.add("order", obj("uid", id(u), "what", k, "pid", q.s("pid", ""), "pay", q.s("pay", ""), "money", q.s("money", plan(k, q.i("pid"))), "state", "WAIT_BUYER_PAY"));
                for (String f : q.f.keySet()) if (!o.has(f) && !f.equals("token")) put(o, f, q.s(f));
                // The WeChat branch answers with a fixed appId and partnerId and a sign of
                // "unsigned", where WeChat Pay's real prepay parameters carry a computed
                // signature. The other branch answers with a plain query string where Alipay's app
                // pay would need a signed order string.
                if (str(o, "pay").equals("weixin"))
                    return obj("appId", "wx-stub", "partnerId", "stub", "prepayId", "prepay-" + id(o), "packageX", "Sign=WXPay", "nonceStr", "n" + id(o), "timestamp", now(), "sign", "unsigned").toString();
                return "out_trade_no=" + id(o) + "&subject=" + k + "&total_amount=" + str(o, "money") + "&pay=" + str(o, "pay") + "&trade_status=WAIT_BUYER_PAY";
            });
    }

    /** The price of the member plan with this id (index/member_list numbers them from 1), else the seed's price of the service (by the route's last part). */
    static String plan(String k, int pid) {
        JsonArray a = db.seed.getAsJsonArray("members");
        return pid > 0 && pid <= a.size() ? str(a.get(pid - 1).getAsJsonObject(), "money") : str(db.seed.getAsJsonObject("prices"), k.substring(k.lastIndexOf('/') + 1));
    }

    /** The title of the course with this id (get_curriculum numbers them from 1 across the groups). */
    static String course(int id) {
        int i = 0;
        for (JsonElement g : db.seed.getAsJsonArray("courses"))
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("lists")) if (++i == id) return c.getAsString();
        throw new Q.Fail(400, "课程不存在");
    }

    static void routes() {
        // ---- counsellor login and profile ----
        on("mind/index/sms", Main::sms);
        on("mind/index/logon", q -> {
            Main.checkSms(q);
            JsonObject u = db.byMobile(q.s("mobile"));
            if (u == null) u = db.newUser(q.s("mobile"), "");
            Db.login(u);
            return Main.login(u);
        });
        on("mind/user/get_user mind/coach/get_coach mind/show mind/user/simple", q -> coach(q.has("token") ? me(q) : other(q, "uid"), null));
        on("mind/user/identity mind/coach/identity", q -> {
            q.need("identity");
            JsonObject u = me(q);
            put(u, "identity", q.s("identity"));
            if (!q.s("identity").equals("0")) put(u, "role", "coach");
            return null;
        });
        on("mind/user/city", q -> {
            q.need("city");
            put(me(q), "city", q.s("city"));
            return null;
        });
        on("mind/user/must", q -> {
            JsonObject u = me(q);
            q.need("nickname", "sex", "birthday");
            for (String k : new String[]{"nickname", "sex", "birthday"}) put(u, k, q.s(k));
            put(u, "role", "coach"); // the counsellor app's last sign-up step (after login and city)
            put(u, "gender", "男".equals(q.s("sex")) ? 1 : 2);
            return obj("nickname", str(u, "nickname"), "sex", str(u, "sex"), "birthday", str(u, "birthday"), "city", str(u, "city"));
        });
        on("mind/coach/must", q -> {
            JsonObject u = me(q);
            for (String k : new String[]{"nickname", "head", "city", "school", "major", "education", "description"}) if (str(u, k).isEmpty()) throw new Q.Fail(202, "失败,资料未完善");
            if (db.find("coachpic", p -> num(p, "uid") == id(u)).isEmpty()) throw new Q.Fail(202, "失败,证件图片没有上传");
            return null;
        });
        String[][] fields = {{"mind/user/nickname", "nickname"}, {"mind/Coach/head", "head"}, {"mind/coach/school", "school"}, {"mind/coach/major", "major"}, {"coach/major", "major"},
                {"mind/Coach/qq", "qq"}, {"mind/Coach/wx", "wx"}, {"mind/Coach/contact", "contact"}, {"mind/coach/description", "description"}, {"mind/coach/motto", "motto"},
                {"coach/motto", "motto"}, {"mind/coach/education", "education"}, {"mind/coach/intelligence", "intel"}};
        for (String[] f : fields)
            on(f[0], q -> {
                q.need(f[1]);
                put(me(q), f[1].equals("intel") ? "intelligence" : f[1], q.s(f[1]));
                return null;
            });
        on("mind/modify_information", q -> {
            q.need("type");
            put(me(q), q.s("type"), q.s("var", ""));
            return null;
        });
        on("mind/coach/curriculum mind/curriculum", q -> {
            JsonArray a = new JsonArray();
            for (String s : q.all("curriculum[]")) a.add(course(Integer.parseInt(s)));
            me(q).add("curriculum", a);
            return null;
        });
        on("mind/coach/get_curriculum mind/get_curriculum", q -> {
            JsonArray a = new JsonArray();
            int i = 0;
            for (JsonElement g : db.seed.getAsJsonArray("courses")) {
                JsonArray l = new JsonArray();
                for (JsonElement c : g.getAsJsonObject().getAsJsonArray("lists")) l.add(obj("id", ++i, "title", c.getAsString()));
                a.add(obj("title", g.getAsJsonObject().get("title").getAsString(), "lists", l));
            }
            return a;
        });
        on("mind/coach/get_coach_curriculum mind/get_coach_curriculum", q -> {
            JsonArray a = new JsonArray();
            a.add(obj("title", "", "lists", coach(me(q), null).get("curriculum")));
            return a;
        });
        on("mind/coach/get_education mind/get_education", q -> Main.dict("mind_education"));
        on("mind/coach/get_intelligence mind/get_intelligence", q -> Main.dict("mind_intelligence"));
        on("mind/Coach/add_pic mind/add_pic", q -> {
            JsonObject u = me(q);
            for (String p : q.all("pics[]")) db.add("coachpic", obj("uid", id(u), "pic", p));
            return null;
        });
        on("mind/Coach/del_pic mind/del_pic", q -> db.del("coachpic", p -> id(p) == q.i("picid") && num(p, "uid") == id(me(q))) ? null : null);
        on("mind/coach/tips coach/tips", q -> obj("tips", str(me(q), "nickname").isEmpty() ? "请完善资料" : ""));
        on("mind/user/isAtt", q -> obj("att", new JsonPrimitive(num(me(q), "attestation") == 1), "attestation", num(me(q), "attestation"), "city", str(me(q), "city"), "nickname", str(me(q), "nickname")));
        on("mind/user/attestation", q -> {
            q.need("name", "ID");
            JsonObject u = me(q);
            put(u, "realname", q.s("name"));
            put(u, "idcard", q.s("ID"));
            put(u, "attestation", 1);
            return obj("attestation", new JsonPrimitive(true));
        });
        on("mind/customer/count", q -> obj("nickname", str(me(q), "nickname"), "city", str(me(q), "city"), "follow", db.count("follow", id(me(q)), false),
                "connect", db.find("connect", c -> num(c, "cid") == id(me(q))).size()));
        // 200: a counsellor (ismind: the caller, who may not start chats; ifmind: the peer of this mobile); 202: an ordinary user
        on("mind/ismind mind/ifmind", q -> {
            JsonObject u = q.path.contains("ifmind") ? db.byMobile(q.s("mobile")) : who(q);
            if (u == null || !"coach".equals(str(u, "role"))) throw new Q.Fail(202, "不是咨询师");
            return null;
        });
        on("mind/mindtxt", q -> {
            // the applicant's checklist: 1 where a step is done (profile, courses, ID verified, paid refresh, paid contact, head approved)
            JsonObject u = q.has("token") ? me(q) : other(q, "uid");
            boolean bj = !str(u, "school").isEmpty() && !str(u, "major").isEmpty() && !str(u, "description").isEmpty();
            return obj("bj", bj ? 1 : 0, "kc", Db.arr(u, "curriculum").size() > 0 ? 1 : 0, "sf", num(u, "attestation"), "sx", num(u, "newranking"),
                    "xs", num(u, "showcontact"), "tx", num(u, "verified"));
        });

        // ---- customers find counsellors ----
        on("mind/index/city", q -> Main.cities());
        on("mind/customer/city", q -> {
            JsonArray a = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject c : coaches(null)) if (!seen.contains(str(c, "city"))) {
                seen.add(str(c, "city"));
                a.add(obj("id", seen.size(), "habitation", str(c, "city"), "city", str(c, "city")));
            }
            return a;
        });
        on("mind/customer/coach mind/coach", q -> {
            List<JsonObject> l = coaches(q.s("city"));
            // cuid: only the counsellors teaching this course (get_curriculum's ids)
            if (q.i("cuid") > 0) l.removeIf(c -> !Db.arr(c, "curriculum").contains(new JsonPrimitive(course(q.i("cuid")))));
            // this list's jg_user is the counsellor's IM account (the family-education list chats with it)
            return arr(l, c -> { JsonObject v = coach(c, who(q)); put(v, "jg_user", str(v, "JIM")); return v; });
        });
        on("mind/customer/details mind/details", q -> {
            JsonObject c = db.user(q.i("cid"));
            if (c == null) c = db.byMobile(q.s("mobile"));
            if (c == null) throw new Q.Fail(404, "咨询师不存在");
            return coach(c, who(q));
        });
        on("mind/collect", q -> {
            if (!db.rel("follow", id(me(q)), q.i("muid"))) throw new Q.Fail(201, "已关注");
            return null;
        });
        on("mind/cancel", q -> db.unrel("follow", id(me(q)), q.i("muid")) ? null : null);
        // following a counsellor is the same relation as friends/follow; these lists show the counsellors among them
        on("mind/lists mind/myFollow", q -> arr(rel("follow", me(q)), c -> coach(c, null)));
        on("mind/customer/blacklist", q -> {
            JsonObject o = db.user(q.i("cid")) != null ? db.user(q.i("cid")) : other(q, "cid");
            db.rel("black", id(me(q)), id(o));
            return null;
        });
        on("mind/customer/delblacklist", q -> {
            JsonObject o = db.user(q.i("cid")) != null ? db.user(q.i("cid")) : db.byMobile(q.s("mobile"));
            db.unrel("black", id(me(q)), o == null ? 0 : id(o));
            return null;
        });
        on("mind/customer/getblacklist mind/myBlacklist", q -> arr(rel("black", me(q)), c -> coach(c, null)));
        on("mind/customer/getcomplaint", q -> Main.dict("complaint"));
        on("mind/customer/complaint", q -> obj("id", id(db.add("complaint", obj("uid", id(me(q)), "cid", q.s("cid", ""), "text", q.s("text", ""))))));

        // ---- communication records ----
        on("mind/connect/getconnect", q -> {
            JsonObject u = me(q);
            JsonArray a = new JsonArray();
            for (JsonObject c : db.find("connect", c -> num(c, "cid") == id(u) || num(c, "uid") == id(u))) {
                JsonObject cu = db.user(num(c, "uid")), co = db.user(num(c, "cid"));
                a.add(obj("id", id(c), "cid", num(c, "cid"), "c_naem", str(co, "nickname"), "c_jg_user", "mind_" + str(co, "mobile"), "p_name", str(cu, "nickname"),
                        "identity", str(co, "identity"), "school", str(co, "school"), "major", str(co, "major"), "education", str(co, "education"),
                        "sex", str(view(cu, null), "sex"), "text", str(c, "text"), "date", str(c, "date"), "time", str(c, "time")));
            }
            return a;
        });
        on("mind/connect/getdialogue", q -> {
            me(q);
            return dialogue(q.i("ctid"), 0);
        });
        on("mind/connect/dialogue", q -> say(me(q), 0, q.i("ctid"), q.s("text")));
        on("mind/connect/heartbeat", q -> {
            me(q);
            JsonArray a = dialogue(q.i("ctid"), q.i("did"));
            if (a.size() == 0) throw new Q.Fail(201, "没有新消息");
            return a;
        });
        on("mind/connect/upload", R.get("album/upload"));
        on("mind/connect/money", q -> obj("money", "9.9"));

        // ---- ranking and paid counsellor services ----
        on("mind/coach/getranking", q -> {
            List<JsonObject> l = coaches(null);
            l.sort((a, b) -> db.find("connect", c -> num(c, "cid") == id(b)).size() - db.find("connect", c -> num(c, "cid") == id(a)).size());
            JsonArray a = new JsonArray();
            for (JsonObject c : l) {
                JsonObject v = coach(c, null);
                put(v, "ranking", a.size() + 1);
                a.add(v);
            }
            return a;
        });
        on("mind/coach/in_member", q -> obj("val", 0, "date", "", "id", id(me(q))));
        // a paid right is its expiry date stored on the counsellor ("newmember"/"newranking"); 202: not bought
        on("mind/coach/is_newmember mind/is_newmember mind/coach/is_newranking mind/is_newranking", q -> {
            String d = str(me(q), q.path.contains("ranking") ? "newranking" : "newmember");
            if (d.isEmpty()) throw new Q.Fail(202, "未开通");
            return obj("val", 1, "date", d, "id", id(me(q)));
        });
        on("mind/coach/member_price", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : db.seed.getAsJsonArray("members")) if (!e.getAsJsonObject().has("type")) a.add(obj("day", num(e.getAsJsonObject(), "day"), "money", str(e.getAsJsonObject(), "money")));
            return a;
        });
        on("mind/coach/get_member", q -> obj("member", num(me(q), "member"), "date", ""));
        on("mind/coach/new_ranking mind/new_ranking mind/coach/member_ranking", q -> {
            if (str(me(q), "newranking").isEmpty()) throw new Q.Fail(402, "未开通，请先购买");
            put(me(q), "ranked", now());
            return null;
        });
        paid(new String[]{"mind/user/pay_city", "mind/user/buyAtt", "mind/connect/payconnect", "mind/coach/newmember", "mind/coach/newranking", "mind/coach/member", "mind/coach/ranking"}, "");
        paid(new String[]{"mind/newmember", "mind/newranking"}, "");
        on("verify/details mind/verify/details", q -> {
            for (JsonObject u : db.users) if (num(u, "attestation") == 1 && !u.has("verified")) return coach(u, null);
            throw new Q.Fail(201, "没有待审核资料");
        });
        on("verify/adopt mind/verify/adopt verify/refuse mind/verify/refuse", q -> {
            JsonObject u = other(q, "uid");
            put(u, "verified", q.path.contains("adopt") ? 1 : 0);
            put(u, "regard", q.s("regard", ""));
            return null;
        });

        // ---- MiMC REST ----
        on("mimc:account/token", q -> {
            JsonObject b = JsonParser.parseString(q.body.isEmpty() ? "{}" : q.body).getAsJsonObject();
            String acc = str(b, "appAccount");
            if (acc.isEmpty()) return raw(obj("code", 400, "message", "appAccount missing"));
            JsonObject t = null;
            for (JsonObject x : db.find("mimc", x -> acc.equals(str(x, "appAccount")))) t = x;
            if (t == null) t = db.add("mimc", obj("appAccount", acc, "token", java.util.UUID.randomUUID().toString(), "miUserId", String.valueOf(1000000 + new Random().nextInt(8999999))));
            return raw(obj("code", 200, "message", "success", "data", obj("appId", str(b, "appId"), "appAccount", acc, "token", str(t, "token"),
                    "miUserId", str(t, "miUserId"), "miChid", 9, "miUserSecurityKey", str(t, "token").substring(0, 16), "regionBucket", 1, "feDomainName", "", "relayDomainName", "")));
        });
        on("mimc:msg/p2p/push", q -> {
            JsonObject b = JsonParser.parseString(q.body).getAsJsonObject();
            db.add("p2p", b);
            return raw(obj("code", 200, "message", "success"));
        });
        on("mimc:msg/p2p/queryOnCount", q -> {
            JsonObject b = JsonParser.parseString(q.body).getAsJsonObject(), me = mimcUser(q);
            String a = str(b, "fromAccount"), o = str(b, "toAccount");
            if (me == null) return raw(obj("code", 401, "message", "token invalid"));
            List<JsonObject> l = db.find("p2p", m -> a.equals(str(m, "fromAccount")) && o.equals(str(m, "toAccount")) || o.equals(str(m, "fromAccount")) && a.equals(str(m, "toAccount")));
            int n = Math.max(1, num(b, "count"));
            JsonArray msgs = new JsonArray();
            for (JsonObject m : l.subList(Math.max(0, l.size() - n), l.size())) {
                JsonObject v = m.deepCopy();
                if (!v.has("payload") && v.has("text")) put(v, "payload", Base64.getEncoder().encodeToString(str(m, "text").getBytes()));
                msgs.add(v);
            }
            return raw(obj("code", 200, "message", "success", "data", obj("appId", "", "messages", msgs, "row", msgs.size())));
        });
        on("mimc:contact mimc:contact/v2", q -> {
            JsonObject me = mimcUser(q);
            if (me == null) return raw(obj("code", 401, "message", "token invalid"));
            String acc = str(me, "appAccount");
            JsonArray a = new JsonArray();
            List<String> seen = new ArrayList<>();
            List<JsonObject> l = db.find("p2p", m -> acc.equals(str(m, "fromAccount")) || acc.equals(str(m, "toAccount")));
            for (int i = l.size() - 1; i >= 0; i--) {
                JsonObject m = l.get(i);
                String other = acc.equals(str(m, "fromAccount")) ? str(m, "toAccount") : str(m, "fromAccount");
                if (seen.contains(other)) continue;
                seen.add(other);
                JsonObject extra = null;
                for (JsonObject x : db.find("extra", x -> acc.equals(str(x, "a")) && other.equals(str(x, "b")))) extra = x;
                a.add(obj("name", other, "userType", "user", "extra", extra == null ? "" : str(extra, "extra"), "timestamp", str(m, "time"),
                        "lastMessage", obj("fromAccount", str(m, "fromAccount"), "payload", str(m, "payload"), "bizType", str(m, "bizType"))));
            }
            return raw(obj("code", 200, "message", "success", "data", a));
        });
        on("mimc:contact/p2p/extra/update", q -> {
            JsonObject me = mimcUser(q);
            if (me == null) return raw(obj("code", 401, "message", "token invalid"));
            String acc = q.x.getRequestHeaders().getFirst("account");
            db.add("extra", obj("a", str(me, "appAccount"), "b", acc, "extra", q.x.getRequestHeaders().getFirst("extra")));
            return raw(obj("code", 200, "message", "success"));
        });
        on("mimc:blacklist", q -> {
            JsonObject me = mimcUser(q);
            if (me == null) return raw(obj("code", 401, "message", "token invalid"));
            String acc = str(me, "appAccount");
            List<String> l = q.all("blackAccount");
            String black = l.isEmpty() ? null : l.get(l.size() - 1);
            if (black == null && q.body.trim().startsWith("{")) black = str(JsonParser.parseString(q.body).getAsJsonObject(), "blackAccount");
            String b = black == null ? "" : black;
            String m = q.x.getRequestMethod();
            if (m.equals("GET")) return raw(obj("code", 200, "message", "success", "data", db.find("mimcblack", x -> acc.equals(str(x, "a")) && b.equals(str(x, "b"))).isEmpty() ? "false" : "true"));
            if (!l.isEmpty()) {
                db.del("mimcblack", x -> acc.equals(str(x, "a")) && b.equals(str(x, "b")));
            } else if (db.find("mimcblack", x -> acc.equals(str(x, "a")) && b.equals(str(x, "b"))).isEmpty()) {
                db.add("mimcblack", obj("a", acc, "b", b));
            }
            return raw(obj("code", 200, "message", "success"));
        });
    }

    static JsonObject mimcUser(Q q) {
        String tok = q.x.getRequestHeaders().getFirst("token");
        for (JsonObject x : db.t("mimc")) if (str(x, "token").equals(tok)) return x;
        return null;
    }

    static List<JsonObject> rel(String kind, JsonObject me) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : db.rels(kind, id(me), true)) if (db.user(num(r, "b")) != null && "coach".equals(str(db.user(num(r, "b")), "role"))) l.add(db.user(num(r, "b")));
        return l;
    }
}
