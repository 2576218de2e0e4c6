/*
 * Shows one randomly picked user profile at a time and lets the signed-in user pass or like it,
 * using the token and id read through SpUtils. refreshHttp asks FallInLovePresenter for a profile,
 * and returnRandom either fills the card or, on code 201, shows the empty or membership panel. A
 * like goes postRandomSee → returnRandomSee → postGetIm → returnGetIm, which sends a JMessage text
 * and then postCall, whose success loads the next profile; a pass reloads straight from
 * returnRandomSee. Alongside this, initView checks runtime permissions and, once granted, starts
 * AMap location updates; the latest good fix is uploaded on the next refresh.
 */
package com.belvalix.bean.view;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.jmrtc.JMRTCInternalUse;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.utils.DeviceUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazyLoadFragment;
import com.belvalix.bean.contract.FallInLoveContract;
import com.belvalix.bean.contract.LocationContract;
import com.belvalix.bean.entity.ComeAcrossBean;
import com.belvalix.bean.entity.FallInLoveBean;
import com.belvalix.bean.presenter.FallInLovePresenter;
import com.belvalix.bean.presenter.LocationPresenter;
import com.belvalix.bean.utils.OnMultiClickListener;
import com.belvalix.bean.utils.SpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 缘分 - 遇见
 */
