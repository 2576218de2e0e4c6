package com.belvalix.bean.jobs.payments;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;

import com.belvalix.bean.JobTest;
import com.google.gson.JsonObject;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Base of the payment tests: the pay apps count as installed; the server's data can be read. */
public abstract class PayTest extends JobTest {

    /**
     * ButterKnife lets one click through per main-looper turn and re-enables clicks by a post that
     * a previous test may have left unrun; each test starts with clicks enabled, as an app does.
     */
    @Before
    public void clicksEnabled() throws Exception {
        Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }

    /** Lets answers still on their way reach this test's screens rather than the next test's. */
    @After
    public void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Makes Alipay and WeChat "installed", so the screens hand their orders to the pay SDKs. */
    static void installPayApps() {
        for (String p : new String[]{"com.eg.android.AlipayGphone", "com.tencent.mm"}) {
            PackageInfo i = new PackageInfo();
            i.packageName = p;
            i.signatures = new Signature[]{new Signature("0123")};
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(i);
        }
    }

    /**
     * Makes WeChat installed as signed by its maker (the certificate the served SDK checks) and
     * naming its pay entry, so the SDK hands a pay request on to it.
     */
    static void installWeChat() throws Exception {
        Field f = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        f.setAccessible(true);
        PackageInfo i = new PackageInfo();
        i.packageName = "com.tencent.mm";
        i.signatures = new Signature[]{new Signature((String) f.get(null))};
        i.applicationInfo = new ApplicationInfo();
        i.applicationInfo.packageName = i.packageName;
        i.applicationInfo.metaData = new Bundle();
        i.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(i);
    }

    /** Calls a method of the stand-in server's data (package-private there). */
    static Object db(String method, String arg) {
        try {
            Field f = StubServer.class.getDeclaredField("db");
            f.setAccessible(true);
            Object db = f.get(null);
            Method m = db.getClass().getDeclaredMethod(method, String.class);
            m.setAccessible(true);
            return m.invoke(db, arg);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The orders the stand-in server stored. */
    @SuppressWarnings("unchecked")
    static List<JsonObject> orders() {
        return (List<JsonObject>) db("t", "order");
    }

    /** The last order stored. */
    static JsonObject lastOrder() {
        List<JsonObject> l = orders();
        return l.get(l.size() - 1);
    }

    /** The server's stored user with this mobile (for set-up a screen can't do offline). */
    static JsonObject user(String mobile) {
        return (JsonObject) db("byMobile", mobile);
    }
}
