package com.belvalix.bean;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.utils.GsonUtils;
import com.belvalix.bean.utils.SpUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the stand-in server runs in-process and api.base points the app's
 * network layer at it; answers come back on the main looper, which the tests drive.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        String port = String.valueOf(StubServer.start(0));
        System.setProperty("api.base", "http://127.0.0.1:" + port + "/");
        // Image loads name fixed outside hosts, which api.base does not cover: a proxy setting sends
        // them to the stand-in server too (loopback stays direct).
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", port);
        }
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /**
     * ButterKnife's click guard is static: a test that ends right after a click leaves it shut,
     * and the next test's first click would be dropped. Each test starts with it open.
     */
    @Before
    public void openClickGuard() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Logs a stored user in on the stand-in server and keeps the login as the app's login
     * screens do; the consent is stored too, as after the first start. Seeded users: 13800000001
     * to 13800000004 (women 1 and 3), counsellor 13900000005; password 123456.
     */
    public static LoginBean loginAs(String mobile) throws Exception {
        String json = post("index.php/api/index/logon", "mobile=" + mobile + "&password=123456");
        LoginBean bean = GsonUtils.jsonToBean(json, LoginBean.class);
        SpUtils.saveLoginRecordLand(RuntimeEnvironment.getApplication(), bean);
        SpUtils.saveBoolean(RuntimeEnvironment.getApplication(), true);
        return bean;
    }

    /** A form POST straight to the stand-in server (for setting up or checking stored data). */
    public static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.base") + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.hasNext() ? in.next() : "";
        }
    }

    /** Changes a notice the stand-in server answers (index/notice), e.g. the released version "Aversion". */
    public static void notice(String sign, String val) throws Exception {
        java.lang.reflect.Field db = StubServer.class.getDeclaredField("db"), seed = db.getType().getDeclaredField("seed");
        db.setAccessible(true);
        seed.setAccessible(true);
        ((com.google.gson.JsonObject) seed.get(db.get(null))).getAsJsonObject("notices").addProperty(sign, val);
    }

    /** Runs the main looper until the condition holds (requests run on Rx's io threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached in time");
    }

    /** Puts a ready SIM with this number in the phone (one-click login reads it). */
    public static void sim(String number) {
        org.robolectric.shadows.ShadowTelephonyManager tm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.telephony.TelephonyManager.class));
        tm.setSimState(android.telephony.TelephonyManager.SIM_STATE_READY);
        tm.setLine1Number(number);
    }

    /** The shown one-click authorisation page, once it is up. */
    public static View authPage() {
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && viewWithText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本机号码一键登录") != null);
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The visible view showing exactly this text, or null. */
    public static View viewWithText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = viewWithText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** The texts that a person sees on the screen, in layout order. */
    public static String visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    public static String visibleTexts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), sb);
        }
    }
}
