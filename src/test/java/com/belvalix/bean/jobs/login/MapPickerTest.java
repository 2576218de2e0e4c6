package com.belvalix.bean.jobs.login;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.belvalix.bean.R;
import com.belvalix.bean.view.MapPickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map picker, started directly (nothing in the app starts it). AMap's location client takes its fix from
 * the device's (shadowed) GPS; AMap's POI search reaches the stand-in server through the proxy,
 * which answers from its stored places.
 */
public class MapPickerTest extends LoginTestBase {

    /** A GPS fix at People's Square lists the stored places within 1 km, nearest first; the tapped one is returned. */
    @Test
    public void listsNearbyPlacesAndReturnsThePickedOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // below API 28 the search jar talks plain HTTP (over HTTPS the proxy could not read it)
        app.getApplicationInfo().targetSdkVersion = 27;
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MapPickerActivity a = Robolectric.buildActivity(MapPickerActivity.class).setup().get();
        ListView list = a.findViewById(R.id.list);
        for (int i = 0; i < 150 && list.getCount() == 0; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(31.2304);
            fix.setLongitude(121.4737);
            fix.setAccuracy(10);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
        assertEquals("上海博物馆\n上海市上海市黄浦区\n人民广场\n上海市上海市黄浦区\n南京东路步行街\n上海市上海市黄浦区\n", visibleTexts(list));
        assertEquals(View.GONE, a.findViewById(R.id.loading).getVisibility());
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("P0001", ((PoiItem) shadowOf(a).getResultIntent().getParcelableExtra("poiItem")).getPoiId());
    }

    /** Without the location permission AMap's error text is shown, the spinner stops and nothing is searched. */
    @Test
    public void failedFixShowsItsError() throws Exception {
        MapPickerActivity a = Robolectric.buildActivity(MapPickerActivity.class).setup().get();
        for (int i = 0; i < 30 && a.findViewById(R.id.loading).getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
        assertTrue(((TextView) a.findViewById(R.id.status)).getText().toString().startsWith("缺少定位权限"));
        assertEquals(View.GONE, a.findViewById(R.id.loading).getVisibility());
        assertEquals(0, ((ListView) a.findViewById(R.id.list)).getCount());
    }
}
