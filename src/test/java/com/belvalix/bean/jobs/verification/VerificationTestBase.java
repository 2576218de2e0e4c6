package com.belvalix.bean.jobs.verification;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import com.belvalix.bean.JobTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import com.squareup.picasso.PicassoProvider;
import stubserver.StubServer;

/** Base of the verification and wish tests: server tables, label texts and the last toast. */
public abstract class VerificationTestBase extends JobTest {

    /** A click left ButterKnife's debounce closed when the last test's looper was dropped. */
    @Before
    public void openDebounce() throws Exception {
        Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.set(null, true);
        // the system creates Picasso's provider from its library manifest, which Robolectric does not merge
        Robolectric.setupContentProvider(PicassoProvider.class, "com.belvalix.bean.com.squareup.picasso");
    }

    /** A table of the stand-in server's data (package-private there). */
    @SuppressWarnings("unchecked")
    static List<JsonObject> rows(String table) {
        try {
            Field f = StubServer.class.getDeclaredField("db");
            f.setAccessible(true);
            Object db = f.get(null);
            Method t = db.getClass().getDeclaredMethod("t", String.class);
            t.setAccessible(true);
            return (List<JsonObject>) t.invoke(db, table);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The last toast's text, also when it shows a custom view. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return "";
        String s = ShadowToast.getTextOfLatestToast();
        return s != null ? s : t.getView() == null ? "" : visibleTexts(t.getView()).trim();
    }
}
