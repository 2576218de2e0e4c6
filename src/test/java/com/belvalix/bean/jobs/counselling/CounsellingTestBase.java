package com.belvalix.bean.jobs.counselling;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalix.bean.JobTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the counselling job tests (dating app and counsellor app). */
public abstract class CounsellingTestBase extends JobTest {

    /** ButterKnife takes one tap per looper pass; a pass a previous test left unrun must not block this one. */
    @Before
    public void clicksEnabled() throws Exception {
        Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }

    /** Reads the stand-in server's data (package-private there): db.method(arg). */
    static Object db(String method, String arg) throws Exception {
        Field f = Class.forName("stubserver.StubServer").getDeclaredField("db");
        f.setAccessible(true);
        Object db = f.get(null);
        if (method.equals("sms")) {
            Field s = db.getClass().getDeclaredField("sms");
            s.setAccessible(true);
            return ((Map<?, ?>) s.get(db)).get(arg);
        }
        Method m = db.getClass().getDeclaredMethod(method, String.class);
        m.setAccessible(true);
        return m.invoke(db, arg);
    }

    /** The server's stored user with this mobile. */
    static JsonObject user(String mobile) {
        try {
            return (JsonObject) db("byMobile", mobile);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The code the stand-in server "sent" by SMS to the number, or null. */
    static String smsCode(String mobile) {
        try {
            return (String) db("sms", mobile);
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether the server's answer to this call contains the text (for waiting on a stored result). */
    static boolean answers(String path, String form, String text) {
        try {
            return post(path, form).contains(text);
        } catch (Exception e) {
            return false;
        }
    }

    /** The stored rows of a server table (e.g. "order"). */
    @SuppressWarnings("unchecked")
    static List<JsonObject> table(String name) throws Exception {
        return (List<JsonObject>) db("t", name);
    }

    static Intent next(Activity a) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static View viewWithText(Activity a, String text) {
        return viewWithText(a.getWindow().getDecorView(), text);
    }

    /** The first view of this class in the tree, or null. */
    static <T extends View> T find(View v, Class<T> c) {
        if (c.isInstance(v)) return c.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = find(((ViewGroup) v).getChildAt(i), c);
                if (f != null) return f;
            }
        return null;
    }

    /** A tap after the looper ran, as ButterKnife's listeners take one tap per looper pass. */
    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** The last shown dialog of this class, or null. */
    static Dialog shown(Class<?> c) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (c.isInstance(d) && d.isShowing()) found = d;
        return found;
    }
}
