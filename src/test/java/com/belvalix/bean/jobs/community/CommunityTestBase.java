package com.belvalix.bean.jobs.community;

import android.os.Looper;

import com.belvalix.bean.JobTest;
import com.belvalix.bean.utils.SpUtils;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Base of the community tests: the stored login's token; the looper is run out after each test so ButterKnife's click guard re-arms. */
public abstract class CommunityTestBase extends JobTest {

    @After
    public void drainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows a fragment alone in a plain activity (for tabs whose host pager binds unrelated tabs). */
    static androidx.fragment.app.FragmentActivity host(androidx.fragment.app.Fragment f) {
        androidx.fragment.app.FragmentActivity a = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().visible().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    /** The records the stand-in server keeps in a table (its data is package-private). */
    @SuppressWarnings("unchecked")
    static String stored(String table) throws Exception {
        java.lang.reflect.Field f = stubserver.StubServer.class.getDeclaredField("db");
        f.setAccessible(true);
        Object db = f.get(null);
        java.lang.reflect.Field t = db.getClass().getDeclaredField("t");
        t.setAccessible(true);
        return String.valueOf(((java.util.Map<String, Object>) t.get(db)).get(table));
    }

    /** The id of the square post with this text (the server numbers records as it stores them). */
    static int albumId(String content) throws Exception {
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(post("index.php/api/album/square", "token=" + token()))
                .getAsJsonObject().getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("content").getAsString().equals(content)) return e.getAsJsonObject().get("id").getAsInt();
        }
        throw new AssertionError("no post " + content);
    }

    static String token() {
        return SpUtils.getLoginRecordLandBean(RuntimeEnvironment.getApplication()).getData().getToken();
    }
}
