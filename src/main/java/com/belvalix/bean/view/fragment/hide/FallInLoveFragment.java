/*
 * Shows a deck of randomly matched users as swipeable cards and lets the user mark the top card as
 * liked or disliked. refreshHttp reads the token and uid from the saved login record, shows the
 * loading dialog and asks the presenter for a random list; returnRandoms fills mList, points sid
 * and userName at the first card and switches between the empty text, the bottom button bar and
 * the member prompt. A bottom button stores state and posts the verdict; returnRandomSee swipes
 * the card, and for a like it chains postGetIm, returnGetIm, postCall and returnCall, which
 * reloads the deck. Location fixes from the listener are kept in mLatitude and mLongitude and
 * uploaded on the next refresh, and an sid of 0 means there is no card to judge.
 */
package com.belvalix.bean.view.fragment.hide;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.FallInLoveAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazyLoadFragment;
import com.belvalix.bean.contract.FallInLoveContract;
import com.belvalix.bean.contract.LocationContract;
import com.belvalix.bean.entity.ComeAcrossBean;
import com.belvalix.bean.entity.FallInLoveBean;
import com.belvalix.bean.flingswipe.SwipeFlingAdapterView;
import com.belvalix.bean.im.common.UserManager;
import com.belvalix.bean.presenter.FallInLovePresenter;
import com.belvalix.bean.presenter.LocationPresenter;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.OnMultiClickListener;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.StringUtils;
import com.belvalix.bean.view.OpeningMemberActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FallInLoveFragment extends BaseLazyLoadFragment implements FallInLoveContract.View ,
        SwipeFlingAdapterView.onFlingListener, SwipeFlingAdapterView.OnItemClickListener, LocationContract.View {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which the
     * bound view fields are null.
     */
    private Unbinder unbinder;
    @BindView(R.id.swipe_view)
    SwipeFlingAdapterView swipeView;//卡片
    @BindView(R.id.fall_in_love_img_head)
    ImageView imgHead;//头像
    @BindView(R.id.fall_in_love_tv_name)
    TextView tvName;//名字
    @BindView(R.id.fall_in_love_tv_age)
    TextView tvAge;//年龄
    @BindView(R.id.fall_in_love_tv_education)
    TextView tvEducation;//学历
    @BindView(R.id.fall_in_love_tv_hometown)
    TextView tvHometown;//家乡
    @BindView(R.id.fall_in_love_tv_empty)
    TextView tvEmpty;//空数据
    @BindView(R.id.fall_in_love_tv_describe)
    TextView tvDescribe;//描述
    @BindView(R.id.fall_in_love_ll_describe)
    LinearLayout llDescribe;//描述点击
    @BindView(R.id.swipeLeft)
    ImageView swipeLeft;//滑动左的点击图片
    @BindView(R.id.swipeRight)
    ImageView swipeRight;//滑动右的点击图片
    @BindView(R.id.fall_in_love_fl_bottom)
    FrameLayout flBottom;
    /**
     * Card size in pixels, computed in initView from the screen metrics and handed to the adapter.
     */
    private int cardWidth;
    private int cardHeight;
    /**
     * Last profile received by returnRandom; its id overwrites sid.
     */
    private FallInLoveBean.DataBean mBean;
    private FallInLoveAdapter mAdapter;
    /**
     * List passed to mAdapter and created in initView, so callbacks that touch it rely on initView
     * having run first.
     */
    private List<ComeAcrossBean.DataBean> mList;
    private FallInLovePresenter mPresenter;
    private String token;
    private int uid;
    /**
     * 0 means there is no card to judge; both buttons check it before posting a verdict.
     */
    private int sid;//当前随机的用户Id
    private String userName;//当前随机的用户名称
    /**
     * Copied from sid when a like is accepted, before the swipe and reload move sid on, so the
     * later postCall still targets the liked user.
     */
    private int likedSid;//喜欢的用户Id
    /**
     * Set by a button just before postRandomSee and read in returnRandomSee to choose the swipe
     * direction.
     */
    private String state="";//喜欢 或 不喜欢
    private LocationPresenter mLPresenter;//位置上传

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    public MyLocationListener mLocationListener;
    /**
     * Last successful fix; it stays 0 until the listener sees error code 0, and refreshHttp skips
     * the upload while either coordinate is 0.
     */
    private double mLatitude;
    private double mLongitude;

    /**
     * Does nothing unless the fragment is attached and a login record exists. Each call creates
     * fresh presenters, shows the loading dialog that returnRandoms later cancels, and requests a
     * new random list.
     */
    public void refreshHttp() {
        if (getActivity() != null && SpUtils.getLoginRecordLandBean(getActivity()) != null) {
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
            mPresenter = new FallInLovePresenter(this);
            LoadingDialog.showDialogForLoading(getActivity());
            mPresenter.postRandoms(token, uid);
            mLPresenter = new LocationPresenter(this);

            // Both coordinates at 0 means no fix yet. Each value goes through
            // StringUtils.keepDecimals and is parsed back, so the upload carries the rounded
            // number, longitude first.
            if (mLongitude != 0 && mLatitude != 0) {
                String x = StringUtils.keepDecimals(mLongitude);
                String y =  StringUtils.keepDecimals(mLatitude);
                mLPresenter.postLocation(SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken(),
                        SpUtils.getLoginRecordLandBean(getActivity()).getData().getId(),
                        Double.valueOf(x),
                        Double.valueOf(y));
            }
        }
    }

    /**
     * Left empty; refreshHttp and returnRandoms show and cancel LoadingDialog themselves.
     */
    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void closeLoadingDialog() {

    }

    /**
     * 根据随机的用户id，返回该用户的信息
     */
    @Override
    public void returnRandom(FallInLoveBean bean) {
        // Code 200 shows the profile in the header views and moves sid to its id; code 201 empties
        // the deck and sets sid to 0, so the buttons then show the quota prompt.
        if (bean != null && bean.getCode() == 200) {
            mBean = bean.getData();
            sid = mBean.getId();
            String nickname = mBean.getNickname();
            int age = mBean.getAge();
            String education = mBean.getEducation();
            String aNative = mBean.getNativeX();
            String head = mBean.getHead();
            // Prefixing "" turns the int into text; setText(int) would instead treat the number as
            // a string resource id.
            tvAge.setText("" + age);
            tvEducation.setText(education);
            tvName.setText(nickname);
            tvHometown.setText(aNative);
            Glide.with(getActivity()).load(head).into(imgHead);
        } else if(bean.getCode()==201){
            showToast(bean.getMsg());
            sid=0;
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }else{
            showToast(bean.getMsg());
        }
    }

    /**
     * 根据用户id，返回随机的用户列表
     */
    @Override
    public void returnRandoms(ComeAcrossBean bean) {
        // Code 200 replaces the whole deck. Empty data shows the empty text and hides the bottom
        // bar and the member prompt.
        if (bean != null && bean.getCode() == 200) {
            LoadingDialog.cancelDialogForLoading();
            mList.clear();
            if (bean.getData() == null || bean.getData().size() == 0) {
                sid=0;
                tvEmpty.setVisibility(View.VISIBLE);
                flBottom.setVisibility(View.GONE);
                llDescribe.setVisibility(View.GONE);
            } else {
                flBottom.setVisibility(View.VISIBLE);
                llDescribe.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.GONE);
                mList.addAll(bean.getData());
                // The first list entry is the top card, so sid and userName follow it and are what
                // the buttons send.
                sid=mList.get(0).getId();
                userName=mList.get(0).getUsername();
                System.out.println("随机的用户id："+sid);
                System.out.println("随机的用户名称："+userName);
            }
            // Notified after the clear too, so an empty result also empties the visible deck.
            mAdapter.notifyDataSetChanged();
        } else if (bean.getCode() == 201) {
            // Code 201 ends the deck; the message text chooses the empty view for 没有数据了 or the
            // member prompt for 您今天可以观看的数量已经用完了, and any other text only shows a toast.
            LoadingDialog.cancelDialogForLoading();
            showToast(bean.getMsg());
            sid=0;
            mList.clear();
            mAdapter.notifyDataSetChanged();
            flBottom.setVisibility(View.GONE);
            if (TextUtils.equals(bean.getMsg(), "没有数据了")) {
                tvEmpty.setVisibility(View.VISIBLE);
                llDescribe.setVisibility(View.GONE);
                showToast(getActivity().getResources().getString(R.string.list_no_data));
            } else if (TextUtils.equals(bean.getMsg(), "您今天可以观看的数量已经用完了")) {
                sid=0;
                showToast(bean.getMsg());
                llDescribe.setVisibility(View.VISIBLE);
                tvEmpty.setVisibility(View.GONE);
            } else {
                showToast(bean.getMsg());
            }
        } else if(bean.getCode()==202){
            // Code 202 shows only the member prompt, with no toast.
            LoadingDialog.cancelDialogForLoading();
            sid=0;
            tvEmpty.setVisibility(View.GONE);
            flBottom.setVisibility(View.GONE);
            llDescribe.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(bean.getMsg())) {
            // On a 504 gateway timeout the request is repeated only while the loading dialog is
            // still showing, and repeats for as long as 504 keeps coming back. If the dialog was
            // dismissed, the response is dropped.
            if (bean.getMsg().contains("504: Gateway Time-out")) {
                if (!LoadingDialog.getLoadingDialog().isShowing()) {
                    return;
                }
                mPresenter.postRandoms(token, uid);
            }else {
                showToast(bean.getMsg());
                LoadingDialog.cancelDialogForLoading();
            }
        } else {
            LoadingDialog.cancelDialogForLoading();
        }
    }

    @Override
    public void returnLocation(BaseBean bean) {

    }

    /**
     * 通话请求返回成功后刷新数据
     */
    @Override
    public void returnCall(BaseBean bean) {
        // A successful call request reloads the whole deck through refreshHttp.
        if (bean != null && bean.getCode() == 200) {
            refreshHttp();
        }

    }

    @Override
    public void returnGetIm(FallInLoveBean bean) {
        // Runs after a like has been accepted; success moves on to postCall.
        if (bean != null && bean.getCode() == 200) {
            System.out.println("聊天喜欢的用户id："+sid);
            System.out.println("聊天喜欢的用户名称："+userName);
            if (!TextUtils.isEmpty(userName)) {
                UserManager.getInstance().getMIMCUser();
            }
            // Uses likedSid rather than sid, because the liked card has already been swiped away;
            // returnCall then reloads.
            mPresenter.postCall(token,uid,likedSid+"","",DeviceUtils.getModel());
        }
    }

    @Override
    public void returnRandomSee(BaseBean bean) {
        // The card only moves once the server accepts the verdict; state, set by the button, picks
        // the direction. For a like, likedSid is captured before swipeRight, and postGetIm starts
        // the call chain.
        if (bean != null && bean.getCode() == 200) {
            if (TextUtils.equals(state, "喜欢")) {
                likedSid = sid;
                swipeView.swipeRight();
                mPresenter.postGetIm(token,uid);
            } else if (TextUtils.equals(state, "不喜欢")) {
                swipeView.swipeLeft();
            }

        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void showToast(String message) {
        // Skips the toast when the fragment is detached.
        if (getActivity() != null) {
            ToastUtils.showLong(message);
        }
    }

    @Override
    public void loginOut() {

    }

    @Override
    public int setLayoutResourceID() {
        return R.layout.fragment_fall_in_love;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills every @BindView field from the view that the base class inflated from
        // setLayoutResourceID.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null.
        unbinder.unbind();
    }

    @Override
    public void onLazyLoad() {
        refreshHttp();

    }

    @Override
    public void initView() {

        float density;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        density = displayMetrics.density;
        // The card leaves a 36dp horizontal margin and a 338dp vertical one. Example: 1080x2340 px
        // at density 3.0 gives 1080 - 108 = 972 px wide and 2340 - 1014 = 1326 px high.
        cardWidth = (int) (displayMetrics.widthPixels - 36 * density);
        cardHeight = (int) (displayMetrics.heightPixels - 338 * density);
        // The list and adapter are only created when the swipe view was bound.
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

        // The left button sends a 不喜欢 verdict for the current sid. When sid is 0, no request is
        // made and the member prompt and quota toast are shown instead.
        swipeLeft.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                state = "不喜欢";
                if (sid != 0) {
                    System.out.println("不喜欢的用户id："+sid);
                    System.out.println("不喜欢的用户名称："+userName);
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
        // Mirrors the left button with a 喜欢 verdict; on success returnRandomSee swipes right and
        // starts the call chain.
        swipeRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                state = "喜欢";
                if (sid != 0) {
                    System.out.println("喜欢的用户id："+sid);
                    System.out.println("喜欢的用户名称："+userName);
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
                Intent intent = new Intent(getActivity(), OpeningMemberActivity.class);
                // Opens the membership screen with request code 11024.
                startActivityForResult(intent, 11024);
                getActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_stay_orig);
            }
        });
    }

    @Override
    public void removeFirstObjectInAdapter() {
        if (mList.size() != 0) {
            mAdapter.remove(0);
            if (mList.size() == 0) {
                sid=0;
                tvEmpty.setVisibility(View.GONE);
                flBottom.setVisibility(View.GONE);
                llDescribe.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLeftCardExit(Object dataObject) {
        // A disliked card reloads the whole deck while cards remain; an empty deck shows the quota
        // prompt instead.
        if (mList.size() != 0) {
            refreshHttp();
        } else {
            sid=0;
            llDescribe.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            flBottom.setVisibility(View.GONE);
            showToast("您今天可以观看的数量已经用完了");
        }
    }

    @Override
    public void onRightCardExit(Object dataObject) {
        // A liked card does not reload here, because returnCall reloads once the call chain
        // finishes; only an empty deck is handled.
        if (mList.size() == 0) {
            sid=0;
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
    public void onScroll(float scrollProgressPercent, float position) {

    }

    @Override
    public void onItemClicked(MotionEvent event, View v, Object dataObject) {

    }

    /**
     * 获取高德地图位置信息
     */
    public void initLocation() {
        // Starts continuous high-accuracy location with GPS results first, a 30 s request timeout
        // and address lookup. Stopping before starting restarts a client that is already running.
        // Any exception during setup is printed and swallowed.
        try {
            //初始化定位
            mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
            //声明定位回调监听器
            mLocationListener = new FallInLoveFragment.MyLocationListener();
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
            //初始化
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //优先返回GPS定位结果
            mLocationOption.setGpsFirst(true);
            //设置请求超时时间：30000毫秒
            mLocationOption.setHttpTimeOut(30000);
            //设置发起连续定位请求的间隔:100秒
            mLocationOption.setInterval(100000);
            //设置返回逆地理地址信息：true
            mLocationOption.setNeedAddress(true);
            //设置是否只定位一次
            mLocationOption.setOnceLocation(false);
            //设置是否强制刷新WIFI
            mLocationOption.setWifiActiveScan(true);
            //设置是否允许模拟位置
            mLocationOption.setMockEnable(true);
            //设置定位参数
            if (mLocationClient != null) {
                mLocationClient.setLocationOption(mLocationOption);
                //重新启动定位
                mLocationClient.stopLocation();
                mLocationClient.startLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inner class, so it writes the fragment's coordinate fields directly; apart from the
     * coordinates, the values it reads are only logged.
     */
    public class MyLocationListener implements AMapLocationListener {
        @SuppressLint("LongLogTag")
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            amapLocation.getLocationType();//获取当前定位结果来源
            double x = amapLocation.getLatitude();//获取纬度

            double y = amapLocation.getLongitude();//获取经度
            amapLocation.getAccuracy();//获取精度信息
            String address = amapLocation.getAddress();//地址
            String country = amapLocation.getCountry();//国家信息
            String province = amapLocation.getProvince();//省信息
            String city = amapLocation.getCity();//城市信息
            String district = amapLocation.getDistrict();//城区信息
            String street = amapLocation.getStreet();//街道信息
            amapLocation.getStreetNum();//街道门牌号信息
            amapLocation.getCityCode();//城市编码
            amapLocation.getAdCode();//地区编码
            String aoiName = amapLocation.getAoiName();//获取当前定位点的AOI信息
            amapLocation.getBuildingId();//获取当前室内定位的建筑物Id
            String floor = amapLocation.getFloor();//获取当前室内定位的楼层
            //获取GPS的当前状态
            int nGPSStatus = amapLocation.getGpsAccuracyStatus();
            //获取定位时间
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(amapLocation.getTime());
            df.format(date);

            // Only an error-free fix replaces the stored coordinates; a failed fix keeps the
            // previous values, or 0 before the first success.
            if (amapLocation.getErrorCode() == 0) {
                mLatitude = amapLocation.getLatitude();
                mLongitude = amapLocation.getLongitude();
            }

            Log.i("fragment高德地图定位", "纬度：" + x + "经度：" + y);
            Log.i("fragment高德地图定位", "地址：" + address);
            Log.i("fragment高德地图定位", "国家：" + country);
            Log.i("fragment高德地图定位", "GPS的当前状态：" + nGPSStatus);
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

    /**
     * Builds a dialog that cannot be cancelled by tapping outside or pressing back; both buttons
     * only dismiss it.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setTitle("温馨提示");
        builder.setMessage("当前还有必要权限没有授权，是否前往授权？");
        builder.setCancelable(false);
        builder.setPositiveButton("前往", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();

    }
}
