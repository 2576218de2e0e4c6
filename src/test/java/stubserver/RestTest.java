/*
 * Starts StubServer on a free port and logs in through its form-encoded API. The test reads the
 * token from the login reply and then uses it to write and read chat settings under user/cha_set
 * and user/set. Each reply is parsed as a JSON object.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

/** A chat setting written with user/cha_set is what user/set reads back; an unknown one is refused. */
public class RestTest {
    private int port;

    /**
     * Stops the server after every test so the next start begins with no server running.
     */
    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * getInputStream throws on an HTTP error status, so any refusal checked through this method,
     * such as the 400 below, must arrive as the code field of a successful reply.
     */
    private JsonObject post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/index.php/api/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(Q.read(c.getInputStream()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void chatSettingIsReadBack() throws Exception {
        // Port 0 asks for any free port, and start returns the port actually bound.
        port = StubServer.start(0);
        String token = post("index/logon", "mobile=13800000002&password=123456").getAsJsonObject("data").get("token").getAsString();
        assertEquals(0, post("user/set", "token=" + token).getAsJsonObject("data").get("in_hce_x").getAsInt());
        assertEquals(200, post("user/cha_set", "token=" + token + "&set=in_hce_x&var=1").get("code").getAsInt());
        // password cannot be written through cha_set, so the server returns code 400.
        assertEquals(400, post("user/cha_set", "token=" + token + "&set=password&var=1").get("code").getAsInt());
        JsonObject set = post("user/set", "token=" + token).getAsJsonObject("data");
        assertEquals(1, set.get("in_hce_x").getAsInt());
        // in_hce_s was never written, so it still reads 0.
        assertEquals(0, set.get("in_hce_s").getAsInt());
    }
}
