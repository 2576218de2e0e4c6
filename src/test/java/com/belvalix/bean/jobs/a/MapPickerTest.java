package com.belvalix.bean.jobs.a;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.belvalix.bean.R;
import com.belvalix.bean.view.MapPickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A17, started directly (nothing in the app starts it). AMap's location fix and POI search would
 * go to AMap's servers, so the test answers in their place through the screen's own callbacks.
 */
public class MapPickerTest extends AreaATest {

    /** The places found around the fix are listed; tapping one returns it to the caller and closes. */
    @Test
    public void listsNearbyPlacesAndReturnsThePickedOne() throws Exception {
        MapPickerActivity a = Robolectric.buildActivity(MapPickerActivity.class).setup().get();
        ArrayList<PoiItem> pois = new ArrayList<>();
        pois.add(poi("B001", "人民广场"));
        pois.add(poi("B002", "外滩"));
        a.onPoiSearched(PoiResult.createPagedResult(null, null, null, null, 20, 1, pois), 1000);
        ListView list = a.findViewById(R.id.list);
        waitFor(() -> visibleTexts(list).contains("外滩"));
        assertTrue(visibleTexts(list).contains("上海市上海市黄浦区\n"));
        assertEquals(View.GONE, a.findViewById(R.id.loading).getVisibility());
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("B002", ((PoiItem) shadowOf(a).getResultIntent().getParcelableExtra("poiItem")).getPoiId());
    }

    /** A failed fix shows AMap's error text, stops the spinner and searches nothing. */
    @Test
    public void failedFixShowsItsError() throws Exception {
        MapPickerActivity a = Robolectric.buildActivity(MapPickerActivity.class).setup().get();
        AMapLocation fix = new AMapLocation("lbs");
        fix.setErrorCode(12);
        fix.setErrorInfo("缺少定位权限");
        Method m = MapPickerActivity.class.getDeclaredMethod("onLocationChanged", AMapLocation.class);
        m.setAccessible(true);
        m.invoke(a, fix);
        assertEquals(fix.getErrorInfo(), ((TextView) a.findViewById(R.id.status)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.loading).getVisibility());
        assertEquals(0, ((ListView) a.findViewById(R.id.list)).getCount());
    }

    static PoiItem poi(String id, String title) {
        PoiItem p = new PoiItem(id, new LatLonPoint(31.23, 121.47), title, "");
        p.setProvinceName("上海市");
        p.setCityName("上海市");
        p.setAdName("黄浦区");
        return p;
    }
}
