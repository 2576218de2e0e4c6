package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static stubserver.Db.*;
import static stubserver.StubServer.*;

/**
 * Routes of the paid "diamond" club settings and the "hold hands" service (Svip/...): the member's
 * contact details (table "cont", one per user), who viewed whose details (table "contview") and
 * the club switches kept on the user. Membership ("hands" on the user) only comes from a payment,
 * which this server never completes.
 */
class Svip {

    static JsonObject cont(JsonObject u) {
        List<JsonObject> l = db.find("cont", c -> num(c, "uid") == id(u));
        return l.isEmpty() ? obj("tel", "", "wx", "", "qq", "", "on_off", 0) : l.get(0);
    }

    static JsonArray views(JsonObject me, boolean ofMe) {
        JsonArray a = new JsonArray();
        for (JsonObject v : db.find("contview", v -> num(v, ofMe ? "cid" : "uid") == id(me))) {
            JsonObject o = db.user(num(v, ofMe ? "uid" : "cid")), c = cont(o);
            a.add(obj("sid", id(o), "head", abs(str(o, "head")), "age", age(o), "nickname", str(o, "nickname"), "habitation", str(o, "habitation"),
                    "education", str(o, "education"), "tel", ofMe ? "" : str(c, "tel"), "wx", ofMe ? "" : str(c, "wx"), "qq", ofMe ? "" : str(c, "qq"), "time", str(v, "time")));
        }
        return a;
    }

    static void routes() {
        on("Svip/set", q -> obj("in_svip", num(me(q), "in_svip"), "in_com", num(me(q), "in_com")));
        on("Svip/cha_set", q -> {
            q.need("set");
            if (!q.s("set").matches("in_svip|in_com")) throw new Q.Fail(400, "参数错误");
            put(me(q), q.s("set"), q.i("var"));
            return null;
        });
        on("Svip/qrydsm", q -> {
            put(me(q), "hands_agree", 1);
            return null;
        });
        on("Svip/step", q -> {
            JsonObject u = me(q);
            int z = str(u, "nickname").isEmpty() || str(u, "head").isEmpty() ? 0 : 1, p = str(u, "mobile").isEmpty() ? 0 : 1;
            int c = num(u, "face"), i = num(u, "idcard"), d = num(u, "education_att");
            return obj("z", z, "a", p, "c", c, "i", i, "p", p, "d", d, "t", z * p * c * i * d);
        });
        // the diamond application: 1 phone/face/ID card checks, 2 photos and profile, 3 education and the platform's review, 4 done, 5 member
        on("user/step", q -> {
            JsonObject u = me(q);
            int att = str(u, "mobile").isEmpty() ? 0 : 1, cer = num(u, "face"), ide = num(u, "idcard"), pho = photos(u).isEmpty() ? 0 : 1;
            int com = str(u, "nickname").isEmpty() || str(u, "birthday").isEmpty() || str(u, "education").isEmpty() || str(u, "habitation").isEmpty() ? 0 : 1;
            int dce = num(u, "education_att"), can = num(u, "svip_audit");
            String step = num(u, "svip") == 1 ? "5" : att * cer * ide == 0 ? "1" : pho * com == 0 ? "2" : dce * can == 0 ? "3" : "4";
            return obj("step", step, "att", att, "cer", cer, "ide", ide, "pho", pho, "com", com, "dce", dce, "can", can, "in_head", str(u, "head").isEmpty() ? 0 : 1);
        });
        on("Svip/svip_list", q -> {
            JsonObject me = me(q);
            JsonArray a = new JsonArray();
            for (JsonObject u : page(others(me), q)) {
                if (num(u, "gender") == num(me, "gender")) continue;
                JsonObject v = view(u, me);
                JsonArray label = new JsonArray(), attes = new JsonArray(), photo = new JsonArray();
                for (String k : new String[]{"education", "earns"}) if (!str(u, k).isEmpty()) label.add(str(u, k));
                String[][] checks = {{"mobile", "手机"}, {"face", "头像"}, {"idcard", "身份"}, {"education_att", "学历"}};
                for (String[] c : checks) if (!str(u, c[0]).isEmpty() && !str(u, c[0]).equals("0")) attes.add(c[1]);
                for (String p : photos(u)) photo.add(obj("pic", p));
                v.add("label", label);
                v.add("attes", attes);
                v.add("photo", photo);
                a.add(v);
            }
            return a;
        });
        on("Svip/get_attestation", q -> {
            JsonObject u = me(q);
            return obj("ptshrz", num(u, "svip_audit"), "sfzrz", num(u, "idcard"), "sjsmrz", str(u, "mobile").isEmpty() ? 0 : 1, "txhtrz", num(u, "face"),
                    "xlrz", num(u, "education_att"), "sfvhy", num(u, "svip"));
        });
        // reward videos watched for a free trial of the membership: 3 are needed
        on("index/qtjl", q -> obj("id", id(db.add("adview", obj("uid", q.i("userid")))), "valid", true));
        on("user/get_cs", q -> {
            int n = db.find("adview", v -> num(v, "uid") == id(me(q))).size();
            return obj("coutn", n, "sy", Math.max(0, 3 - n), "txit", "再观看" + Math.max(0, 3 - n) + "个视频即可体验会员");
        });
        on("user/want_svip", q -> {
            put(me(q), "want_svip", 1);
            return null;
        });
        on("Svip/get_my_cont_info", q -> cont(me(q)));
        on("Svip/get_cont_info", q -> {
            JsonObject me = me(q);
            if (num(me, "hands") != 1) throw new Q.Fail(205, "开通牵手会员后可查看联系方式");
            if (!q.has("cid") || q.i("cid") == id(me)) return cont(me);
            JsonObject o = other(q, "cid"), c = cont(o);
            if (num(c, "on_off") != 1) throw new Q.Fail(202, "对方未公开联系方式");
            db.add("contview", obj("uid", id(me), "cid", id(o)));
            return c;
        });
        on("Svip/pdtel", q -> {
            q.need("tel");
            if (!q.s("tel").equals(str(me(q), "mobile"))) throw new Q.Fail(202, "请验证手机号");
            return null;
        });
        on("Svip/cont_info", q -> {
            JsonObject me = me(q);
            if (!q.s("tel", "").isEmpty() && !q.s("tel").equals(str(me, "mobile"))) {
                String code = db.sms.get(q.s("tel"));
                if (code == null || !code.equals(q.s("sms"))) throw new Q.Fail(403, "验证码错误");
            }
            db.del("cont", c -> num(c, "uid") == id(me));
            return db.add("cont", obj("uid", id(me), "tel", q.s("tel", ""), "wx", q.s("wx", ""), "qq", q.s("qq", ""), "on_off", 1));
        });
        on("Svip/cont_info_on_off", q -> {
            JsonObject c = cont(me(q));
            if (!c.has("uid")) throw new Q.Fail(202, "请先填写联系方式");
            put(c, "on_off", 1 - num(c, "on_off"));
            return c;
        });
        on("Svip/del_cont_info", q -> {
            JsonObject me = me(q);
            db.del("cont", c -> num(c, "uid") == id(me));
            return null;
        });
        on("Svip/get_seeme_cont_info", q -> views(me(q), true));
        on("Svip/get_mesee_cont_info", q -> views(me(q), false));
    }
}
