/*
 * Shows a stack of swipe cards loaded from a server, lets the user like or dislike the top card,
 * and tracks the device location. refreshHttp reads token and uid from the saved login record. It
 * then requests cards through FallInLovePresenter and posts the last known coordinates through
 * LocationPresenter. Replies come back through the contract callbacks, which switch between three
 * panels: the card area, the empty notice and the describe panel. The sid field holds the card the
 * buttons act on, with 0 meaning none. A like runs postRandomSee, postGetIm and postCall in that
 * order, and the last reply triggers a fresh load.
 */
package com.belvalix.bean.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.utils.DeviceUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.FallInLoveAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazyLoadFragment;
import com.belvalix.bean.chat.common.UserManager;
import com.belvalix.bean.contract.FallInLoveContract;
import com.belvalix.bean.contract.LocationContract;
import com.belvalix.bean.entity.ComeAcrossBean;
import com.belvalix.bean.entity.FallInLoveBean;
import com.belvalix.bean.flingswipe.SwipeFlingAdapterView;
import com.belvalix.bean.presenter.FallInLovePresenter;
import com.belvalix.bean.presenter.LocationPresenter;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.OnMultiClickListener;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.utils.StringUtil;
import com.belvalix.bean.view.OpeningMemberActivity;

import cn.leo.click.SingleClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the view for both presenters and as the fling listener of swipeView, so every reply and
 * card event lands in this one object and shares the fields below.
 */
