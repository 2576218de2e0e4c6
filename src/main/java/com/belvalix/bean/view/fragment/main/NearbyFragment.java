/*
 * Shows a pull-to-refresh list of nearby users, driven by a chain of presenter callbacks that
 * starts from a device location fix. initLocation starts a continuous AMap location client. The
 * first usable fix stores the coordinates, clears isFirstLocation and posts them through the
 * location presenter. returnLocation then either runs the membership check (after a user pull) or
 * requests the distance list directly (after a lazy load), and returnClear requests the list only
 * for members. returnDistance merges each page into mList, which the adapter, the item click
 * callback and the EventBus dislike handler all share.
 */
package com.belvalix.bean.view.fragment.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.MainNearbyAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.contract.DistanceContract;
import com.belvalix.bean.contract.IsMemberContract;
import com.belvalix.bean.contract.LocationContract;
import com.belvalix.bean.entity.DislikeEventBean;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.entity.MainRecommendBean;
import com.belvalix.bean.presenter.DistancePresenter;
import com.belvalix.bean.presenter.IsMemberPresenter;
import com.belvalix.bean.presenter.LocationPresenter;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.PermissionManager;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.StringUtils;
import com.belvalix.bean.view.OpeningMemberActivity;
import com.belvalix.bean.view.UserDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The three presenters created in refreshHttp report back through returnDistance, returnLocation
 * and returnClear.
 */
public class NearbyFragment extends BaseLazy2Fragment implements DistanceContract.View, LocationContract.View, IsMemberContract.View {

    /**
     * NearbyFragment_ViewBinding assigns this and sets it back to null on unbind, which is why the
     * asynchronous callbacks below check it for null before ending the refresh.
     */
    @BindView(R.id.nearby_lv_nearby)
    PullToRefreshListView lvNearby;

    private MainNearbyAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so every clear, add or remove here must be
     * followed by notifyDataSetChanged for the rows to update.
     */
    private List<MainRecommendBean.DataBean> mList;

    private DistancePresenter mPresenter;
    private LocationPresenter mlPresenter;
    private IsMemberPresenter mIsPresenter;
    /**
     * uid and token are copied from the stored login record in refreshHttp and upToDateCookie, and
     * are passed to every presenter request.
     */
    private int uid;
    private String token;
    /**
     * Both coordinates stay 0.0 until the first accepted fix, and they are never cleared
     * afterwards.
     */
    private double mLongitude;//经度
    private double mLatitude;//纬度
    /**
     * Starts at 1 and is reset to 1 by pull-down, by onLazyLoad and by each accepted fix. It
     * advances only when a page returns rows: if page 1 brings 20 rows, page becomes 2; if page 2
     * then comes back empty, page stays 2 and the bottom-of-list toast is shown.
     */
    private int page = 1;// 页数
    /**
     * Set true only by onLazyLoad and false by either pull gesture; returnLocation uses it to
     * decide whether the membership check runs before the list request.
     */
    private boolean isLoaded = true;// 是否为首次加载
    private static final String TAG = "NearbyFragment";
    private int mPosition;//刷新指定位置的item
    /**
     * One-shot guard, reset in initView, so setEmptyView is applied at most once per view
     * creation.
     */
    private boolean isAdded;//防止多次添加空白页
    /**
     * While true, refreshHttp does not post a location and the listener accepts fixes. After the
     * first nonzero fix it is false for good, so later fixes are ignored and refreshHttp re-posts
     * the stored coordinates itself.
     */
    private boolean isFirstLocation = true;

