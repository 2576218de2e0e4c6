/*
 * Hosts a four-page tab screen whose ViewPager holds home, recommend, community and style-show
 * child fragments, under an XTabLayout of custom tab views that are restyled on each selection.
 * initData builds the fragments and adapter. initView then starts the AMap location client,
 * attaches the adapter, picks the starting page and asks the presenter for the user's step, which
 * comes back through returnWhichStep. The current page is kept in defaultPosition:
 * updateNavigationBar rewrites it on each selection, and both status-bar styling and
 * onActivityResult forwarding read it. onDestroyView stops and releases the location client.
 */
package com.belvalix.bean.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.CustomTabAdapter;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.contract.ParentMainContract;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.presenter.ParentMainPresenter;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.ConditionScreenActivity;
import com.belvalix.bean.view.fragment.main.CommunityFragment;
import com.belvalix.bean.view.fragment.main.HomePageFragment;
import com.belvalix.bean.view.fragment.main.StyleShowFragment;
import com.belvalix.bean.view.fragment.main.SuggestFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ParentMainFragment extends BaseLazy2Fragment implements ParentMainContract.View {
    @BindView(R.id.parent_main_ll_navigation)
    LinearLayout llNavigation;
    @BindView(R.id.parent_main_xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.parent_main_vp)
    ViewPager parentMainVp;
    @BindView(R.id.parent_main_img_screen)
    ImageView imgScreen;
    @BindView(R.id.parent_main_img_bg)
    ImageView imgBg;
    @BindView(R.id.parent_main_view_bg)
    View viewBg;
    @BindView(R.id.parent_main_ll_bg)
    LinearLayout llBg;
    @BindView(R.id.parent_main_v_bar)
    View vBar;

    /**
     * Location client created in initLocation, then stopped, destroyed and set to null in
     * onDestroyView; its option and listener are held in the next two fields.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    public MyLocationListener mLocationListener;

    private Intent intent;
    /**
     * Tab labels in the same index order as mFragments: 0 encounter, 1 recommend, 2 community, 3
     * style show.
     */
    private String[] titles;
    private List<Fragment> mFragments;
    private CustomTabAdapter mAdapter;
    private HomePageFragment mHomePageFragment;
    private SuggestFragment mRecommendFragment;
    private CommunityFragment mCommunityFragment;
    private StyleShowFragment mStyleShowFragment;
    /**
     * Starts true and is cleared by the location listener on the first fix whose error code is 0.
     */
    private boolean isFirst = true;
    /**
     * Current page index, set from the arguments in initAdapter and then by updateNavigationBar on
     * each tab selection; page 3 (style show) and page 0 (home) get special handling in status-bar
     * styling and result forwarding.
     */
    private int defaultPosition = 0;

    /**
     * Step reported by the presenter; it stays "1" until a reply with code 200 arrives.
     */
    private String mSteps = "1";

    private ParentMainPresenter mPresenter;

    /**
     * Receives each fix the client delivers at the interval set in initLocation, and writes its
     * coordinates, address parts, GPS status and error details to the log.
     */
    public class MyLocationListener implements AMapLocationListener {
        @SuppressLint("LongLogTag")
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            amapLocation.getLocationType();//获取当前定位结果来源
            double latitude = amapLocation.getLatitude();//获取纬度
            double lonitude = amapLocation.getLongitude();//获取经度
            amapLocation.getAccuracy();//获取精度信息
            String address = amapLocation.getAddress();  //地址，如果option中设置isNeedAddress为false，则没有此结果
            String country = amapLocation.getCountry();  //国家信息
            String province = amapLocation.getProvince();  //省信息
            String city = amapLocation.getCity();  //城市信息
            String district = amapLocation.getDistrict();  //城区信息
            String street = amapLocation.getStreet();  //街道信息
            String streetNum = amapLocation.getStreetNum();  //街道门牌号信息
            String cityCode = amapLocation.getCityCode();  //城市编码
            String adCode = amapLocation.getAdCode();  //地区编码
            String aoiName = amapLocation.getAoiName();  //当前定位点的AOI信息
            String buildingId = amapLocation.getBuildingId();  //当前室内定位的建筑物Id
            String floor = amapLocation.getFloor();  //当前室内定位的楼层
            int gpsStatus = amapLocation.getGpsAccuracyStatus();  //GPS的当前状态
            //获取定位时间
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(amapLocation.getTime());
            df.format(date);
            // Error code 0 marks a successful fix, and only the first such fix clears isFirst.
            if (amapLocation.getErrorCode() == 0 && isFirst) {
                isFirst = false;
            }
            Log.i("ParentMainFragment高德地图定位", "纬度：" + latitude + "经度：" + lonitude);
            Log.i("ParentMainFragment高德地图定位", "地址：" + address);
            Log.i("ParentMainFragment高德地图定位", "国家：" + country);
            Log.i("ParentMainFragment高德地图定位", "GPS的当前状态：" + gpsStatus);
            Log.i("ParentMainFragment高德地图定位", "当前定位点的AOI信息：" + aoiName);
            Log.i("ParentMainFragment高德地图定位", "当前室内定位的楼层：" + floor);
            Log.i("ParentMainFragment高德地图定位", "省：" + province);
            Log.i("ParentMainFragment高德地图定位", "市：" + city);
            Log.i("ParentMainFragment高德地图定位", "区：" + district);
            Log.i("ParentMainFragment高德地图定位", "街道：" + street);
            Log.i("ParentMainFragment高德地图定位", "错误信息：" + amapLocation.getErrorInfo());
            Log.i("ParentMainFragment高德地图定位", "错误码：" + amapLocation.getErrorCode());
        }
    }

    /*
     * 初始化位置信息
     */
    public void initLocation() {
        // If getActivity() returns null because the fragment is detached, the call below throws
        // and the catch handles it, so initLocation never propagates an error to init2View.
        try {
            //初始化client
            mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
            //设置定位监听
            mLocationListener = new MyLocationListener();
            mLocationClient.setLocationListener(mLocationListener);
            //设置定位参数
            mLocationOption = new AMapLocationClientOption();
            // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置是否优先返回GPS定位结果
            mLocationOption.setGpsFirst(true);
            //设置请求超时时间，30秒
            mLocationOption.setHttpTimeOut(30000);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(600000);
            //设置是否返回地址信息
            mLocationOption.setNeedAddress(true);
            //设置是否只定位一次
            mLocationOption.setOnceLocation(false);
            //设置是否强制刷新WIFI
            mLocationOption.setWifiActiveScan(true);
            //设置是否允许模拟位置
            mLocationOption.setMockEnable(true);
            //给定位客户端对象设置定位参数
            if (mLocationClient != null) {
                // The option is applied before startLocation, so the first request already uses
                // high accuracy, address lookup and the 600000 ms interval, which is 10 minutes
                // between fixes in continuous mode.
                mLocationClient.setLocationOption(mLocationOption);
                // 先停止再重新启动定位
                mLocationClient.stopLocation();
                //启动定位
                mLocationClient.startLocation();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("定位TAG", ex.getMessage());
        }
    }

    /**
     * Opens ConditionScreenActivity from the screen icon; the binding class routes the click here
     * through a debouncing listener.
     */
    @OnClick({R.id.parent_main_img_screen})
    public void onViewClicked() {
        intent = new Intent(getActivity(), ConditionScreenActivity.class);
        startActivity(intent);
    }

    @Override
    public void initImmersionBar() {
        // Delegates to updateStatusBar, whose choice depends on the current page held in
        // defaultPosition.
        updateStatusBar(mSteps);
    }

    private void updateStatusBar(String mSteps) {
        // Page 3 gets a light status-bar font and every other page a dark one, both over a fully
        // transparent bar; starting with defaultPosition 3 therefore gives light icons.
        if (defaultPosition == 3) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .statusBarAlpha(0F)
                    .statusBarColor(R.color.transparent)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarAlpha(0F)
                    .statusBarColor(R.color.transparent)
                    .init();
        }
    }

    @Override
    public void loginOut() {
    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void closeLoadingDialog() {

    }

    @Override
    public void returnWhichStep(IsChattingBean bean) {
        // Only a non-null reply with code 200 updates mSteps, otherwise the default stays; this is
        // the presenter's callback for postWhichStep.
        if (bean != null && bean.getCode() == 200) {
            mSteps = bean.getData().getStep();
        }
    }

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_parent_main;
    }

    /**
     * Order is location start, adapter attach, then step request; the request needs a stored login
     * record, and without one no presenter is created and mPresenter stays null.
     */
    protected void init2View() {
        initLocation();
        initAdapter();
        if (getActivity() != null && SpUtils.getLoginRecordLandBean(getActivity()) != null) {
            // The token and user id read from the stored login record are the two values sent with
            // postWhichStep.
            String token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            int userId = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
            mPresenter = new ParentMainPresenter(this);
            mPresenter.postWhichStep(token, userId);
        }
    }

    /**
     * Does nothing unless initFragment has already built mAdapter, so initData must run before
     * initView for the pager and tabs to appear. With no arguments the start page is 1; with
     * arguments lacking a "defaultPosition" key, Bundle.getInt yields 0.
     */
    private void initAdapter() {
        if (mAdapter != null) {
            parentMainVp.setAdapter(mAdapter);
            setXTabLayout();
            if (getArguments() != null) {
                defaultPosition = getArguments().getInt("defaultPosition");
            } else {
                defaultPosition = 1;
            }
            // Passing false skips the scroll animation; the tab listener from setXTabLayout is
            // already attached, so moving away from the current page can run updateNavigationBar
            // and restyle the tabs.
            parentMainVp.setCurrentItem(defaultPosition, false);
        }
    }

    @Override
    protected void initData() {
        initFragment();
    }

    @Override
    protected void initView() {
        init2View();
    }

    private void initFragment() {
        // Titles and fragments share indexes, so position 0 is always HomePageFragment and
        // position 3 StyleShowFragment, which the position checks in this class rely on.
        titles = new String[]{getActivity().getResources().getString(R.string.encounter),
                getActivity().getResources().getString(R.string.recommend),
                getActivity().getResources().getString(R.string.community),
                getActivity().getResources().getString(R.string.style_show)
        };
        mFragments = new ArrayList<>();
        mHomePageFragment = new HomePageFragment();
        mRecommendFragment = new SuggestFragment();
        mCommunityFragment = new CommunityFragment();
        mStyleShowFragment = new StyleShowFragment();
        mFragments.add(mHomePageFragment);
        mFragments.add(mRecommendFragment);
        mFragments.add(mCommunityFragment);
        mFragments.add(mStyleShowFragment);
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        mAdapter = new CustomTabAdapter(mFragments, getChildFragmentManager(), getActivity(), titles);
        mAdapter.notifyDataSetChanged();
    }

    @SuppressLint("WrongConstant")
    private void setXTabLayout() {
        xTabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        xTabLayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        // setupWithViewPager builds the tabs from the adapter's pages; setCustomView then replaces
        // each tab's content with a custom view.
        xTabLayout.setupWithViewPager(parentMainVp);
        setCustomView();
        // Registered after the custom views exist, because both callbacks look up tab_tv_content,
        // tab_img_top and tab_img_bottom inside tab.getCustomView().
        xTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                updateNavigationBar(tab);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                // Reverts the tab losing selection to 15sp normal text with both images hidden,
                // undoing the 22sp bold styling applied by updateNavigationBar.
                TextView tvContent = (TextView) tab.getCustomView().findViewById(R.id.tab_tv_content);
                ImageView imgTop = tab.getCustomView().findViewById(R.id.tab_img_top);
                ImageView imgBottom = tab.getCustomView().findViewById(R.id.tab_img_bottom);
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvContent.setVisibility(View.VISIBLE);
                imgTop.setVisibility(View.GONE);
                imgBottom.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    /**
     * Styles the newly selected tab as 22sp bold, records its position, and switches the header:
     * position 3 shows llBg with the style-show background image over an F2F2F2 backing view,
     * while any other position hides llBg. Both branches give every tab text the same colour and
     * set a dark status-bar font through the activity.
     */
    public void updateNavigationBar(XTabLayout.Tab tab) {
        TextView tvContent = (TextView) tab.getCustomView().findViewById(R.id.tab_tv_content);
        ImageView imgTop = tab.getCustomView().findViewById(R.id.tab_img_top);
        ImageView imgBottom = tab.getCustomView().findViewById(R.id.tab_img_bottom);
        defaultPosition = tab.getPosition();
        // Selected and unselected colours are identical, so selection shows only through text
        // size, weight and the indicator.
        xTabLayout.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.c_3F4658), ContextCompat.getColor(getActivity(), R.color.c_3F4658));
        // A 2 dp indicator; at density 3.0 dpToPx returns 6 px.
        xTabLayout.setSelectedTabIndicatorHeight(dpToPx(2));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        if (tab.getPosition() == 3) {
            // tvContent ends up pointing at the last tab's text view
            for (int i = 0; i < xTabLayout.getTabCount(); i++) {
                tvContent = (TextView) xTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_tv_content);
                tvContent.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_3F4658));
            }
            imgScreen.setImageResource(R.mipmap.ico_sousuo);
            llBg.setVisibility(View.VISIBLE);
            imgBg.setImageResource(R.mipmap.bg_style_show);
            viewBg.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.c_F2F2F2));
            tvContent.setVisibility(View.VISIBLE);
            imgTop.setVisibility(View.GONE);
            imgBottom.setVisibility(View.GONE);

            /*
                setStatusBar
             */
            ImmersionBar.with(getActivity())
                    .statusBarDarkFont(true)
                    .statusBarAlpha(0F)
                    .statusBarColor(R.color.transparent)
                    .init();
        } else {
            if (tab.getPosition() != 0) {

            }
            // tvContent ends up pointing at the last tab's text view
            for (int i = 0; i < xTabLayout.getTabCount(); i++) {
                tvContent = (TextView) xTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_tv_content);
                tvContent.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_3F4658));
            }
            imgScreen.setImageResource(R.mipmap.ico_sousuo);
            llBg.setVisibility(View.GONE);
            imgTop.setVisibility(View.GONE);
            imgBottom.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            /*
                setStatusBar
             */
            ImmersionBar.with(getActivity())
                    .statusBarDarkFont(true)
                    .statusBarAlpha(0F)
                    .statusBarColor(R.color.transparent)
                    .init();
        }
    }

    /**
     * Installs the adapter's custom view on each tab, then styles tab 0 by hand as selected (22sp
     * bold, images hidden) and hides llBg. It needs mAdapter built and at least one tab, because
     * tab 0's custom view is read directly.
     */
    public void setCustomView() {
        for (int i = 0; i < xTabLayout.getTabCount(); i++) {
            XTabLayout.Tab tab = xTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(mAdapter.getTabView(i));
            }
        }
        View view = xTabLayout.getTabAt(0).getCustomView();
        TextView tvContent = (TextView) view.findViewById(R.id.tab_tv_content);
        ImageView imgTop = view.findViewById(R.id.tab_img_top);
        ImageView imgBottom = view.findViewById(R.id.tab_img_bottom);
        tvContent.setSelected(true);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        imgTop.setVisibility(View.GONE);
        imgBottom.setVisibility(View.GONE);
        tvContent.setVisibility(View.VISIBLE);
        llBg.setVisibility(View.GONE);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onDestroyView() {
        // Stops updates and destroys the client before the view is torn down; nulling the field
        // means a later initLocation starts from a fresh client.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results with request code 188 are forwarded, and only to the current
        // page's fragment when it is home (0) or style show (3); results arriving on pages 1 and 2
        // are not passed on.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            if (defaultPosition == 0) {
                if (mHomePageFragment != null) {
                    mHomePageFragment.onActivityResult(requestCode, resultCode, data);
                }
            } else if (defaultPosition == 3) {
                if (mStyleShowFragment != null) {
                    mStyleShowFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    private int dpToPx(float dp) {
        // Multiplies by screen density and rounds half away from zero, since the int cast
        // truncates toward zero: 2 dp at density 2.75 gives 5.5 + 0.5 = 6, and -1.5 dp at density
        // 1 gives -1.5 - 0.5 = -2.
        return (int) (dp * (getContext().getResources().getDisplayMetrics().density) + (dp >= 0 ? .5f : -.5f));
    }
}