public class FallInLoveFragment extends BaseLazyLoadFragment implements FallInLoveContract.View,
        SwipeFlingAdapterView.onFlingListener,
        SwipeFlingAdapterView.OnItemClickListener, LocationContract.View {

    @BindView(R.id.fall_in_love_tv_age)
    TextView tvAge;
    @BindView(R.id.fall_in_love_tv_education)
    TextView tvEducation;
    @BindView(R.id.fall_in_love_tv_name)
    TextView tvName;
    @BindView(R.id.fall_in_love_tv_hometown)
    TextView tvHometown;
    @BindView(R.id.fall_in_love_tv_describe)
    TextView tvDescribe;
    @BindView(R.id.fall_in_love_tv_empty)
    TextView tvEmpty;
    @BindView(R.id.fall_in_love_img_head)
    ImageView imgHead;
    @BindView(R.id.fall_in_love_ll_describe)
    LinearLayout llDescribe;
    @BindView(R.id.fall_in_love_fl_bottom)
    FrameLayout flBottom;
    @BindView(R.id.swipeLeft)
    ImageView swipeLeft;
    @BindView(R.id.swipeRight)
    ImageView swipeRight;
    @BindView(R.id.swipe_view)
    SwipeFlingAdapterView swipeView;
    private Unbinder unbinder;
    private FallInLovePresenter mPresenter;
    /**
     * Copied from the saved login record on each refreshHttp and reused by every later presenter
     * call in this class.
     */
    private int uid;
    private String token;
    /**
     * Set by the like or dislike button just before postRandomSee; returnRandomSee reads it when
     * the reply arrives to choose the swipe direction.
     */
    private String state = "";
    private String userName;
    private List<ComeAcrossBean.DataBean> mList;
    private FallInLoveAdapter mAdapter;
    private int cardWidth;
    private int cardHeight;
    /**
     * Id of the card the buttons act on; 0 means no card, and the buttons then show the used-up
     * panel instead of sending a request.
     */
    private int sid;
    /**
     * Snapshot of sid taken in returnRandomSee when a like is accepted, and read later by
     * returnGetIm.
     */
    private int likedSid;
    private FallInLoveBean.DataBean mBean;

    // region 获取定位信息
    private LocationPresenter mLPresenter;
    /**
     * Set only by a fix with error code 0; both stay 0 until then, and refreshHttp posts nothing
     * while either one is 0.
     */
    private double mLongitude;
    private double mLatitude;
    /**
     * Requested together in checkPermission as soon as any one entry is not yet granted.
     */
    String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
            , Manifest.permission.ACCESS_FINE_LOCATION
            , Manifest.permission.ACCESS_COARSE_LOCATION
            , Manifest.permission.ACCESS_FINE_LOCATION
            , Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.MODIFY_AUDIO_SETTINGS
    };
    List<String> mPermissionList = new ArrayList<>();
    private final int mRequestCode = 100;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;



    /**
     * 刷新网络数据
     */
    public void refreshHttp() {
        // Does nothing without an activity or a saved login record; otherwise token and uid are
        // refreshed from that record before the card request.
        if (getActivity() != null && SpUtils.getLoginRecordLandBean(getActivity()) != null) {
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
            mPresenter = new FallInLovePresenter(this);

            // The dialog stays up until returnRandoms cancels it; returnRandoms also checks
            // whether it is still showing to decide on a retry after a gateway timeout.
            LoadingDialog.showDialogForLoading(getActivity());
            mPresenter.postRandoms(token, uid);

            // 获取定位信息
            mLPresenter = new LocationPresenter(this);

            // Both coordinates must be nonzero, so a fix at exactly 0 latitude or 0 longitude is
            // not sent. Each value goes through StringUtil.keepDecimals as a string and is parsed
            // back to a double before posting.
            if (mLongitude != 0 && mLatitude != 0) {
                String sLongitude = StringUtil.keepDecimals(mLongitude);
                String sLatitude = StringUtil.keepDecimals(mLatitude);
                mLPresenter.postLocation(SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken(),
                        SpUtils.getLoginRecordLandBean(getActivity()).getData().getId(),
                        Double.valueOf(sLongitude),
                        Double.valueOf(sLatitude)
                );
            }
        }
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void closeLoadingDialog() {

    }

    @Override
    public void returnRandom(FallInLoveBean bean) {
        // Fills the header views and avatar from one FallInLoveBean and points sid at it. Code 201
        // instead clears the card list and sets sid to 0, so the buttons stop sending requests.
        if (bean != null && bean.getCode() == 200) {
            mBean = bean.getData();
            // 喜欢下的用户信息
            sid = mBean.getId();
            String username = mBean.getNickname();
            int age = mBean.getAge();
            String education = mBean.getEducation();
            String nativeX = mBean.getNativeX();
            String head = mBean.getHead();
            // Age is an int, so it is joined with an empty string; setText(int) would treat the
            // number as a string resource id.
            tvAge.setText(age + "");
            tvEducation.setText(education);
            tvName.setText(username);
            tvHometown.setText(nativeX);
            Glide.with(getActivity())
                    .load(head)
                    .into(imgHead);
        } else if (bean.getCode() == 201) {
            // 提示错误
            showToast(bean.getMsg());
            sid = 0;
            mList.clear();
            mAdapter.notifyDataSetChanged();
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void returnRandoms(ComeAcrossBean bean) {
        // Code 200 replaces the whole card list with the reply and closes the dialog. An empty or
        // null data list shows the empty notice instead of the card area.
        if (bean != null && bean.getCode() == 200) {
            LoadingDialog.cancelDialogForLoading();
            mList.clear();
            if (bean.getData() != null && bean.getData().size() != 0) {
                flBottom.setVisibility(View.VISIBLE);
                llDescribe.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.GONE);
                mList.addAll(bean.getData());
                // The first card becomes the target: for data [A with id 7, B with id 9], sid is 7
                // and userName is A's username.
                sid = mList.get(0).getId();
                userName = mList.get(0).getUsername();
                System.out.println("随机的用户id：" + sid);
                System.out.println("随机的用户名称：" + userName);
            } else {
                sid = 0;
                tvEmpty.setVisibility(View.VISIBLE);
                flBottom.setVisibility(View.GONE);
                llDescribe.setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();
        } else if (bean.getCode() == 201) {
            // For code 201 the card area is hidden and the message text picks the panel.
            // TextUtils.equals needs an exact match, so any other wording reaches the last branch,
            // which only shows a toast.
            LoadingDialog.cancelDialogForLoading();
            // 提示错误
            showToast(bean.getMsg());
            sid = 0;
            mList.clear();
            mAdapter.notifyDataSetChanged();
            flBottom.setVisibility(View.GONE);
            // 没有数据了
            if (TextUtils.equals(bean.getMsg(), "没有数据了")) {
                // This branch shows two toasts: the server message above and list_no_data here.
                tvEmpty.setVisibility(View.VISIBLE);
                llDescribe.setVisibility(View.GONE);
                showToast(getActivity().getResources().getString(R.string.list_no_data));
            } else if (TextUtils.equals(bean.getMsg(), "您今天可以观看的数量已经用完了")) {
                sid = 0;
                showToast(bean.getMsg());
                llDescribe.setVisibility(View.VISIBLE);
                tvEmpty.setVisibility(View.GONE);
            } else {
                showToast(bean.getMsg());
            }
        } else if (bean.getCode() == 202) {
            // Code 202 shows the describe panel without a toast, the same layout as the used-up
            // branch of 201.
            LoadingDialog.cancelDialogForLoading();
            sid = 0;
            tvEmpty.setVisibility(View.GONE);
            flBottom.setVisibility(View.GONE);
            llDescribe.setVisibility(View.VISIBLE);
        } else {
            // For any other code with an empty message, the dialog just closes.
            if (!TextUtils.isEmpty(bean.getMsg())) {
                // 网关超时时，加载框仍在显示则重新请求
                if (bean.getMsg().contains("504: Gateway Time-out")) {
                    // Retries only while the dialog is still visible. The retry leaves the dialog
                    // up, so repeated timeouts keep re-requesting until another reply cancels it
                    // or it is dismissed.
                    if (!LoadingDialog.getLoadingDialog().isShowing()) {
                        return;
                    }
                    mPresenter.postRandoms(token, uid);
                } else {
                    showToast(bean.getMsg());
                    LoadingDialog.cancelDialogForLoading();
                }
            } else {
                LoadingDialog.cancelDialogForLoading();
            }
        }
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void returnRandomSee(BaseBean bean) {
        // Only an accepted reply moves the card. A like records likedSid, swipes right and starts
        // postGetIm; a dislike swipes left; any other state value does nothing.
        if (bean != null && bean.getCode() == 200) {
            if (TextUtils.equals(state, "喜欢")) {
                likedSid = sid;
                swipeView.swipeRight();

                mPresenter.postGetIm(token, uid);
            } else if (TextUtils.equals(state, "不喜欢")) {
                swipeView.swipeLeft();
            }
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void returnGetIm(FallInLoveBean bean) {
        // Reached after postGetIm on the like path; the postCall reply goes to returnCall, which
        // reloads the cards on code 200.
        if (bean != null && bean.getCode() == 200) {

            System.out.println("聊天喜欢的用户id：" + sid);
            System.out.println("聊天喜欢的用户名称：" + userName);

            if (!TextUtils.isEmpty(userName)) {
                UserManager.getInstance().getMIMCUser();

            }
            // The liked card's id is sent as a string, whichever card shows when this reply arrives.
            mPresenter.postCall(token, uid, likedSid + "", "", DeviceUtils.getModel());
        }
    }

    @Override
    public void returnCall(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            // Reloads cards once a like has finished its full request chain.
            refreshHttp();
        }
    }

    @Override
    public void onLazyLoad() {
        // Delegates to refreshHttp, so the lazy load and every later reload share one path.
        refreshHttp();
    }

    @Override
    public int setLayoutResourceID() {
        return R.layout.fragment_fall_in_love;
    }

    /**
     * Every toast in this class passes through here, so none is shown once getActivity() returns
     * null.
     */
    @Override
    public void showToast(String string) {
        if (getActivity() != null) {
            ToastUtils.showShortToast(getActivity(), string);
        }
    }

    @Override
    public void initView() {

        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        // Example at density 3 on a 1080 by 1920 pixel screen: width is 1080 - 36*3 = 972 and
        // height is 1920 - 338*3 = 906 pixels.
        cardWidth = (int) (dm.widthPixels - (36.0f * density));
        cardHeight = (int) (dm.heightPixels - (338 / 1.0f * density));
        // The list and adapter are created only when swipeView is bound; the card callbacks and
        // reply handlers use mList and mAdapter, so they depend on this branch having run.
        if (swipeView != null) {
            swipeView.setIsNeedSwipe(true);
            swipeView.setFlingListener(this);

            swipeView.setOnItemClickListener(this);
            mList = new ArrayList<>();
            mAdapter = new FallInLoveAdapter(mList, getActivity());
            swipeView.setAdapter(mAdapter);
            mAdapter.setCardHeight(cardHeight);
            mAdapter.setCardWidth(cardWidth);
        }

        // Both buttons follow one pattern: store state, then send postRandomSee for sid, or show
        // the used-up panel and toast when sid is 0.
        swipeLeft.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                state = "不喜欢";
                if (sid != 0) {
                    System.out.println("不喜欢的用户id：" + sid);
                    System.out.println("不喜欢的用户名称：" + userName);
                    mPresenter.postRandomSee(token, uid, sid, state);
                } else {
                    sid = 0;
                    llDescribe.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.GONE);
                    flBottom.setVisibility(View.GONE);
                    showToast("您今天可以观看的数量已经用完了");
                }
            }
        });
        swipeRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                state = "喜欢";
                if (sid != 0) {
                    System.out.println("喜欢的用户id：" + sid);
                    System.out.println("喜欢的用户名称：" + userName);
                    mPresenter.postRandomSee(token, uid, sid, state);
                } else {
                    sid = 0;
                    llDescribe.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.GONE);
                    flBottom.setVisibility(View.GONE);
                    showToast("您今天可以观看的数量已经用完了");
                }
            }
        });
        tvDescribe.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // 跳转到开通会员
                Intent mIntent = new Intent(getActivity(), OpeningMemberActivity.class);
                // Starts the activity for a result, then replaces the host activity's transition
                // animation.
                startActivityForResult(mIntent, 11024);
                getActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_stay_orig);
            }
        });

        // Location starts from here, either at once or after the permission reply.
        checkPermission();
    }


    @Override
    public void removeFirstObjectInAdapter() {
        // Skips the removal when mList is already empty. If the removal leaves mList empty, sid is
        // cleared and the describe panel replaces the card area.
        if (mList.size() != 0) {
            mAdapter.remove(0);
            if (mList.size() == 0) {
                sid = 0;
                tvEmpty.setVisibility(View.GONE);
                flBottom.setVisibility(View.GONE);
                llDescribe.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLeftCardExit(Object dataObject) {
        // A left exit reloads cards while mList still has entries; an empty list shows the used-up
        // panel and toast instead.
        if (mList.size() != 0) {
            refreshHttp();
        } else {
            sid = 0;
            llDescribe.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            flBottom.setVisibility(View.GONE);
            showToast("您今天可以观看的数量已经用完了");
        }
    }

    @Override
    public void onRightCardExit(Object dataObject) {
        // A right exit never reloads here, since the like path reloads from returnCall; only an
        // empty list changes the view.
        if (mList.size() == 0) {
            sid = 0;
            llDescribe.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            flBottom.setVisibility(View.GONE);
            showToast("您今天可以观看的数量已经用完了");
        }
    }

    @Override
    public void onAdapterAboutToEmpty(int itemsInAdapter) {
    }

    @Override
    public void onScroll(float scrollProgressPercent, float scrollYProgressPercent) {
    }

    @Override
    public void onItemClicked(MotionEvent event, View v, Object dataObject) {
    }


    /**
     * Receives fixes from mLocationClient. Only a fix with error code 0 updates mLatitude and
     * mLongitude; the other fields are only logged.
     */
    public class MyLocationListener implements AMapLocationListener {

        @SuppressLint("LongLogTag")
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            int locationType = amapLocation.getLocationType();//获取定位结果来源
            double latitude = amapLocation.getLatitude();//取得纬度
            double longitude = amapLocation.getLongitude();//取得经度
            float accuracy = amapLocation.getAccuracy();//取得精度
            String address = amapLocation.getAddress();//取得地址
            String country = amapLocation.getCountry();//取得国家
            String province = amapLocation.getProvince();//取得省份
            String city = amapLocation.getCity();//取得城市
            String district = amapLocation.getDistrict();//取得城区
            String street = amapLocation.getStreet();//取得街道信息
            String streetNumber = amapLocation.getStreetNum();//取得街道门牌号
            String cityCode = amapLocation.getCityCode();//城市编码
            String adCode = amapLocation.getAdCode();//地区编码
            String aoiName = amapLocation.getAoiName();//取得当前定位点的AOI信息
            String buildingId = amapLocation.getBuildingId();//取得当前室内定位的建筑物Id
            String floor = amapLocation.getFloor();//取得当前室内定位的楼层
            int gpsStatus = amapLocation.getGpsAccuracyStatus();//GPS的当前状态
            //获取定位时间
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(amapLocation.getTime());
            df.format(date);
            // A failed fix leaves the previous coordinates in place, so the next refreshHttp sends
            // the last good fix.
            if (amapLocation.getErrorCode() == 0) {
                mLatitude = amapLocation.getLatitude();
                mLongitude = amapLocation.getLongitude();
            }
            Log.i("fragment高德地图定位", "纬度：" + latitude + "经度：" + longitude);
            Log.i("fragment高德地图定位", "地址：" + address);
            Log.i("fragment高德地图定位", "国家：" + country);
            Log.i("fragment高德地图定位", "GPS的当前状态：" + gpsStatus);

            Log.i("fragment高德地图定位", "当前定位点的AOI信息：" + aoiName);
            Log.i("fragment高德地图定位", "当前室内定位的楼层：" + floor);

            Log.i("fragment高德地图定位", "省：" + province);
            Log.i("fragment高德地图定位", "市：" + city);
            Log.i("fragment高德地图定位", "区：" + district);
            Log.i("fragment高德地图定位", "街道：" + street);


            Log.i("fragment高德地图定位", "错误信息：" + amapLocation.getErrorInfo());
            Log.i("fragment高德地图定位", "错误码：" + amapLocation.getErrorCode());

        }

    }

    public MyLocationListener mLocationListener;

    /**
     * Builds a continuous high-accuracy client that reports through MyLocationListener. With the
     * millisecond units used below, a fix is requested about every 100 seconds and network
     * requests time out after 30 seconds.
     */
    public void initLocation()  {
        //初始化client
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        mLocationListener = new FallInLoveFragment.MyLocationListener();
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //优先使用GPS定位
        mLocationOption.setGpsFirst(true);

        //设置网络请求超时时间
        mLocationOption.setHttpTimeOut(30000);

        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(100000);

        //设置返回地址信息
        mLocationOption.setNeedAddress(true);

        //设置持续定位
        mLocationOption.setOnceLocation(false);

        //设置强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);

        //设置允许模拟位置
        mLocationOption.setMockEnable(true);

        if (mLocationClient != null) {
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }


    @Override
    public void returnLocation(BaseBean bean) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the BindView fields to the view built by the base class; the Unbinder kept here is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The client is stopped, destroyed and set to null, so a repeated onDestroyView skips this
        // block.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        unbinder.unbind();
    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        // Runtime permission checks exist only from API 23; on older versions location starts at
        // once.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = this.permissions;

            boolean flag = false;//有权限没有通过，需要申请
            // The loop keeps checking after a miss, but the outcome is the same: one missing
            // permission sends the whole array.
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(getActivity(),
                        permission) != PackageManager.PERMISSION_GRANTED) {
                    flag = true;
                }
            }
            if (flag) {
                //第三个参数是自定义的识别码，用来判断回调是哪一次权限申请
                requestPermissions(this.permissions, requestCodePre);
            } else {
                initLocation();
            }
        } else {
            initLocation();
        }
    }

    /**
     * requestCodePre matches the request made in checkPermission; requestCodeSer tags the settings
     * screen opened by goToAppSetting.
     */
    private int requestCodePre = 321;
    private int requestCodeSer = 123;


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //判断是否是上面申请权限的回调
        if (requestCode == requestCodePre) {
            // Any denied entry sets isDisabled. Location still starts when every requested
            // permission returns false from shouldShowRequestPermissionRationale; if any returns
            // true, this callback ends without starting it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean isDisabled = false;//是否有权限没有通过
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        isDisabled = true;
                    }
                }
                if (isDisabled) {
                    //判断是否勾选禁止后不再询问
                    boolean affirm = false;
                    for (String permission : permissions) {
                        if (shouldShowRequestPermissionRationale(permission)) {
                            affirm = true;
                        }
                    }
                    if (!affirm) {
                        initLocation();
                    }
                } else {
                    initLocation();
                }
            }
        }
    }

    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setTitle("温馨提示");
        builder.setMessage("当前还有必要权限没有授权，是否前往授权？");
        builder.setCancelable(false);
        builder.setPositiveButton("前往", new DialogInterface.OnClickListener() {
            @SingleClick
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                goToAppSetting();
            }

        });
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @SingleClick
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });

        builder.show();
    }

    /**
     * 跳转到权限设置界面
     */
    final void goToAppSetting() {
        // Opens the system app-details screen for this package, using requestCodeSer as the
        // request code.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, requestCodeSer);
    }

    // endregion

}