    private String appstore;
    /**
     * Reads the ATMAN_CHANNEL value from the application's manifest meta-data into appstore and
     * logs it.
     */
    public void testMultiChannelPackaging() {
        //通过包管理器，去获取应用信息
        PackageManager pm = getContext().getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            // GET_META_DATA is required, because without it the returned ApplicationInfo carries
            // no metaData bundle.
            applicationInfo = pm.getApplicationInfo(getActivity().getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //获取到我们配置的渠道，进行展示
        appstore = applicationInfo.metaData.getString("ATMAN_CHANNEL");
        LogUtils.i("我试试看吧当前是什么", appstore + "=========");
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .statusBarAlpha(0f)
                .init();
    }

    @Override
    public void showLoadingDialog() {
        // getActivity() is null once the fragment is detached, and presenter callbacks can still
        // arrive after that, so the dialog, toast and hide calls below are skipped in that state.
        if (getActivity() != null) {
            LoadingDialog.showDialogForLoading(getActivity());
        }
    }

    @Override
    public void closeLoadingDialog() {
        if (getActivity() != null) {
            LoadingDialog.cancelDialogForLoading();
        }
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void showToast(String message) {
        if (getActivity() != null) {
            ToastUtils.showLong(message);
        }
    }

    /**
     * Puts param1 under "latitude" and param2 under "longitude" in the argument bundle.
     */
    public static NearbyFragment newInstance(String param1, String param2) {
        Bundle args = new Bundle();
        args.putString("latitude", param1);
        args.putString("longitude", param2);
        NearbyFragment fragment = new NearbyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_nearby;
    }

    @Override
    protected void initView() {
        // The registration check keeps a second initView call from registering this subscriber
        // twice; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        testMultiChannelPackaging();

        // A new list and adapter are built on each call, and isAdded is re-armed so the empty view
        // can be attached to the freshly bound list.
        isAdded = true;
        mList = new ArrayList<>();
        mAdapter = new MainNearbyAdapter(mList, getActivity());
        lvNearby.setAdapter(mAdapter);
        mAdapter.setCallBack(new MainNearbyAdapter.CallBack() {
            @Override
            public void onItemClick(View view, int position) {
                mPosition = position;
                Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
                intent.putExtra("id", mList.get(position).getId());
                intent.putExtra("whereFrom","1");
                // Request code 10031 is the one onActivityResult matches.
                startActivityForResult(intent, 10031);
            }
        });

        //下拉刷新/上拉加载更多
        lvNearby.setMode(PullToRefreshBase.Mode.BOTH);
        lvNearby.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts from page 1, so returnDistance clears the list first. Pull-up
                // keeps the current page, so the next page is appended.
                page = 1;
                isLoaded = false;
                showLoadingDialog();
                refreshHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                isLoaded = false;
                showLoadingDialog();
                refreshHttp();
            }
        });
    }

    /**
     * Returns early when the fragment is detached or no login record is stored. Once a fix has
     * been accepted, it re-posts the stored coordinates, and the callback chain loads the list.
     * Before that, it only ends the refresh spinner and relies on the pending fix. If GPS is off
     * or permission is missing, it shows a dialog whose title contains "定位权限", so confirming it
     * runs the permission request.
     */
    public void refreshHttp() {
        if (getActivity() == null || SpUtils.getLoginRecordLandBean(getActivity()) == null) {
            return;
        }
        token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();

        // Presenters are recreated on every call, and the listener's postLocation depends on
        // mlPresenter existing, so refreshHttp must run before the first fix arrives.
        mPresenter = new DistancePresenter(this);
        mlPresenter = new LocationPresenter(this);
        mIsPresenter = new IsMemberPresenter(this);
        // The coordinates are trimmed by keepDecimals and parsed back with Double.valueOf, so the
        // server receives the trimmed values.
        String longitude = StringUtils.keepDecimals(mLongitude);
        String latitude = StringUtils.keepDecimals(mLatitude);
        if (!isFirstLocation) {
            showLoadingDialog();
            mlPresenter.postLocation(SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken(), SpUtils.getLoginRecordLandBean(getActivity()).getData().getId(), Double.valueOf(longitude), Double.valueOf(latitude));
        } else {
            if (isOpen(getActivity())) {
                closeLoadingDialog();
                if (lvNearby != null)
                    lvNearby.onRefreshComplete();
            } else {
                closeLoadingDialog();
                if (lvNearby != null)
                    lvNearby.onRefreshComplete();
                showTipDialog("获取到的基站和WIFI信息均为空，请检查是否授予APP定位权限,以方便获取附近列表用户");
            }
        }
    }

    //判断定位权限和GPS是否打开
    public boolean isOpen(final Context context) {
        //GPS是否打开
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Returns true only when the GPS provider is enabled and fine location permission is held.
        // In that case it also restarts the location client, replacing any client onLazyLoad
        // started just before.
        boolean isEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // GPS已开启时再检查权限
        if (isEnable) {
            boolean hasLocationPermission = PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
            // 有权限
            if (hasLocationPermission) {
                isEnable = true;
                //初始化定位
                initLocation();
            } else {
                isEnable = false;
            }
        }
        return isEnable;
    }

    public void showTipDialog(final String title) {
        // 对话框宽度为屏幕宽度的3/4
        int screenWidth = (ScreenUtils.getScreenWidth() / 4) * 3;
        final CustomDialog mDialog = new CustomDialog(getActivity(),R.layout.dialog_delete, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(true);
        TextView tvCancelDate = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_cancel);
        TextView tvConfirmDate = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_confirm);

        TextView tvContentDate = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_content);
        tvContentDate.setText(title);
        tvContentDate.setTextColor(getResources().getColor(R.color.c_D23808));
        tvCancelDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        tvConfirmDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                // The confirm action depends on the title text. Titles containing "开通VIP" open the
                // membership page with request code 10031, and titles containing "定位权限" re-request
                // permission. That includes the "already prohibited" message, so confirming it
                // asks again.
                if (title.contains("开通VIP")) {
                    Intent intent = new Intent(getActivity(), OpeningMemberActivity.class);
                    startActivityForResult(intent, 10031);
                }else if (title.contains("定位权限")){
                    //检查APP定位权限
                    checkLocationPermission();
                }
            }
        });
        mDialog.show();
    }

    /**
     * On grant, it starts the location client. On denial at API 23 and above, it shows the
     * manual-grant dialog only when the rationale check reports the permission as blocked. Below
     * API 23, it starts locating regardless.
     */
    private void checkLocationPermission() {
        PermissionManager.permission(getActivity(), new PermissionManager.OnPermissionGrantCallback() {
            @Override
            public void onGranted() {
                LogUtils.e("onGranted");
                //初始化定位
                initLocation();
            }
            @Override
            public void onDenied() {
                LogUtils.e("onDenied");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // 用户拒绝授权后：
                    // 有勾选"不再提示"的按钮时，shouldShowRequestPermissionRationale返回false；
                    // 没有勾选"不再提示"的按钮时，shouldShowRequestPermissionRationale返回true。
                    // 用户第一次拒绝授权之前，该方法返回false。
                    // 所以总结来说为shouldShowRequestPermissionRationale返回false时，用户勾选了"不再提醒"按钮
                    boolean isProhibited = !getActivity().shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
                    if (isProhibited)
                        showTipDialog("定位权限已被禁止，请手动去授予权限，否则无法看到附近用户列表");
                }else {
                    //初始化定位
                    initLocation();
                }
            }
        }, "MDroidS.permission-group.LOCATION");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10031 is handled, and only result 11013 triggers the membership check. Its
        // callback may then request the list for the current page.
        if (requestCode == 10031 && resultCode != 10030) {
            if (resultCode == 11013) {
                mIsPresenter.postClear(token, uid, false);
            }
        }
    }

    @Override
    public void returnClear(IsMemberBean bean) {
        // Exceptions are caught and printed, so a failure here leaves the list unchanged.
        try {
            // A failed response ends the refresh and shows the server message. Nothing is
            // requested.
            if (bean == null || bean.getCode() != 200) {
                if (lvNearby != null)
                    lvNearby.onRefreshComplete();
                closeLoadingDialog();
                showToast(bean.getMsg());
                return;
            }
            // Non-members get the VIP dialog instead of data. Members continue to the distance
            // request for the current page.
            if (!bean.getData().isIfX()) {
                if (lvNearby != null)
                    lvNearby.onRefreshComplete();
                closeLoadingDialog();
                showTipDialog("开通VIP可查看更多附近人。试用仅需1元");
                return;
            }else {
                if (mPresenter != null) {
                    mPresenter.postDistance(token, uid, page);
                }else {
                    if (lvNearby != null)
                        lvNearby.onRefreshComplete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void returnLocation(BaseBean bean) {
        // The response bean is not inspected. A pull gesture goes through the membership check
        // first, while the lazy-load path requests the list directly.
        if (!isLoaded) {
            if (mIsPresenter != null) {
                showLoadingDialog();
                mIsPresenter.postClear(token, uid, false);//发起清除浏览记录的接口
            }else {
                if (lvNearby != null)
                    lvNearby.onRefreshComplete();
            }
        } else {
            //获取距离
            showLoadingDialog();
            mPresenter.postDistance(token, uid, page);
        }
    }

    @Override
    public void returnDistance(MainRecommendBean bean) {
        try {
            if (bean != null && bean.getCode() == 200) {
                // Page 1 replaces the list and later pages append to it. An empty page leaves the
                // rows as they are and only shows a toast.
                if (page == 1) {
                    mList.clear();
                }
                if (bean.getData() != null && bean.getData().size() > 0) {
                    mList.addAll(bean.getData());
                    page = page + 1;
                } else {
                    showNoData(getActivity(), page);
                }
                if (mAdapter != null)
                    mAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showLong(bean.getMsg());
            }
            // The empty view, the end of the refresh and closing the dialog run on the success
            // path and on the exception path alike, so the spinner never stays up after a
            // response.
            initEmptyView();
            if (lvNearby != null) {
                lvNearby.onRefreshComplete();
            }
            closeLoadingDialog();
        } catch (Exception e) {
            e.printStackTrace();
            initEmptyView();
            if (lvNearby != null) {
                lvNearby.onRefreshComplete();
            }
            closeLoadingDialog();
            Log.e(TAG + "崩溃原因：", e.getMessage());
        }
    }

    /**
     * Page 1 with no rows shows the "no data" text; any later empty page shows the end-of-list
     * text.
     */
    public void showNoData(Context context, int page) {
        if (page == 1) {
            showToast(context.getResources().getString(R.string.list_no_data));
        } else {
            showToast(context.getResources().getString(R.string.list_bottom));
        }
    }

    /**
     * Acts only when the list is empty and the view is attached. The centered TextView is
     * installed as the list's empty view once per initView.
     */
    private void initEmptyView() {
        if (lvNearby != null && getActivity() != null) {
            if (mList == null || mList.size() == 0) {
                TextView tv = new TextView(getActivity());
                tv.setText(getActivity().getResources().getString(R.string.list_no_data));
                tv.setGravity(Gravity.CENTER);
                if (isAdded) {
                    isAdded = false;
                    lvNearby.setEmptyView(tv);
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so the list and adapter are touched on the UI thread.
     * Iterating from the end means a removal does not shift indices that are still to be checked,
     * and every row with a matching id is removed. For ids [5,7,5] and event id 5, index 2 is
     * removed, index 1 is kept and index 0 is removed, leaving [7].
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DislikeEventBean bean) {
        if (bean.isSuccess()) {
            for (int i = mList.size() - 1; i >= 0; i--) {
                if (mList.get(i).getId() == bean.getId()) {
                    mList.remove(i);
                }
            }
            mAdapter.notifyDataSetChanged();
            initEmptyView();
        }
    }

    @Override
    protected void loadData() {
        // Delegates to onLazyLoad.
        onLazyLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Stops continuous updates and releases the client, so no further fixes reach this
        // fragment after destruction.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes token and uid on every resume, so requests use the current login record.
        upToDateCookie();
    }

    /**
     * Both the stored record and its data are null-checked before reading; otherwise the cached
     * values stay as they were.
     */
    public void upToDateCookie() {
        if (SpUtils.getLoginRecordLandBean(getActivity()) != null && SpUtils.getLoginRecordLandBean(getActivity()).getData() != null) {
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        }
    }

    @Override
    protected void initData() {

    }

    public MyLocationListener mLocationListener;

    /*初始化定位*/
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Starts locating, resets to page 1 and sets isLoaded. After the fix is posted, returnLocation
     * therefore requests the list without the membership check.
     */
    public void onLazyLoad() {
        initLocation();
        page = 1;
        isLoaded = true;
        refreshHttp();
    }

    /**
     * Most fields read here only feed the log output. Only the coordinates and the error code
     * drive behaviour.
     */
    public class MyLocationListener implements AMapLocationListener {

        @SuppressLint("LongLogTag")
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            int locationType = amapLocation.getLocationType();
            double latitude = amapLocation.getLatitude();//纬度
            double longitude = amapLocation.getLongitude();//经度
            float accuracy = amapLocation.getAccuracy();//精度
            String address = amapLocation.getAddress();//地址
            String country = amapLocation.getCountry();//国家
            String province = amapLocation.getProvince();//省
            String city = amapLocation.getCity();//市
            String district = amapLocation.getDistrict();//区
            String street = amapLocation.getStreet();//街道
            String streetNum = amapLocation.getStreetNum();//门牌号
            String cityCode = amapLocation.getCityCode();//城市code
            String adCode = amapLocation.getAdCode();//区域编码
            String aoiName = amapLocation.getAoiName();//当前定位点的AOI信息
            String buildingId = amapLocation.getBuildingId();//当前室内定位的建筑物ID
            String floor = amapLocation.getFloor();//当前室内定位的楼层
            int gpsAccuracyStatus = amapLocation.getGpsAccuracyStatus();
            //获取定位时间
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(amapLocation.getTime());
            df.format(date);
            //解析定位结果
            if (amapLocation.getErrorCode() == 0 && isFirstLocation) {
                //获取纬度
                mLatitude = amapLocation.getLatitude();
                //获取经度
                mLongitude = amapLocation.getLongitude();
                //截取经纬度
                String longit = StringUtils.keepDecimals(mLongitude);
                String latit = StringUtils.keepDecimals(mLatitude);
                //获取到定位后归零
                page = 1;
                // A fix with either coordinate at 0.0 is ignored and isFirstLocation stays true,
                // so the next fix is tried instead.
                if (mLongitude != 0.0 && mLatitude != 0.0) {
                    //已经定位过
                    isFirstLocation = false;
                    mlPresenter.postLocation(SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken(), SpUtils.getLoginRecordLandBean(getActivity()).getData().getId(), Double.valueOf(longit), Double.valueOf(latit));
                }
            }else if (amapLocation.getErrorCode() == 13 && isFirstLocation){
                if (lvNearby != null)
                    lvNearby.onRefreshComplete();
                closeLoadingDialog();
            }
            Log.i("NearbyFragment高德地图定位", "纬度：" + latitude + "经度：" + longitude);
            Log.i("NearbyFragment高德地图定位", "地址：" + address);
            Log.i("NearbyFragment高德地图定位", "国家：" + country);
            Log.i("NearbyFragment高德地图定位", "GPS的当前状态：" + gpsAccuracyStatus);
            Log.i("NearbyFragment高德地图定位", "当前定位点的AOI信息：" + aoiName);
            Log.i("NearbyFragment高德地图定位", "当前室内定位的楼层：" + floor);
            Log.i("NearbyFragment高德地图定位", "省：" + province);
            Log.i("NearbyFragment高德地图定位", "市：" + city);
            Log.i("NearbyFragment高德地图定位", "区：" + district);
            Log.i("NearbyFragment高德地图定位", "街道：" + street);
            Log.i("NearbyFragment高德地图定位", "错误信息：" + amapLocation.getErrorInfo());
            Log.i("NearbyFragment高德地图定位", "错误码：" + amapLocation.getErrorCode());
            Log.i("NearbyFragment高德地图定位", "获取当前定位结果来源：" + amapLocation.getLocationType());
        }
    }

    /**
     * Any previous client is stopped and destroyed before a new one is created, so only one client
     * delivers fixes at a time. The client runs continuously: high accuracy, GPS first, 30 s
     * network timeout and a 100 s interval. Exceptions are printed and swallowed, which leaves no
     * client running if construction fails.
     */
    public void initLocation() {
        try {
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
            }
            //初始化定位
            mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
            //设置定位回调监听
            mLocationListener = new MyLocationListener();
            mLocationClient.setLocationListener(mLocationListener);
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            /*设置定位模式 Hight_Accuracy 为高精度，Low_Power 低功耗，Device_Sensors 仅设备*/
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //优先返回GPS定位结果
            mLocationOption.setGpsFirst(true);
            //设置网络请求超时时间
            mLocationOption.setHttpTimeOut(30000);
            /*设置定位间隔,单位毫秒*/
            mLocationOption.setInterval(100000);
            //设置返回地址信息
            mLocationOption.setNeedAddress(true);
            /*设置为连续定位*/
            mLocationOption.setOnceLocation(false);
            /*设置是否强制刷新WIFI，默认为true，强制刷新。setWifiActiveScan 当设置为false时，可能不会获取WIFI刷新结果，可能会定位失败*/
            mLocationOption.setWifiActiveScan(true);
            /*设置是否允许模拟位置,默认为true，允许模拟位置*/
            mLocationOption.setMockEnable(true);
            if (null != mLocationClient) {
                mLocationClient.setLocationOption(mLocationOption);
                // 设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
                mLocationClient.stopLocation();
                mLocationClient.startLocation();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
