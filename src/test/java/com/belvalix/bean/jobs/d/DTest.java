package com.belvalix.bean.jobs.d;

import android.app.Activity;
import android.widget.TextView;

import com.belvalix.bean.JobTest;

/** Shared bits of the area D/K job tests. */
public abstract class DTest extends JobTest {

    /** post() on the main API without checked exceptions, for use inside waitFor. */
    static String api(String path, String form) {
        try {
            return post("index.php/api/" + path, form);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The text of the latest toast, also when shown through utilcode's ToastUtils (custom view). */
    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        String s = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return s != null && !s.isEmpty() || t.getView() == null ? s : visibleTexts(t.getView()).trim();
    }

    static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        return v == null ? null : v.getText().toString();
    }
}
