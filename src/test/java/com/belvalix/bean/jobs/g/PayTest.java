package com.belvalix.bean.jobs.g;

import android.content.pm.PackageInfo;

import com.belvalix.bean.JobTest;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Base of the area G tests: the pay apps count as installed; the server's orders can be read. */
public abstract class PayTest extends JobTest {

    /** Makes Alipay and WeChat "installed", so the screens hand their orders to the pay SDKs. */
    static void installPayApps() {
        for (String p : new String[]{"com.eg.android.AlipayGphone", "com.tencent.mm"}) {
            PackageInfo i = new PackageInfo();
            i.packageName = p;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(i);
        }
    }

    /** The orders the stand-in server stored (its data is package-private). */
    @SuppressWarnings("unchecked")
    static List<JsonObject> orders() throws Exception {
        Field f = StubServer.class.getDeclaredField("db");
        f.setAccessible(true);
        Object db = f.get(null);
        Method t = db.getClass().getDeclaredMethod("t", String.class);
        t.setAccessible(true);
        return (List<JsonObject>) t.invoke(db, "order");
    }

    /** The last order stored. */
    static JsonObject lastOrder() throws Exception {
        List<JsonObject> l = orders();
        return l.get(l.size() - 1);
    }
}
