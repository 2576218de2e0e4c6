/*
 * Runs a one-screen, step-by-step profile form that shows one section at a time (nickname, head
 * image, gender, birthday, habitation), keyed by the whereFrom field, which starts from the
 * "whereFrom" intent extra and defaults to "nickname". Tapping basic_data_tv_into turns the
 * current section's input into the content string and sends it with the stored token and user id,
 * imei and oaid through BasicDataPresenter.postUserModify. returnUserModify then moves whereFrom
 * to the first profile field the server still reports empty. When none is empty, it saves the
 * profile locally, logs into MIMC and opens MainActivity. Head images go from PictureSelector
 * (request 188) through postPhoto into headImage. Habitation comes from an AMap fix via
 * postGetCity, or from AllCityActivity (request 1021). Each step change also asks
 * NoFunctionPresenter for an image shown in imgAttest, and Back is blocked so the screen is left
 * only by exiting or finishing.
 */
package com.belvalix.bean.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapsInitializer;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.GlideEngine;
import com.belvalix.bean.contract.BasicDataContract;
import com.belvalix.bean.contract.NoFunctionContract;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.entity.SingleImageBean;
import com.belvalix.bean.im.common.UserManager;
import com.belvalix.bean.presenter.BasicDataPresenter;
import com.belvalix.bean.presenter.NoFunctionPresenter;
import com.belvalix.bean.utils.CompressImageUtils;
import com.belvalix.bean.utils.DateUtils;
import com.belvalix.bean.utils.DemoHelper;
import com.belvalix.bean.utils.IMEIUtils;
import com.belvalix.bean.utils.LogoutUtils;
import com.belvalix.bean.utils.PermissionManager;
import com.belvalix.bean.utils.SpUtils;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.xiaomi.mimc.MIMCUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 *完善信息页面展示
 */
public class BasicDataActivity extends MyBaseActivity implements BasicDataContract.View, NoFunctionContract.View, DemoHelper.AppIdsUpdater {


    /**
     * Head preview; Glide fills it after an upload in returnPhoto and from the returned profile in
     * returnUserModify.
     */
    @BindView(R.id.basic_data_cimg_head)
    CircleImageView cImgHead;

    /**
     * Nickname section; each of the five ll* sections is made visible alone for its step, by
     * onCreate or returnUserModify.
     */
    @BindView(R.id.basic_data_ll_nickname)
    LinearLayout llNickname;

    @BindView(R.id.basic_data_edt_nickname)
    EditText edtNickname;

    @BindView(R.id.basic_data_ll_head)
    LinearLayout llHead;

    @BindView(R.id.basic_data_ll_gender)
    LinearLayout llGender;

    /**
     * imgMale and imgFemale act as a radio pair: the click handler gives the chosen one the violet
     * circle and the other the white circle.
     */
    @BindView(R.id.basic_data_img_male)
    ImageView imgMale;

    @BindView(R.id.basic_data_img_female)
    ImageView imgFemale;

    @BindView(R.id.basic_data_ll_birthday)
    LinearLayout llBirthday;

    /**
     * tvYear, tvMonth and tvDay are filled only by the date picker callback with unpadded numbers;
     * showDateDialog reads them back as the initial wheel position, and the finish click joins
     * them into the birthday value.
     */
    @BindView(R.id.basic_data_tv_day)
    TextView tvDay;

    @BindView(R.id.basic_data_tv_month)
    TextView tvMonth;

    @BindView(R.id.basic_data_tv_year)
    TextView tvYear;


    @BindView(R.id.basic_data_ll_habitation)
    LinearLayout llHabitation;
    /**
     * Shows the city name from either the location lookup or AllCityActivity; the habitation step
     * refuses to submit while it is empty.
     */
    @BindView(R.id.basic_data_tv_habitation)
    TextView tvHabitation;
    /**
     * Target for the image URL returned by returnNotice, scaled to the screen size.
     */
    @BindView(R.id.basic_data_img_attest)
    RoundedImageView imgAttest;

    /**
     * Current step key, one of "nickname", "head", "gender", "birthday" or "habitation"; it also
     * goes to postUserModify as the field being modified, and returnUserModify advances it.
     */
    private String whereFrom;//从哪里进来的
    private String title;//表头
    /**
     * Value sent with postUserModify, built per step in onViewClicked: trimmed nickname, headImage
     * URL, "1"/"2" for gender, "year-month-day", or a city id.
     */
    private String content;//提交的内容
    private BasicDataPresenter mPresenter;
    private NoFunctionPresenter nPresenter;
    private CustomDialog selDialog;
    /**
     * Restricts the album picker to images.
     */
    private final int chooseMode = PictureMimeType.ofImage();

