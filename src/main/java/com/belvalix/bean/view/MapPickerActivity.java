/*
 * Gets one AMap location fix, searches for places around it within the fix's city, and lists them.
 * Tapping a row returns that PoiItem with RESULT_OK under "poiItem" and closes the screen. The
 * my-location button reuses the same client and starts a new fix each time. The MapView is driven
 * by this activity's lifecycle callbacks.
 */
package com.belvalix.bean.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.MapView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.MapPickerAdapter;
import com.belvalix.bean.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 位置选取: locates the device once, lists the places around it, and returns the tapped place
 * (extra "poiItem") to the caller.
 */
public class MapPickerActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    MapView bMapView;
    ImageButton defineMyLocation;
    ImageView bMapCenterIcon;
    RelativeLayout mapHolder;
    ProgressBar loading;
    TextView status;
    ListView list;
    LinearLayout listNearbyHolder;
    RelativeLayout container;
    FrameLayout root;

    /**
     * Shared with the adapter and refilled in place by onPoiSearched.
     */
    private List<PoiItem> mPoiList = new ArrayList<>();
    private MapPickerAdapter mAdapter;
    private AMapLocationClient mLocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_picker);
        ButterKnife.bind(this);
        // MapView must get onCreate with the saved state before use, and every later lifecycle
        // call forwarded to it.
        bMapView.onCreate(savedInstanceState);
        mAdapter = new MapPickerAdapter(this, mPoiList);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            mAdapter.setNotifyTip(position);
            mAdapter.notifyDataSetChanged();
            // PoiItem travels in the result intent as a Parcelable extra.
            setResult(RESULT_OK, new Intent().putExtra("poiItem", mPoiList.get(position)));
            finish();
        });
        defineMyLocation.setOnClickListener(v -> locate());
        locate();
    }

    /**
     * One location fix, then a search of the places within 1 km of it.
     */
    private void locate() {
        loading.setVisibility(View.VISIBLE);
        status.setText("定位中...");
        // Built on the first call only; later calls reuse its option and listener and just start a
        // new fix.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setNeedAddress(true);
            // With once-location set, the client stops after a single fix, so each button press
            // must call startLocation again.
            option.setOnceLocation(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(this::onLocationChanged);
        }
        mLocationClient.startLocation();
    }

    private void onLocationChanged(AMapLocation location) {
        // A non-zero error code means the fix failed; the SDK's error text is shown and no search
        // runs.
        if (location == null || location.getErrorCode() != 0) {
            loading.setVisibility(View.GONE);
            status.setText(location == null ? "定位失败" : location.getErrorInfo());
            return;
        }
        // Empty keyword and type with the fix's city code; the search bound set below narrows the
        // results to the area around the fix.
        PoiSearch.Query query = new PoiSearch.Query("", "", location.getCityCode());
        // Only the first page of 20 results is requested.
        query.setPageSize(20);
        PoiSearch search = new PoiSearch(this, query);
        search.setBound(new PoiSearch.SearchBound(new LatLonPoint(location.getLatitude(), location.getLongitude()), 1000));
        search.setOnPoiSearchListener(this);
        search.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int code) {
        loading.setVisibility(View.GONE);
        mPoiList.clear();
        // A null result, as on a failed search, leaves the list empty and shows the no-places
        // text.
        if (result != null && result.getPois() != null) {
            mPoiList.addAll(result.getPois());
        }
        status.setText(mPoiList.isEmpty() ? "附近没有地点" : "");
        // -1 clears any highlighted row from an earlier search.
        mAdapter.setNotifyTip(-1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        bMapView.onResume();
    }

    @Override
    protected void onPause() {
        // Paused before super, the mirror of onResume.
        bMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        bMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            // The location client is released before the map view, and only if a fix was ever
            // started.
            mLocationClient.onDestroy();
        }
        bMapView.onDestroy();
        super.onDestroy();
    }
}
