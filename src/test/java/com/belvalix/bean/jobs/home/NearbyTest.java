/*
 * Hosts NearbyFragment alone in a FragmentActivity. It feeds the fragment's location listener one
 * fix by hand, which makes the fragment send the position and fill its list. The test then checks
 * that only the two expected users appear, nearest first, with the distance text shown.
 */
package com.belvalix.bean.jobs.home;

import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.location.AMapLocation;
import com.belvalix.bean.R;
import com.belvalix.bean.view.fragment.main.NearbyFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The nearby list (a former tab, hosted alone) posts the first location fix and lists users by distance. */
public class NearbyTest extends HomeTestBase {

    @Test
    public void firstFixListsOtherSexNearestFirst() throws Exception {
        loginAs("13800000002");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NearbyFragment f = new NearbyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(31.21); // Chen is in Shanghai now, beside Zhou
        fix.setLongitude(121.48);
        // Calling the listener directly stands in for the location service, which does not run
        // under Robolectric.
        f.mLocationListener.onLocationChanged(fix);
        ListView lv = ((PullToRefreshListView) f.getView().findViewById(R.id.nearby_lv_nearby)).getRefreshableView();
        waitFor(() -> visibleTexts(lv).contains("Lin"));
        String texts = visibleTexts(lv);
        // indexOf positions in the joined visible text give the order of the rows.
        assertTrue(texts.indexOf("Zhou") < texts.indexOf("Lin"));
        // Header and footer rows of the pull-to-refresh list are subtracted, so only user rows are
        // counted.
        assertEquals(2, lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
        assertTrue(texts.contains("2.4km"));
    }
}
