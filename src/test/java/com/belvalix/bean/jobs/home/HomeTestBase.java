package com.belvalix.bean.jobs.home;

import com.belvalix.bean.JobTest;
import com.belvalix.bean.utils.SpUtils;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Base of the home tests: the logged-in token and server read-backs. */
public abstract class HomeTestBase extends JobTest {

    /** A click's re-enable posted in an earlier test is dropped with that test's looper: enable clicks again. */
    @Before
    public void enableClicks() throws Exception {
        java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.set(null, true);
    }

    static String token() {
        return SpUtils.getLoginRecordLandBean(RuntimeEnvironment.getApplication()).getData().getToken();
    }

    /** Makes a stored user a member on the stand-in server (as after a paid order). */
    static void makeMember(String mobile) throws Exception {
        java.lang.reflect.Field f = stubserver.StubServer.class.getDeclaredField("db");
        f.setAccessible(true);
        Object db = f.get(null);
        java.lang.reflect.Method by = db.getClass().getDeclaredMethod("byMobile", String.class);
        by.setAccessible(true);
        ((com.google.gson.JsonObject) by.invoke(db, mobile)).addProperty("member", 1);
    }

    /** Whether the server's answer to a list call of the logged-in user contains the text. */
    static boolean serverHas(String path, String text) {
        try {
            return post("index.php/api/" + path, "token=" + token()).contains(text);
        } catch (Exception e) {
            return false;
        }
    }
}