    private PictureParameterStyle mPictureParameterStyle;//主题相关
    private PictureWindowAnimationStyle mWindowAnimationStyle;//动画
    private PictureCropParameterStyle mCropParameterStyle;
    private int themeId;
    private boolean isWeChatStyle = false;//是否是微信样式
    /**
     * Uploaded head image URL, set only by a successful returnPhoto and posted as content at the
     * head step.
     */
    private String headImage;
    /**
     * Holds the localized R.string.male or R.string.female text, not a code; the finish click
     * compares it with those same strings to pick "1" or "2".
     */
    private String gender;
    private Intent intent;
    /**
     * City name chosen in AllCityActivity; returnGetCity passes it back as the "city" extra when
     * it reopens that list.
     */
    private String habitation;
    /**
     * City id from AllCityActivity; -1 means nothing was picked from the list, so the finish click
     * falls back to the id found by location.
     */
    private int  habitationId=-1;
    /**
     * City id from returnGetCity, used for habitation only when habitationId is still -1.
     */
    private String id;
    /**
     * Guards the continuous location stream so only the first fix with non-zero coordinates
     * triggers postGetCity and its loading dialog.
     */
    private boolean isFirst = true;//是否第一次进来
    /**
     * Created or replaced in initLocation and released in onDestroy; non-null means a location
     * client may still be delivering fixes.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    public MyLocationListener mLocationListener;
    private static final String TAG = "BasicDataActivity";
    /**
     * imei and oaid start empty and are filled by testMultiChannelPackaging and onIdsValid; both
     * are sent with every postUserModify.
     */
    private String imei = "";
    private String oaid = "";//OAID
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set and ButterKnife bound before any ll* section or
        // text view is touched below.
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_basic_data);
        ButterKnife.bind(this);
        // Runs first so imei is already set, and the OAID request already started, before the user
        // can submit anything.
        testMultiChannelPackaging(this);        //获取渠道号与IMEI
        // Builds the PictureSelector styles that chooseFromAlbum and startOpenCamera pass along,
        // so it must run before either can be opened.
        initPictureSelector(savedInstanceState);//相册选择器
        // The back arrow only shows the "complete your information" toast and never closes the
        // screen.
        getIvBack().setOnClickListener(v -> {
            showToast(getResources().getString(R.string.please_complete_personal_information));
        });
        getTvPlusRight().setText(getResources().getString(R.string.exit));
        getTvPlusRight().setTextColor(ContextCompat.getColor(this, R.color.color1Primary));
        // The right title text becomes the only explicit way out, through LogoutUtils.exit.
        getTvPlusRight().setOnClickListener(v -> {new LogoutUtils(this).exit();});
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarAlpha(0.0f).init();
        mPresenter = new BasicDataPresenter(this);
        nPresenter = new NoFunctionPresenter(this);
        // Three fallbacks (no intent, no extras, empty "whereFrom") all start at the nickname
        // step. A non-empty key outside the five handled values makes no section visible here and
        // leaves title null.
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                if (!TextUtils.isEmpty(getIntent().getExtras().getString("whereFrom"))) {
                    whereFrom = getIntent().getExtras().getString("whereFrom");
                    if (TextUtils.equals(whereFrom, "nickname")) {
                        title = getResources().getString(R.string.nickname);
                        llNickname.setVisibility(View.VISIBLE);
                    } else if (TextUtils.equals(whereFrom, "head")) {
                        title = getResources().getString(R.string.user_head);
                        llHead.setVisibility(View.VISIBLE);
                    } else if (TextUtils.equals(whereFrom, "gender")) {
                        title = getResources().getString(R.string.gender);
                        llGender.setVisibility(View.VISIBLE);
                    } else if (TextUtils.equals(whereFrom, "birthday")) {
                        title = getResources().getString(R.string.birthday);
                        llBirthday.setVisibility(View.VISIBLE);
                        // The birthday step opens the picker at once instead of waiting for a tap
                        // on the section.
                        showDateDialog();
                    } else if (TextUtils.equals(whereFrom, "habitation")) {
                        // Privacy consent is recorded before showExplainDialog, because that call
                        // may go straight to initLocation and construct an AMapLocationClient.
                        initLocationPrivacyCompliance(); //高德地图隐私合规授权
                        showExplainDialog();
                        title = getResources().getString(R.string.habitation);
                        llHabitation.setVisibility(View.VISIBLE);

                    }
                } else {
                    whereFrom = "nickname";
                    title = getResources().getString(R.string.nickname);
                    llNickname.setVisibility(View.VISIBLE);
                }
            } else {
                whereFrom = "nickname";
                title = getResources().getString(R.string.nickname);
                llNickname.setVisibility(View.VISIBLE);
            }
        } else {
            whereFrom = "nickname";
            title = getResources().getString(R.string.nickname);
            llNickname.setVisibility(View.VISIBLE);
        }
        setTvTitle(title);

        // The notice key differs from whereFrom for two steps: "gender" is sent as "sex" and
        // "habitation" as "location"; other steps send whereFrom unchanged. returnUserModify
        // repeats this mapping.
        if (TextUtils.equals(whereFrom, "gender")) {
            nPresenter.postNotice("sex");
        } else if (TextUtils.equals(whereFrom, "habitation")) {
            nPresenter.postNotice("location");
          } else {
            nPresenter.postNotice(whereFrom);
        }
    }

    /**
     * 申请地理位置的权限
     */
    public void showExplainDialog() {
        // With the permission already granted, location starts at once. Otherwise the explanation
        // dialog comes first, and only its confirm button goes on to the system request.
        if (!PermissionManager.isGranted("MDroidS.permission-group.LOCATION")) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.location_permissions_explain))
                    .setPositiveButton(getResources().getString(R.string.confirm), (dlg, which) -> {
                        dlg.cancel();
                        checkPermission();
                    }).setNegativeButton(getResources().getString(R.string.cancel), (dlg, which) -> {
                        dlg.cancel();
                        // Cancelling stores the flag through SpUtils.saveIsLocation and starts no
                        // location, so the city must then be chosen with the change button.
                        SpUtils.saveIsLocation(this, true);
                    }).create();

            // Skips showing the dialog once the activity is finishing.
            if (!isFinishing() && dialog != null) {
                dialog.show();
            }
        } else {
            initLocation();
        }
    }

    /**
     * 定位权限
     */
    private void checkPermission() {
        // Both outcomes start location. A denial also stores the same SpUtils flag as cancelling
        // the explanation dialog, and the listener then reacts only to a usable fix or error code
        // 12.
        PermissionManager.permission(this, new PermissionManager.OnPermissionGrantCallback() {
            @Override
            public void onGranted() {
                LogUtils.e("onGranted");
                initLocation();
            }

            @Override
            public void onDenied() {
                LogUtils.e("onDenied");
                SpUtils.saveIsLocation(BasicDataActivity.this, true);
                initLocation();
            }
        }, "MDroidS.permission-group.LOCATION");
    }

    /**
     * 隐私合规授权
     */
    private void initLocationPrivacyCompliance() {
        // Both calls report the privacy dialog as shown and agreed; AMap needs this consent state
        // before a location client is created.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
    }
    /**
     * 定位连续定位
     */
    public void initLocation() {
        try {
            // An earlier client is stopped and released first, because showExplainDialog can run
            // again from returnUserModify, and otherwise two clients would stream fixes to the
            // listener.
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
            }
            mLocationClient = new AMapLocationClient(getApplicationContext());
            mLocationListener = new BasicDataActivity.MyLocationListener();
            mLocationClient.setLocationListener(mLocationListener);
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为Hight_Accuracy高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //GPS 优先
            mLocationOption.setGpsFirst(true);
            //设置网络请求超时时间
            mLocationOption.setHttpTimeOut(30000);
            //设置定位间隔
            mLocationOption.setInterval(100000);
            //设置返回地址信息
            mLocationOption.setNeedAddress(true);
            //连续定位
            mLocationOption.setOnceLocation(false);
            //设置强制刷新WIFI
            mLocationOption.setWifiActiveScan(true);
            //设置允许模拟位置
            mLocationOption.setMockEnable(true);
            // Any exception from client creation or setup is only printed, so no fixes arrive and
            // the user has to pick a city by hand.
            if (null != mLocationClient) {
                mLocationClient.setLocationOption(mLocationOption);
                //先停止再重新开始定位
                mLocationClient.stopLocation();
                mLocationClient.startLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @OnClick({R.id.basic_data_tv_into,
            R.id.basic_data_cimg_head,
            R.id.basic_data_img_male,
            R.id.basic_data_ll_male,
            R.id.basic_data_img_female,
            R.id.basic_data_ll_female,
            R.id.basic_data_ll_birthday,
            R.id.basic_data_tv_change,
    })
    public void onViewClicked(View view) {
        // Every id in the annotation comes here. Only basic_data_tv_into submits; the others
        // change local selection state or open a picker.
        switch (view.getId()) {
            case R.id.basic_data_tv_into://完成
                if (TextUtils.equals(whereFrom, "nickname")) {//昵称
                    // An empty nickname shows the field's own hint as the toast text and stops
                    // before any request.
                    if (TextUtils.isEmpty(edtNickname.getText().toString().trim())) {
                        showToast(edtNickname.getHint().toString());
                        return;
                    } else {
                        content = edtNickname.getText().toString().trim();
                    }
                } else if (TextUtils.equals(whereFrom, "head")) {//头像
                    // headImage is set only after a successful upload in returnPhoto.
                    content = headImage;
                } else if (TextUtils.equals(whereFrom, "gender")) {//选择性别
                    if (TextUtils.isEmpty(gender)) {
                        showToast(getResources().getString(R.string.please_select_gender));
                        return;
                    } else {
                        // Matching is done on the localized label strings because gender stores
                        // the label itself; female becomes "2" and male becomes "1".
                        if (TextUtils.equals(gender, getResources().getString(R.string.female))) {
                            content = "2";
                        } else if (TextUtils.equals(gender, getResources().getString(R.string.male))) {
                            content = "1";
                        }
                    }
                } else if (TextUtils.equals(whereFrom, "birthday")) {//年月日
                    if (TextUtils.isEmpty(tvYear.getText().toString())
                            || TextUtils.isEmpty(tvMonth.getText().toString())
                            || TextUtils.isEmpty(tvDay.getText().toString())) {
                        showToast(getResources().getString(R.string.please_select_year_month_and_day));
                        return;
                    } else {
                        // Values are unpadded because the picker writes String.valueOf(int); for
                        // example year 1990, month 3, day 7 gives "1990-3-7".
                        content = tvYear.getText().toString() + "-" + tvMonth.getText().toString() + "-" + tvDay.getText().toString();
                    }


                }
                else if (TextUtils.equals(whereFrom, "habitation")) {
                    if (TextUtils.isEmpty(tvHabitation.getText().toString())) {
                        showToast(getResources().getString(R.string.please_select_your_habitation));
                        return;
                    } else {
                        // Priority is the list pick, then the id from location, then the raw -1.
                        // For example, habitationId -1 with id "" sends "-1".
                        if (habitationId != -1) {
                            content = habitationId + "";
                        } else if (!TextUtils.isEmpty(id)) {
                            content = id;
                        } else {
                            content = habitationId + "";
                        }

                    }
                }
                System.out.println("=========定位或更换后的所在地id=============" + content);
                // Nothing is sent, and no loading dialog appears, unless the stored login record
                // has data; the local id here is the user id, not the city id field.
                if (SpUtils.getLoginRecordLandBean(this) != null
                        && SpUtils.getLoginRecordLandBean(this).getData() != null) {
                    String token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
                    int id = SpUtils.getLoginRecordLandBean(this).getData().getId();
                    showLoadingDialog();
                    // The response arrives in returnUserModify, which closes the loading dialog
                    // opened just above.
                    mPresenter.postUserModify(token, id, whereFrom, content,imei,oaid);

                }
                break;
            case R.id.basic_data_cimg_head:
                showPopPicture();//选择头像方式
                break;
            case R.id.basic_data_img_male:
            case R.id.basic_data_ll_male:
                gender = getResources().getString(R.string.male);
                imgFemale.setImageDrawable(getResources().getDrawable(R.drawable.bg_white_circle));
                imgMale.setImageDrawable(getResources().getDrawable(R.drawable.bg_circle_violet));
                break;
            case R.id.basic_data_img_female:
            case R.id.basic_data_ll_female:
                gender = getResources().getString(R.string.female);
                imgFemale.setImageDrawable(getResources().getDrawable(R.drawable.bg_circle_violet));
                imgMale.setImageDrawable(getResources().getDrawable(R.drawable.bg_white_circle));
                break;
            case R.id.basic_data_ll_birthday:
                showDateDialog();
                break;
            // Every "市" character is removed from the shown name before it is handed to
            // AllCityActivity as the "city" extra; for example "杭州市" becomes "杭州".
            case R.id.basic_data_tv_change:
                String city = tvHabitation.getText().toString();
                if (!TextUtils.isEmpty(city) && city.contains("市")) {
                    city = city.replace("市", "");

                }
                intent = new Intent(this, AllCityActivity.class);
                intent.putExtra("city", city);
                // The choice comes back in onActivityResult under request code 1021.
                startActivityForResult(intent, 1021);
                break;
            default:
                break;
        }
    }







    @Override
    protected void onActivityResult(int requestCode, int resultCode,@Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1021 is the city list. Only result code 11002 with data is applied, so backing
        // out of the list keeps the previous city.
        if (requestCode == 1021)//所在地
        {
            if (resultCode == 11002) {

                if (data != null) {
                    // The name is kept in habitation and the id in habitationId; a set id takes
                    // priority over the location id at submit time.
                    habitation = data.getExtras().getString("selectCity");
                    habitationId = data.getExtras().getInt("id");
                    tvHabitation.setText(habitation);
                }

            }
        } else {

            // 图片、视频、音频选择结果回调
            List<LocalMedia> selectList = null;
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    // Album and camera both use request 188, so a single branch handles either
                    // result.
                    case 188:
                        selectList = PictureSelector.obtainMultipleResult(data);
                        // 例如 LocalMedia 里面返回三种path
                        // 1.media.getPath(); 为原图path
                        // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                        // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                        if (selectList.size() != 0) {
                            // Only the first selected item is used. A compressed copy is sent as
                            // is; otherwise the file path (the Android Q path when the path is a
                            // content URI) is passed through CompressImageUtils.radioImage before
                            // upload.
                            if (!TextUtils.isEmpty(selectList.get(0).getPath())) {
                                MultipartBody.Part imageOfPart = prepareFilePartForCall("image", selectList.get(0).isCompressed() ? new File(selectList.get(0).getCompressPath()) :
                                        CompressImageUtils.radioImage(new File(PictureMimeType.isContent(selectList.get(0).getPath()) ? selectList.get(0).getAndroidQToPath() : selectList.get(0).getPath())));
                                // returnPhoto closes this dialog and stores the resulting URL.
                                showLoadingDialog();
                                mPresenter.postPhoto(imageOfPart);
                            }
                            Log.i(TAG, "是否压缩:" + (selectList.get(0).isCompressed()));
                            Log.i(TAG, "压缩:" + selectList.get(0).getCompressPath());
                            Log.i(TAG, "原图:" + selectList.get(0).getPath());
                            Log.i(TAG, "是否裁剪:" + (selectList.get(0).isCut()));
                            Log.i(TAG, "裁剪:" + selectList.get(0).getCutPath());
                            Log.i(TAG, "是否开启原图:" + (selectList.get(0).isOriginal()));
                            Log.i(TAG, "原图路径:" + selectList.get(0).getOriginalPath());
                            Log.i(TAG, "Android Q 特有Path:" + selectList.get(0).getAndroidQToPath());
                            Log.i(TAG, "Size: " + selectList.get(0).getSize());
                        }


                        break;
                }
            }

        }

    }

    //选择年月日
    public void showDateDialog() {
        // 1985-01-01 is the initial wheel position unless all three date fields already hold
        // values from an earlier pick.
        int year = 1985;
        int month = 1;
        int day = 1;

        String birthday_year = tvYear.getText().toString();
        String birthday_month = tvMonth.getText().toString();
        String birthday_day = tvDay.getText().toString();


        if (!TextUtils.isEmpty(birthday_year) && !TextUtils.isEmpty(birthday_month) && !TextUtils.isEmpty(birthday_day)) {
            // Parsing is safe in practice because the three views are written only with integers
            // by onDatePicked.
            year = Integer.valueOf(birthday_year);
            month = Integer.valueOf(birthday_month);
            day = Integer.valueOf(birthday_day);

        }
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        // The range spans 118 down to 18 years before the current year from DateUtils.getYear():
        // with year Y it runs from Y-118-01-01 to Y-18-12-31.
        DateEntity endValue = DateEntity.target(DateUtils.getYear() - 18, 12, 31);
        DateEntity startValue = DateEntity.target(DateUtils.getYear() - 118, 1, 1);
        // The initial date is passed together with the range so the wheels open on the previous
        // pick or the default.
        wheelLayout.setRange(startValue, endValue, DateEntity.target(year, month, day));

        wheelLayout.setResetWhenLinkage(true);
        wheelLayout.setIndicatorEnabled(true);
        wheelLayout.setIndicatorColor(ContextCompat.getColor(this, R.color.c_F2F2F2));
        wheelLayout.setIndicatorSize(SmartUtil.dp2px(1));
        wheelLayout.setVisibleItemCount(6);
        wheelLayout.setSelectedTextColor(ContextCompat.getColor(this, R.color.c_333333));
        wheelLayout.setTextColor(ContextCompat.getColor(this, R.color.c_222222));
        wheelLayout.setCyclicEnabled(true);
        wheelLayout.setCurvedEnabled(true);

        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // Writing the three views is the only effect of a pick; the value is sent later,
                // by the finish click.
                tvYear.setText(String.valueOf(year));
                tvMonth.setText(String.valueOf(month));
                tvDay.setText(String.valueOf(day));
            }
        });
        picker.show();
        // The cancel and OK text colors are set after show().
        picker.getCancelView().setTextColor(Color.parseColor("#333333"));
        picker.getOkView().setTextColor(Color.parseColor("#333333"));

    }

    private void showPopPicture() {
        // The dialog offers camera, album or cancel, and each button dismisses it before doing
        // anything else.
        selDialog = new CustomDialog(this, R.layout.pop_sel_pic_way, ViewGroup.LayoutParams.WRAP_CONTENT);
        selDialog.setCanceledOnTouchOutside(true);
        selDialog.show();
        TextView tvSelCameraTv = (TextView) selDialog.findViewById(R.id.tv_camera);
        TextView tvSelAlbumTv = (TextView) selDialog.findViewById(R.id.tv_album);
        TextView tvPhotoCancelTv = (TextView) selDialog.findViewById(R.id.tv_cancel);
        tvSelCameraTv.setText(getResources().getString(R.string.take_pictures));
        tvSelAlbumTv.setText(getResources().getString(R.string.select_from_album));
        tvSelCameraTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selDialog.dismiss();
                startOpenCamera();
            }
        });
        tvSelAlbumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selDialog.dismiss();
                chooseFromAlbum();
            }
        });

        tvPhotoCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selDialog.dismiss();
            }
        });

    }

    /**
     * 从相册中获取Image类型
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void chooseFromAlbum() {
        // Single selection with the camera tile off. No compress option is set here, so album
        // images usually reach onActivityResult uncompressed and get resized by
        // CompressImageUtils.
        PictureSelector.create(this)
                //仅图片
                .openGallery(chooseMode)
                //图片加载引擎
                .loadImageEngine(GlideEngine.createGlideEngine())
                //主题样式设置
                .theme(themeId)
                //true 为微信样式，false 为九宫格样式
                .isWeChatStyle(isWeChatStyle)
                //设置语言
                .setLanguage(-1)
                .setPictureStyle(mPictureParameterStyle)
                .setPictureCropStyle(mCropParameterStyle)
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)
                .isWithVideoImage(false)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                //设置相册Activity方向
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                //单选或是多选
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(false)
                //动画效果
                .isZoomAnim(true)
                //是否开启同步或者异步加载
                .synOrAsy(true)
                .isGif(true)
                .minimumCompressSize(100)
                .forResult(188);

    }

    /**
     * 打开相机
     */
    private void startOpenCamera() {
        // The camera result is PNG and compressed at quality 60, so onActivityResult normally
        // takes the compressed-path branch.
        PictureSelector.create(this)
                //camera是拍照
                .openCamera(PictureMimeType.ofImage())
                //主题
                .theme(themeId)
                //图片加载引擎
                .loadImageEngine(GlideEngine.createGlideEngine())
                //设置外部预览样式
                .setPictureStyle(mPictureParameterStyle)
                //设置外部预览裁剪样式
                .setPictureCropStyle(mCropParameterStyle)
                //动画
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)
                //格式
                .imageFormat(".png")
                //单选or多选
                .selectionMode(1)
                //可以预览图片
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                //开启压缩
                .compress(true)
                //压缩质量
                .compressQuality(60)
                .isGif(true)
                //裁剪质量
                .cutOutQuality(90)
                .minimumCompressSize(100)
                //拍照回调
                .forResult(188);
    }

    /**
     * 初始化主题
     *
     * @param savedInstanceState
     */
    private void initPictureSelector(Bundle savedInstanceState) {
        // Fixes the theme id and the isWeChatStyle flag that chooseFromAlbum passes on, and
        // creates the default window animation.
        themeId = R.style.picture_WeChat_style;
        isWeChatStyle = true;
        mWindowAnimationStyle = new PictureWindowAnimationStyle();
        getWeChatStyle();
    }

    /**
     * 微信主题样式
     * 设置样式
     */
    private void getWeChatStyle() {
        // Fills the preview style field by field; chooseFromAlbum and startOpenCamera both pass
        // these style objects to PictureSelector.
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        // 相册状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册父容器背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(getContext(), R.color.app_color_black);
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 相册文件夹列表选中图标样式
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 相册右侧按钮字体默认颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 相册右侧按钮字体选中颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册右侧按钮背景样式 非选中
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // 相册右侧按钮背景样式 选中
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 选择图片样式0/9
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 相册标题背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 相册返回图标样式
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 相册底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底部预览文字色值(预览按钮可点击时的色值)
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册列表底部预览文字色值(预览按钮不可点击时的色值)
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        // 相册列表底部完成文字色值(可点击时的色值)
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册列表底部完成文字色值(不可点击色值)
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_half_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_white);
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 设置NavBar Color
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        // The crop style reuses the preview style's isChangeStatusBarFontColor so both screens
        // treat the status bar text the same way.
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(getContext(), R.color.app_color_grey),
                ContextCompat.getColor(getContext(), R.color.app_color_grey),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(getContext(), R.color.app_color_white),
                mPictureParameterStyle.isChangeStatusBarFontColor);

    }

    public MultipartBody.Part prepareFilePartForCall(String partName, File file) {
        if (file != null) {
            RequestBody requestBody = null;
            MultipartBody.Part parts = null;
            try {
                requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                parts = MultipartBody.Part.createFormData(URLEncoder.
                        encode(partName, "UTF-8"), URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return parts;
        } else {
            return null;
        }
    }

    @Override
    public void returnPhoto(SingleImageBean bean) {
        // Only code 200 stores the URL and shows it; other codes show the server message. The
        // loading dialog closes in every case, even for a null bean.
        if (bean != null) {
            if (bean.getCode() == 200) {
                headImage = bean.getData().getUrl();
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.image_touxiang)
                        .error(R.mipmap.image_touxiang);

                Glide.with(this)
                        .applyDefaultRequestOptions(options)
                        .load(headImage)
                        .into(cImgHead);

            } else {//不成功，继续显示
                showToast(bean.getMsg());
            }
        }
        closeLoadingDialog();
    }
    @Override
    public void returnUserModify(PersonalBean bean) {
        // The returned profile drives the next step: fields are checked in the order nickname,
        // head, gender, birthday, habitation, and the screen stops at the first empty one. For
        // example, nickname and head set with gender empty ends on the gender section.
        if (bean != null) {
            if (bean.getCode() == 200) {
                //页面跳转
                String birthday = bean.getData().getBirthday();//生日
                String nickname = bean.getData().getNickname();//昵称
                bean.getData().getId();
                String gender = bean.getData().getGender();//性别
                String habitation = bean.getData().getHabitation();//居住地址
                String head = bean.getData().getHead();//头像

                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.image_touxiang)
                        .placeholder(R.mipmap.image_touxiang);
                Glide.with(this)
                        .applyDefaultRequestOptions(options)
                        .load(head)
                        .into(cImgHead);

                edtNickname.setText(nickname);
                tvHabitation.setText(habitation);
                // With an empty nickname, whereFrom and the visible section stay as they were, and
                // the title is not reset.
                if (!TextUtils.isEmpty(nickname)) {//昵称逻辑
                    //跳转到下个页面
                    whereFrom = "head";
                    title = getResources().getString(R.string.user_head);
                    llNickname.setVisibility(View.GONE);
                    llHead.setVisibility(View.VISIBLE);
                    llGender.setVisibility(View.GONE);
                    llBirthday.setVisibility(View.GONE);
                    llHabitation.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(head)) {//头像逻辑
                        //跳转到下个页面
                        whereFrom = "gender";
                        title = getResources().getString(R.string.gender);
                        llNickname.setVisibility(View.GONE);
                        llHead.setVisibility(View.GONE);
                        llGender.setVisibility(View.VISIBLE);
                        llBirthday.setVisibility(View.GONE);
                        llHabitation.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(gender)) {//性别逻辑
                            //跳转到下个页面
                            whereFrom = "birthday";
                            title = getResources().getString(R.string.birthday);
                            llNickname.setVisibility(View.GONE);
                            llHead.setVisibility(View.GONE);
                            llGender.setVisibility(View.GONE);
                            llBirthday.setVisibility(View.VISIBLE);
                            llHabitation.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(birthday)) {//生日逻辑
                                //跳转到下个页面
                                whereFrom = "habitation";
                                title = getResources().getString(R.string.habitation);
                                llNickname.setVisibility(View.GONE);
                                llHead.setVisibility(View.GONE);
                                llGender.setVisibility(View.GONE);
                                llBirthday.setVisibility(View.GONE);
                                llHabitation.setVisibility(View.VISIBLE);
                                // When every field is filled, nickname, head and gender are copied
                                // into the stored login record and saved. MIMC login then starts,
                                // MainActivity opens and this screen finishes.
                                if (!TextUtils.isEmpty(habitation)) {//居住地址逻辑
                                    if (SpUtils.getLoginRecordLandBean(this) != null) {
                                        LoginBean loginBean = SpUtils.getLoginRecordLandBean(this);
                                        if (SpUtils.getLoginRecordLandBean(this).getData() != null) {
                                            LoginBean.DataBean data = SpUtils.getLoginRecordLandBean(this).getData();
                                            data.setNickname(nickname);
                                            data.setHead(head);
                                            data.setGender(gender);
                                            loginBean.setData(data);
                                        }
                                        SpUtils.saveLoginRecordLand(this, loginBean);

                                    }
                                    createMiMcAccount(this);
                                    intent = new Intent(this, MainActivity.class);
                                    startActivity(intent);
                                    finish();


                                } else {//显示居住地址
                                    // An empty habitation starts the permission/location flow
                                    // again; initLocation replaces any earlier client.
                                    showExplainDialog();

                                }


                            } else {//显示年月日
                               // An empty birthday opens the picker at once, as onCreate does for
                               // the birthday step.
                               showDateDialog();
                            }

                        }

                    }

                    // The title is updated only here, inside the non-empty-nickname branch, after
                    // the nested checks have fixed the step.
                    setTvTitle(title);

                }

                // Each successful response asks for the notice of the step now showing, with the
                // same key mapping as onCreate.
                if (TextUtils.equals(whereFrom, "gender")) {
                    nPresenter.postNotice("sex");
                } else if (TextUtils.equals(whereFrom, "habitation")) {
                    nPresenter.postNotice("location");
                } else {
                    nPresenter.postNotice(whereFrom);
                }
            } else if (bean.getCode() == 205) {

                whereFrom = "gender";
                title = getResources().getString(R.string.gender);
                llNickname.setVisibility(View.GONE);
                llHead.setVisibility(View.GONE);
                llGender.setVisibility(View.VISIBLE);
                llBirthday.setVisibility(View.GONE);
                llHabitation.setVisibility(View.GONE);
                setTvTitle(title);
            }

        }
        closeLoadingDialog();
    }

    /**
     * Builds a MIMC user from the stored username through UserManager. Single sign-on is enabled
     * and login called only when that user is not already online; without a stored username
     * nothing happens.
     */
    public void createMiMcAccount(Context context) {
        if (SpUtils.getLoginRecordLandBean(context) != null) {
            LoginBean.DataBean data = SpUtils.getLoginRecordLandBean(context).getData();
            if (data != null) {
                String account = data.getUsername();
                if (!TextUtils.isEmpty(account)) {
                    MIMCUser mimcUser = UserManager.getInstance().newMIMCUser(account);
                    if (!mimcUser.isOnline()) {
                        mimcUser.enableSSO(true);
                        mimcUser.login();
                    }
                }
            }
        }
    }

    @Override
    public void returnBasicData(ImperfectBean bean) {
        // Only non-200 responses show a message; the loading dialog closes either way.
        if (bean != null && bean.getCode() != 200) {
            showToast(bean.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnGetCity(SingleImageBean bean) {
        // On success, the located city name is shown and its id kept in id. If the name or the id
        // is empty, the city list opens so the user can choose.
        if (bean != null && bean.getCode() == 200) {
            SingleImageBean.DataBean data = bean.getData();
            String city = data.getCity();
            id = data.getId();
            tvHabitation.setText(city);

            if(TextUtils.isEmpty(id) || TextUtils.isEmpty(city)) {
                intent = new Intent(BasicDataActivity.this, AllCityActivity.class);
                intent.putExtra("city", habitation);
                startActivityForResult(intent, 1021);
            }

        } else {
            if (bean != null) {
                showToast(bean.getMsg());
            }

            // Failure, including a null bean, falls back to the manual city list after showing any
            // server message.
            intent = new Intent(BasicDataActivity.this, AllCityActivity.class);
            intent.putExtra("city", habitation);
            startActivityForResult(intent, 1021);
        }
        closeLoadingDialog();
    }

    @Override
    public void returnNotice(NoFunctionBean bean) {
        if (bean != null) {
            if (bean.getCode() == 200) {
                // The returned val is loaded as an image URL, bounded to the screen size with
                // fitCenter and no animation, with a default image on load error.
                String val = bean.getData().getVal();
                int screenWidth = ScreenUtils.getScreenWidth();
                int screenHeight = ScreenUtils.getScreenHeight();
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.default_long_image)
                        .placeholder(R.mipmap.default_long_image)
                        .dontAnimate()
                        .override(screenWidth, screenHeight)
                        .fitCenter();

                Glide.with(this)
                        .applyDefaultRequestOptions(options)
                        .load(val)
                        .into(imgAttest);
            } else {
                showToast(bean.getMsg());
            }

        }

    }

    @Override
    public void onIdsValid(String oaid) {
        // The write is posted to the UI thread so oaid changes on the same thread as the finish
        // click that sends it; null or empty becomes "".
        runOnUiThread(() -> {
            this.oaid = oaid;
            if (TextUtils.isEmpty(this.oaid)) {
                this.oaid = "";
            }
            LogUtils.i("====OAID=====" + this.oaid);
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Together with the back-arrow handler in onCreate, this leaves only the exit text or
            // a completed profile as ways off the screen.
            case KeyEvent.KEYCODE_BACK:
                showToast(getResources().getString(R.string.please_complete_personal_information));
                return true;
        }
        // Only Back is consumed here. Other keys reach the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stops the continuous fixes and drops the client so the listener no longer calls back
        // into a destroyed activity.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    /**
     * 定位监听
     */
    public class MyLocationListener implements AMapLocationListener {
        /**
         * Receives every continuous fix. Most values read below are only logged; only the
         * coordinates, the error code and the error info affect behavior.
         */
        @SuppressLint("LongLogTag")
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            int locationType = aMapLocation.getLocationType();
            //获取纬度
            double latitude = aMapLocation.getLatitude();
            //获取经度
            double longitude = aMapLocation.getLongitude();
            //获取精度信息
            float accuracy = aMapLocation.getAccuracy();
            //地址
            String address = aMapLocation.getAddress();
            //国家信息
            String country = aMapLocation.getCountry();
            //省信息
            String province = aMapLocation.getProvince();
            //城市信息
            String city = aMapLocation.getCity();
            //城区信息
            String district = aMapLocation.getDistrict();
            //街道信息
            String street = aMapLocation.getStreet();
            //街道门牌号信息
            String streetNum = aMapLocation.getStreetNum();
            //城市编码
            String cityCode = aMapLocation.getCityCode();
            //地区编码
            String adCode = aMapLocation.getAdCode();
            //获取当前定位点的AOI信息
            String aoiName = aMapLocation.getAoiName();
            //获取当前室内定位的建筑物Id
            String buildingId = aMapLocation.getBuildingId();
            //获取当前室内定位的楼层
            String floor = aMapLocation.getFloor();
            //获取GPS的当前状态
            int gpsStatus = aMapLocation.getGpsAccuracyStatus();
            //获取定位时间
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(aMapLocation.getTime());
            df.format(date);
            // The first fix with both coordinates non-zero clears isFirst and sends postGetCity
            // with longitude first, then latitude. Fixes with a zero coordinate are skipped, and
            // only error code 12 shows the error info, and only while isFirst is still set.
            if (isFirst) {
                if (longitude != 0 && latitude != 0) {
                    isFirst = false;
                    showLoadingDialog();
                    mPresenter.postGetCity(longitude, latitude);

                } else {
                    if (aMapLocation.getErrorCode() == 12) {
                        ToastUtils.showLong(aMapLocation.getErrorInfo());
                    }
                }
            }
            // Logging runs for every fix, including those after the first lookup.
            Log.e(TAG, "纬度：" + latitude + "经度：" + longitude);
            Log.e(TAG, "地址：" + address);
            Log.e(TAG, "国家：" + country);
            Log.e(TAG, "GPS的当前状态：" + gpsStatus);
            Log.e(TAG, "当前定位点的AOI信息：" + aoiName);
            Log.e(TAG, "当前室内定位的楼层：" + floor);
            Log.e(TAG, "省：" + province);
            Log.e(TAG, "市：" + city);
            Log.e(TAG, "区：" + district);
            Log.e(TAG, "街道：" + street);
            Log.e(TAG, "错误信息：" + aMapLocation.getErrorInfo());
            Log.e(TAG, "错误码：" + aMapLocation.getErrorCode());
            Log.e(TAG, "获取当前定位结果来源：" + aMapLocation.getLocationType());
        }
    }


    //Android获取渠道号和IMEI
    public void testMultiChannelPackaging(Activity activity) {
        try {


            // The channel meta-data value is read only to be logged. A NameNotFoundException here
            // skips the rest, leaving imei empty and no OAID request.
            Bundle data = getContext().getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            String msg = data.getString("ATMAN_CHANNEL");
            LogUtils.i("APK安装来源", (msg + "========="));

            //IMEI
            imei = IMEIUtils.getDeviceId(activity);


            // This activity is passed as the AppIdsUpdater, so the id lookup reports back through
            // onIdsValid; the second argument is passed on as given.
            DemoHelper demoHelper = new DemoHelper(this, "msaoaidsec");
            demoHelper.getDeviceIds(activity);
            LogUtils.i("====IMEI=====" + imei);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


}
