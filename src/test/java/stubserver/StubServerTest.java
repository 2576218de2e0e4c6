/*
 * Runs the embedded StubServer and drives one account through it over HTTP: SMS code,
 * registration, login, profile edits, user list and a follow. Each step posts a form through post
 * and checks the code or data of the JSON reply, and later steps need the token and uid that the
 * login returned.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

/** Register, log in, edit the profile, list users, follow one and find them in the follow list. */
public class StubServerTest {
    private int port;

    @Before
    public void setUp() throws Exception {
        // Port 0 is handed to start, and the port it returns is the one post connects to.
        port = StubServer.start(0);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private JsonObject post(String path, String... kv) throws Exception {
        StringBuilder b = new StringBuilder();
        // Reads kv as key, value, key, value and URL-encodes only the values, so ("a", "1", "b",
        // "x y") gives a=1&b=x+y; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/index.php/api/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setRequestProperty("X-Original-Host", "api.app.example");
        try (OutputStream o = c.getOutputStream()) {
            o.write(b.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so refusals such as the 403 below are
        // read from the code field of an ordinary reply.
        return JsonParser.parseString(new String(Q.read(c.getInputStream()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void registerLoginEditListFollow() throws Exception {
        post("index/sms", "mobile", "13700000009");
        // The code is read from the server's sms map, not received on a phone.
        String code = StubServer.db.sms.get("13700000009");
        assertEquals(403, post("index/register", "mobile", "13700000009", "sms", "0000x", "password", "pw1").get("code").getAsInt());
        assertEquals(200, post("index/register", "mobile", "13700000009", "sms", code, "password", "pw1").get("code").getAsInt());
        assertEquals(403, post("index/logon", "mobile", "13700000009", "password", "bad").get("code").getAsInt());
        JsonObject login = post("index/logon", "mobile", "13700000009", "password", "pw1").getAsJsonObject("data");
        String token = login.get("token").getAsString(), uid = login.get("id").getAsString();
        assertEquals(0, login.get("var").getAsInt());
        post("user/modify", "token", token, "uid", uid, "type", "nickname", "val", "Mei");
        post("user/modify", "token", token, "uid", uid, "type", "gender", "val", "2");
        assertEquals("Mei", post("user/get", "token", token, "uid", uid).getAsJsonObject("data").get("nickname").getAsString());
        // A token the server does not know gives code 2106.
        assertEquals(2106, post("user/get", "token", "nope", "uid", uid).get("code").getAsInt());
        JsonArray users = post("ulist/index", "token", token, "uid", uid, "page", "1").getAsJsonArray("data");
        assertEquals(2, users.size());
        JsonObject first = users.get(0).getAsJsonObject();
        assertEquals(1, first.get("gender").getAsInt());
        // Follows the first listed user, then expects that same user back from myFollow with
        // in_follow set to 1.
        post("friends/follow", "token", token, "uid", uid, "fid", first.get("id").getAsString());
        JsonArray follows = post("friends/myFollow", "token", token, "uid", uid).getAsJsonArray("data");
        assertEquals(1, follows.size());
        assertEquals(first.get("nickname").getAsString(), follows.get(0).getAsJsonObject().get("nickname").getAsString());
        assertEquals(1, follows.get(0).getAsJsonObject().get("in_follow").getAsInt());
    }
}
