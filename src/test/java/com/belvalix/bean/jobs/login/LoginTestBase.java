package com.belvalix.bean.jobs.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.belvalix.bean.JobTest;

import org.junit.Before;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** What the login tests share: SMS codes from the stand-in server, the next screen, taps. */
public abstract class LoginTestBase extends JobTest {

    /**
     * ButterKnife re-arms its click debouncer by a message on the main looper; a test that ends
     * before that message runs would leave every later click dropped, so each test starts armed.
     */
    @Before
    public void armClicks() throws Exception {
        Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }

    /** The code the stand-in server "sent" by SMS to the number. */
    static String smsCode(String mobile) {
        try {
            Field f = Class.forName("stubserver.StubServer").getDeclaredField("db");
            f.setAccessible(true);
            Object db = f.get(null);
            Field s = db.getClass().getDeclaredField("sms");
            s.setAccessible(true);
            return (String) ((Map<?, ?>) s.get(db)).get(mobile);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next screen the activity starts, once it has started one. */
    static Intent next(Activity a) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap on the view, a moment after the last one (the click debouncers drop quick repeats). */
    static void tap(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
    }

    /** The latest toast's text, also when utilcode's ToastUtils shows it in its own view. */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        String s = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return t == null || s != null && !s.isEmpty() || t.getView() == null ? s : visibleTexts(t.getView()).trim();
    }
}