public class ComeAcrossFragment extends BaseLazyLoadFragment implements
        FallInLoveContract.View, LocationContract.View {
    @BindView(R.id.come_across_img_head)
    ImageView imgHead;
    @BindView(R.id.come_across_tv_name)
    TextView tvName;
    @BindView(R.id.come_across_tv_age)
    TextView tvAge;
    @BindView(R.id.come_across_tv_education)
    TextView tvEducation;
    @BindView(R.id.come_across_tv_hometown)
    TextView tvHometown;
    @BindView(R.id.come_across_swipeLeft)
    ImageView swipeLeft;
    @BindView(R.id.come_across_swipeRight)
    ImageView swipeRight;

    @BindView(R.id.come_across_tv_describe)
    TextView tvDescribe;
    @BindView(R.id.come_across_ll_user)
    LinearLayout comeAcrossLlUser;
    @BindView(R.id.come_across_ll_describe)
    LinearLayout comeAcrossDescribe;
    @BindView(R.id.come_across_fl_bottom)
    FrameLayout comeAcrossFlBottom;
    @BindView(R.id.come_across_tv_empty)
    TextView tvEmpty;

    /**
     * Both presenters are rebuilt on every refreshHttp call, so later callbacks and clicks use
     * whichever instance was created last.
     */
    private FallInLovePresenter mPresenter;
    private LocationPresenter mLPresenter;
    private String token;     //用户登录的token
    private int uid;          //当前用户的id
    /**
     * Set from each loaded profile and reset to 0 on code 201; the swipe buttons treat 0 as
     * "nothing to rate" and only show a toast.
     */
    private int sid;          //需要看的用户的id
    /**
     * Written by the swipe handler just before postRandomSee, and read back in returnRandomSee to
     * decide between opening a chat and loading the next card.
     */
    private String state = ""; // 喜欢  不喜欢
    /**
     * Profile last shown on the card; returnGetIm reads its username, so it must be set by
     * returnRandom before a like can complete.
     */
    private FallInLoveBean.DataBean mBean;

    /**
     * Coordinates from the last fix with error code 0; both stay 0 until such a fix arrives, and
     * refreshHttp takes a 0 as "no fix yet".
     */
    private double mLongitude, mLatitude;

    public ComeAcrossFragment() {
        // Required empty public constructor
    }

    /**
     * Re-reads the login record on each call, then requests the next profile and, if a fix exists,
     * uploads it. Nothing happens when the fragment is detached or no login record is stored. For
     * example, before any fix (0, 0) only postRandom is sent; after a fix at latitude 31.2 and
     * longitude 121.5 both requests go out.
     */
    public void refreshHttp() {
        if (getActivity() != null) {
            if (SpUtils.getLoginRecordLandBean(getActivity()) != null) {
                this.token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
                this.uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
                mPresenter = new FallInLovePresenter(this);
                mPresenter.postRandom(token, uid); //获取遇见的数据
                mLPresenter = new LocationPresenter(this);
                if (mLongitude != 0 && mLatitude != 0) {
                    mLPresenter.postLocation(token, uid, mLongitude, mLatitude);
                }
            }
        }
    }

    /**
     * Code 200 fills the card and stores the profile id in sid so the swipe buttons can rate it.
     */
    @Override
    public void returnRandom(FallInLoveBean bean) {
        //获取遇见用户数据
        if (bean != null && bean.getCode() == 200) {
            mBean = bean.getData();
            sid = mBean.getId();
            String name = mBean.getNickname();
            int age = mBean.getAge();
            String education = mBean.getEducation();
            String city = mBean.getNativeX();
            String head = mBean.getHead();

            // The int is turned into a String because TextView.setText(int) would treat the age as
            // a string resource id.
            tvAge.setText("" + age);
            tvEducation.setText(education);
            tvName.setText(name);
            tvHometown.setText(city);
            Glide.with(getActivity()).load(head).into(imgHead);

            // Shows the card and button bar and hides both the empty label and the membership
            // panel, undoing any earlier 201 state.
            comeAcrossLlUser.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            comeAcrossFlBottom.setVisibility(View.VISIBLE);
            comeAcrossDescribe.setVisibility(View.GONE);
        } else if (bean.getCode() == 201) {
            // No profile is available, so sid drops to 0 and the swipe handlers stop posting until
            // a later 200 response.
            sid = 0;

            comeAcrossLlUser.setVisibility(View.GONE);
            comeAcrossFlBottom.setVisibility(View.GONE);

            // The server message text selects the panel. The no-data text shows the empty label;
            // the daily-limit text shows the membership panel; any other 201 text only toasts and
            // leaves both panels as they were.
            if (TextUtils.equals(bean.getMsg(), "没有数据了")) {
                tvEmpty.setVisibility(View.VISIBLE);
                comeAcrossDescribe.setVisibility(View.GONE);
                showToast("还没有数据哦~");
            } else if (TextUtils.equals(bean.getMsg(), "您今天可以观看的数量已经用完了")) {
                showToast(bean.getMsg());
                comeAcrossDescribe.setVisibility(View.VISIBLE);
                tvEmpty.setVisibility(View.GONE);
            } else {
                showToast(bean.getMsg());
            }
        } else {
            showToast(bean.getMsg());
        }
    }

    /**
     * Runs after a like is accepted. It sends the text from the response to the liked user's
     * JMessage username, asks for a read receipt, and then reports a call for sid with the device
     * model. Loading the next card waits for returnCall.
     */
    @Override
    public void returnGetIm(FallInLoveBean bean) {
        if (bean != null && bean.getCode() == 200) {
            Message msg = JMessageClient.createSingleTextMessage(mBean.getUsername(), "", bean.getData().getTixt());
            MessageSendingOptions options = new MessageSendingOptions();
            options.setNeedReadReceipt(true);//发送已读回执
            JMessageClient.sendMessage(msg, options); //发送消息

            mPresenter.postCall(token, uid, sid + "", "", DeviceUtils.getModel());
        }
    }

    /**
     * The location upload result is not used.
     */
    @Override
    public void returnLocation(BaseBean bean) {

    }

    /**
     * The base class's lazy-load hook, where the first profile request is made.
     */
    @Override
    public void onLazyLoad() {
        refreshHttp();
    }

    @Override
    public void initView() {
        tvEmpty.setVisibility(View.GONE);

        // Both swipe buttons share one pattern: store the choice in state, then post it for the
        // current sid, or only toast when sid is 0.
        swipeLeft.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                state = "不喜欢";
                if (sid != 0) {
                    mPresenter.postRandomSee(token, uid, sid, state);
                } else {
                    showToast("您今天可以观看的数量已经用完了");
                }
            }
        });
        swipeRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                state = "喜欢";
                if (sid != 0) {
                    mPresenter.postRandomSee(token, uid, sid, state);
                } else {
                    showToast("您今天可以观看的数量已经用完了");
                }
            }
        });

        //开通会员
        tvDescribe.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Request code 11024 is matched in onActivityResult so that the profile is
                // reloaded when this screen closes.
                Intent intent = new Intent(getActivity(), OpeningMemberActivity.class);
                startActivityForResult(intent, 11024);
                getActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_stay_orig);
            }
        });

        // Runs last in initView. Location starts either here, when every permission is already
        // granted, or later in onRequestPermissionsResult.
        initPermission();
    }

    /**
     * Spins the given view one full turn, from 0 to 360 degrees, over 3000 ms.
     */
    public void alpha(View view) {
        ObjectAnimator
                .ofFloat(view, "rotation", 0f, 360f)
                .setDuration(3000)
                .start();
    }

    /**
     * On code 200, a like continues to postGetIm and a pass reloads at once. Any other code only
     * toasts, so the current card stays on screen.
     */
    @Override
    public void returnRandomSee(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            showToast(bean.getMsg());
            if (TextUtils.equals(state, "喜欢")) {
                mPresenter.postGetIm(token, uid);
            } else if (TextUtils.equals(state, "不喜欢")) {
                refreshHttp();
            }
        } else {
            showToast(bean.getMsg());
        }
    }

    /**
     * This screen loads one profile at a time through postRandom and never asks for a batch.
     */
    @Override
    public void returnRandoms(ComeAcrossBean bean) {
    }

    /**
     * Only a successful call report loads the next profile.
     */
    @Override
    public void returnCall(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            refreshHttp();
        }
    }

    @Override
    public void loginOut() {
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void closeLoadingDialog() {
    }

    /**
     * Skipped while the fragment is detached, because there is no Activity to show the toast on.
     */
    @Override
    public void showToast(String msg) {
        if (getActivity() != null) {
            ToastUtils.showShortToast(getActivity(), msg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancel, reloads the profile, because membership may have
        // changed the daily limit.
        if (requestCode == 11024) {
            refreshHttp();
        }
    }

    /**
     * Checked one by one in initPermission; when any entry is missing, the whole array is
     * requested.
     */
    String[] permissions = {Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.MODIFY_AUDIO_SETTINGS};

    /**
     * Holds the permissions found ungranted by the latest check; it is cleared first so that
     * repeated checks do not pile up entries.
     */
    List<String> mPermissionList = new ArrayList<>();

    /**
     * Matched in onRequestPermissionsResult to pick out this fragment's permission request.
     */
    private final int mRequestCode = 100;

    /**
     * Starts location at once only if every listed permission is granted. Otherwise it requests
     * the permissions, and the answer arrives in onRequestPermissionsResult.
     */
    private void initPermission() {
        mPermissionList.clear();

        //判断哪些权限未授予
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(getActivity(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }

        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            requestPermissions(permissions, mRequestCode);
        } else {
            //说明权限都已经通过，可以做你想做的事情去

            initLocation();

        }
    }

    /**
     * Starts location only when the request code matches and no entry in grantResults is denied.
     * An empty grantResults has no denial, so it also starts location.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean hasPermissionDismiss = false;
        if (mRequestCode == requestCode) {
            for (int i = 0; i < grantResults.length; ++i) {
                // One denial is enough to skip starting
                // location.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                    break;
                }
            }
        }
        //全部权限通过才开始定位
        if (mRequestCode == requestCode && !hasPermissionDismiss) {
            initLocation();
        }
    }

    /**
     * 定位
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Created in initLocation; it writes fixes into this fragment's mLatitude and mLongitude.
     */
    public MyLocationListener mLocationListener;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Builds a new client on the application context with continuous, high-accuracy, GPS-first
     * updates every 100 seconds, a 30-second network timeout, address lookup and mock locations
     * allowed.
     */
    public void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(JMRTCInternalUse.getApplicationContext());
        //设置定位监听
        mLocationListener = new MyLocationListener();
        mLocationClient.setLocationListener(mLocationListener);

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。


        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        mLocationOption.setGpsFirst(true); //设置是否优先返回GPS定位结果
        //设置网络请求超时时间
        mLocationOption.setHttpTimeOut(1000 * 30);
        //设置定位间隔，单位毫秒
        mLocationOption.setInterval(1000 * 100);
        mLocationOption.setNeedAddress(true);///设置是否返回逆地理地址信息
        //设置是否只定位一次

        mLocationOption.setOnceLocation(false);
        mLocationOption.setWifiActiveScan(true);//设置是否强制刷新WIFI
        mLocationOption.setMockEnable(true);///设置是否允许模拟位置
        //给定位客户端对象设置定位参数
        if (null != mLocationClient) {
            // The options must be applied before startLocation for the interval and mode to take
            // effect.
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.stopLocation();
            // Stopping first halts any run already in progress on this client before the new run
            // begins.
            mLocationClient.startLocation();
        }

    }

    /**
     * 声明定位回调监听器
     */
    public class MyLocationListener implements AMapLocationListener {
        @SuppressLint("LongLogTag")
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            int locationType = amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
            double latitude = amapLocation.getLatitude();//获取纬度
            double longitude = amapLocation.getLongitude();//获取经度
            float accuracy = amapLocation.getAccuracy();//获取精度信息
            String address = amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果
            String country = amapLocation.getCountry();//国家信息
            String province = amapLocation.getProvince();//省信息
            String city = amapLocation.getCity();//城市信息
            String district = amapLocation.getDistrict();//城区信息
            String street = amapLocation.getStreet();//街道信息
            String streetNum = amapLocation.getStreetNum();//街道门牌号信息
            String cityCode = amapLocation.getCityCode();//城市编码
            String adCode = amapLocation.getAdCode();//地区编码
            String aoiName = amapLocation.getAoiName();//获取当前定位点的AOI信息
            String buildingId = amapLocation.getBuildingId();//获取当前室内定位的建筑物Id
            String floor = amapLocation.getFloor();//获取当前室内定位的楼层
            int gpsAccuracyStatus = amapLocation.getGpsAccuracyStatus();//获取GPS的当前状态
            //获取定位时间
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(amapLocation.getTime());
            df.format(date);

            // A failed fix leaves the previous coordinates in place, so a temporary error does not
            // reset them to 0.
            if (amapLocation.getErrorCode() == 0) {
                mLatitude = amapLocation.getLatitude();
                mLongitude = amapLocation.getLongitude();
            }

            Log.i("FallInLoveFragment高德地图定位", "纬度：" + latitude + "经度：" + longitude);
            Log.i("FallInLoveFragment高德地图定位", "地址：" + address);
            Log.i("FallInLoveFragment高德地图定位", "国家：" + country);
            Log.i("FallInLoveFragment高德地图定位", "GPS的当前状态：" + gpsAccuracyStatus);
            Log.i("FallInLoveFragment高德地图定位", "当前定位点的AOI信息：" + aoiName);
            Log.i("FallInLoveFragment高德地图定位", "当前室内定位的楼层：" + floor);
            Log.i("FallInLoveFragment高德地图定位", "省：" + province);
            Log.i("FallInLoveFragment高德地图定位", "市：" + city);
            Log.i("FallInLoveFragment高德地图定位", "区：" + district);
            Log.i("FallInLoveFragment高德地图定位", "街道：" + street);
            Log.i("FallInLoveFragment高德地图定位", "错误信息：" + amapLocation.getErrorInfo());
            Log.i("FallInLoveFragment高德地图定位", "错误码：" + amapLocation.getErrorCode());
        }
    }

    @Override
    public int setLayoutResourceID() {
        // Layout id handed to BaseLazyLoadFragment; its onCreateView returns the root view that
        // ButterKnife binds below.
        return R.layout.fragment_come_across;
    }

    /**
     * Holds the binding made in onCreateView until onDestroyView releases it.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Assigns every @BindView field from the root view. A view missing from the layout fails
        // here instead of at first use.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Unbinding sets the view fields back to null. The location client is stopped, destroyed and
     * nulled, so updates end with the view and a new view's initLocation creates a fresh client.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }
}
