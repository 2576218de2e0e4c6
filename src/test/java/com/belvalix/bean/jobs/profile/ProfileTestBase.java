package com.belvalix.bean.jobs.profile;

import android.app.Activity;
import android.widget.TextView;

import com.belvalix.bean.JobTest;
import com.belvalix.bean.utils.LoadingDialog;

import org.junit.Before;

/** Shared bits of the profile and settings job tests. */
public abstract class ProfileTestBase extends JobTest {

    /**
     * ButterKnife drops clicks until a posted runnable re-enables them; a test that ends right
     * after a click leaves that flag off for the next test in the same JVM.
     */
    @Before
    public void enableClicks() throws Exception {
        java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }

    /** Whether the app's loading dialog is up. */
    static boolean loading() {
        android.app.Dialog d = LoadingDialog.getLoadingDialog();
        return d != null && d.isShowing();
    }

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
        return text(a.findViewById(id));
    }

    static String text(android.view.View v) {
        return v == null ? null : ((TextView) v).getText().toString();
    }
}
