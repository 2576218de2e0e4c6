/*
 * Runs the launch screen. On first launch it shows a consent dialog; once consent is stored it
 * starts several SDKs and then either plays a looping intro video with an enter button or, once
 * the intro has been seen, loads a splash ad. The ad callbacks, the enter button and onResume all
 * end in initData, which checks the network and any saved login and may ask the presenter whether
 * the profile is complete. The status string, with var for the profile step, then picks the next
 * screen in toNextActivity, and handleMain starts that screen and finishes this one. The splash
 * content appears only after the ad SDK's init callback calls doInit.
 */
package com.belvalix.bean.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.alibaba.security.biometrics.theme.ALBiometricsConfig;
import com.alibaba.security.biometrics.transition.TransitionMode;
import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.WelcomeApplication;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.CustomVideoView;
import com.belvalix.bean.contract.SplashContract;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.im.common.NetWorkUtils;
import com.belvalix.bean.im.common.UserManager;
import com.belvalix.bean.presenter.SplashPresenter;
import com.belvalix.bean.push.VIVOPushUtils;
import com.belvalix.bean.utils.Clickable;
import com.belvalix.bean.utils.DemoHelper;
import com.belvalix.bean.utils.IMEIUtils;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.OrmosiaManager;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.StorageUtils;
import com.belvalix.bean.utils.SystemInfoUtils;
import com.belvalix.bean.view.BasicDataActivity;
import com.belvalix.bean.view.GenderSelectActivity;
import com.belvalix.bean.view.PerfectInformationActivity;
import com.belvalix.bean.view.SmsLoginActivity;
import com.belvalix.bean.view.ThirdPartyLoginActivity;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.vivo.mobilead.util.VOpenLog;
import com.xiaomi.mimc.MIMCUser;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements the presenter's view callbacks, the media player listeners for the intro video, and
 * the ids callback used for the OAID upload.
 */
@SuppressLint("NonConstantResourceId")
public class VIVOSplashActivity extends BaseActivity implements SplashContract.View, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, DemoHelper.AppIdsUpdater {
    private static final String TAG = VIVOSplashActivity.class.getSimpleName();
    @BindView(R.id.splash_ad_view)
    FrameLayout mAdView;
    @BindView(R.id.splash_rl_web)
    RelativeLayout rlWeb;
    @BindView(R.id.splash_video_view)
    CustomVideoView mVideoView;
    @BindView(R.id.splash_img_into)
    ImageView imgInto;
    /**
     * Copied from the stored consent flag in onPause; when true, onResume retries navigation after
     * a skipped ad instead of restoring the video position.
     */
    private boolean isForceMain = false;
    private String status = "0"; //登录状态标志位,0:未登录;1:已登录
    /**
     * Target screen; toNextActivity overwrites it from status for each status value it recognises,
     * so it only survives for unrecognised values.
     */
    private Class<?> handleClass; //成功回调中要跳的Class
    /**
     * Set only by onAdSkip; next() then ignores the later time-over callback so navigation is not
     * started twice, and onResume uses it to retry navigation.
     */
    private boolean clicked = false;
    /**
     * -1 means nothing to restore; onPause stores the playback position and onResume seeks there
     * once, then resets it.
     */
    private int mPositionWhenPaused = -1; //VideoView要从指定位置开始播放
    /**
     * Null until initVideoView sets it, so onStart only reloads the video on the intro path.
     */
    private String videoPath; //视频路径
    private SplashPresenter mPresenter;
    /**
     * Profile step from the server: -1 means complete, and 0 to 4 are mapped by initParams to the
     * field name passed to BasicDataActivity.
     */
    private int var; //基础资料进行到哪一步
    private String imei = "";
    private String oaid = "";
    /**
     * Install channel read from the ATMAN_CHANNEL manifest meta-data; uploaded with imei and oaid
     * in onIdsValid.
     */
    private String appstore;
    /**
     * First and second 《…》 titles found in the dialog text, used as the bounds of the clickable
     * spans.
     */
    private String disclaimer;
    private String privacy;
    /**
     * Built by initPortraitParams just before loadAd, which needs it already set.
     */
    private AdParams adParams;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_hot_splash;
    }

    @Override
    protected void initView() {
        // Registering here means the clear() in handleMain also removes this activity from
        // OrmosiaManager.
        OrmosiaManager.getInstance().addActivity(this);
        ImmersionBar.with(this)
                .statusBarAlpha(0.3f)
                .init();
        mPresenter = new SplashPresenter(this);
        // The SDKs start only once consent has been stored; otherwise the dialog asks first.
        if (SpUtils.getBoolean(this)) {
            initThirdPartSdk();
        } else {
            showSecurityDialog();
        }
    }

    @Override
    protected void initAdParams() {

    }

    /**
     * The ad reports back through splashAdListener, and onAdReady shows the view it delivers
     * inside mAdView.
     */
    public void loadAd() {
        UnifiedVivoSplashAd representedSplashAd = new UnifiedVivoSplashAd(this, splashAdListener, adParams);
        representedSplashAd.loadAd();
    }

    @Override
    public void loginOut() {
    }

    /**
     * Without network it navigates at once with the current status. With a saved login holding a
     * token it defers to the presenter, whose answer arrives in returnImperfect; a missing data
     * block or an empty token falls back to status "0", the login screen.
     */
    public void initData() {
        if (!NetWorkUtils.isNetwork(VIVOSplashActivity.this)) {
            toNextActivity();
        } else {
            if (SpUtils.getLoginRecordLandBean(this) != null) {
                status = "";
                LoginBean loginBean = SpUtils.getLoginRecordLandBean(this);
                LoginBean.DataBean data = loginBean.getData();
                if (data != null) {
                    String token = data.getToken();
                    int id = data.getId();
                    if (!TextUtils.isEmpty(token)) {
                        //完整性判断
                        mPresenter.postImperfect(token, id);
                        return;
                    }
                }
                status = "0";
                toNextActivity();
            } else {
                status = "0";
                toNextActivity();
            }
        }
    }

    private void initPortraitParams() {
        AdParams.Builder adParamsBuilder = new AdParams.Builder("YOUR_VIVO_SPLASH_POSITION_ID");
        adParamsBuilder.setFetchTimeout(5);
        adParamsBuilder.setSplashOrientation(1);
        adParams = adParamsBuilder.build();
    }

    @Override
    protected void onResume() {
        // After consent, a skipped ad has set clicked, so returning to this screen retries
        // navigation; otherwise the saved video position is restored.
        if (isForceMain) {
            if (clicked) {
                initData();
            }
        } else {
            if (mPositionWhenPaused >= 0) {
                mVideoView.seekTo(mPositionWhenPaused);
                mPositionWhenPaused = -1;
            }
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        // The source is set again on every start because onPause calls stopPlayback, which
        // releases the player. Content URIs on Android Q and above go through setVideoURI.
        if (!TextUtils.isEmpty(videoPath)) {
            if (SdkVersionUtils.checkedAndroid_Q() && PictureMimeType.isContent(videoPath)) {
                mVideoView.setVideoURI(Uri.parse(videoPath));
            } else {
                mVideoView.setVideoPath(videoPath);
            }
            if (!mVideoView.isPlaying()) {
                mVideoView.start();
            }
        }
        super.onStart();
    }

    @Override
    protected void onPause() {
        mPositionWhenPaused = mVideoView.getCurrentPosition();
        mVideoView.stopPlayback();
        super.onPause();
        isForceMain = SpUtils.getBoolean(this);
    }

    /**
     * Called on ad time-over; it does nothing when onAdSkip has already navigated.
     */
    private void next() {
        if (!clicked) {
            initData();
        }
    }

    @Override
    public void returnImperfect(ImperfectBean imperfectBean) {
        // Code 200: initBasic sets status from var and toNextActivity maps it, so var -1 gives "1"
        // and MainActivity, while var 2 gives "2" and BasicDataActivity with whereFrom "gender".
        // Any other code, or a null bean, shows the message if there is one and sends the user to
        // the login screen with status "0".
        if (imperfectBean != null && imperfectBean.getCode() == 200) {
            initBasic(imperfectBean);
            toNextActivity();
        } else {
            if (imperfectBean != null) {
                showToast(imperfectBean.getMsg());
            }
            status = "0";
            toNextActivity();
        }
    }

    private void initPerfect(ImperfectBean imperfectBean) {
        boolean adopt = imperfectBean.getData().isAdopt();
        if (adopt) {
            status = "1";
            handleClass = MainActivity.class;
            //初始化通讯云账号
            initMiMcAccount();
        } else {
            handleClass = PerfectInformationActivity.class;
            status = "2";
        }
    }

    private void initRecommend(ImperfectBean imperfectBean) {
        boolean adopt = imperfectBean.getData().isAdopt();
        if (adopt) {
            status = "1";
            handleClass = MainActivity.class;
            //初始化通讯云账号
            initMiMcAccount();
        } else {
            handleClass = GenderSelectActivity.class;
            status = "2";
        }
    }

    private void initBasic(ImperfectBean imperfectBean) {
        // var -1 marks a complete profile, giving status "1" and a messaging login before leaving;
        // any other value gives status "2".
        var = imperfectBean.getData().getVar();
        if (var == -1) {
            status = "1";
            handleClass = MainActivity.class;
            //初始化通讯云账号
            initMiMcAccount();
        } else {
            handleClass = BasicDataActivity.class;
            status = "2";
        }
    }

    /****
     * 通讯云账号初始化
     */
    public void initMiMcAccount() {
        // A missing login record, a missing data block or an empty username leaves the messaging
        // account untouched.
        if (SpUtils.getLoginRecordLandBean(this) != null) {
            LoginBean loginBean = SpUtils.getLoginRecordLandBean(this);
            LoginBean.DataBean data = loginBean.getData();
            if (data != null) {
                String username = data.getUsername();
                if (!TextUtils.isEmpty(username)) {
                    initMiMcUser(username);
                }
            }
        }
    }

    /*
     * 通讯云用户创建
     */
    private void initMiMcUser(String mUserId) {
        // Reuses the user held by UserManager and creates one with this id only when none exists,
        // so an existing user keeps its earlier id. Login is attempted only while offline, with
        // single sign-on enabled first.
        MIMCUser mUser = UserManager.getInstance().getMIMCUser();
        if (mUser == null) {
            mUser = UserManager.getInstance().newMIMCUser(mUserId);
        }
        if (!mUser.isOnline()) {
            mUser.enableSSO(true);
            mUser.login();
        }
    }

    private void toNextActivity() {
        // "0" and "9" go to third-party login, "1" and "5" to MainActivity, "2" to
        // BasicDataActivity and "6" to SMS login; any other value keeps the current handleClass.
        if (TextUtils.equals(status, "0")) {
            handleClass = ThirdPartyLoginActivity.class;
        } else if (TextUtils.equals(status, "1")) {
            handleClass = MainActivity.class;
        } else if (TextUtils.equals(status, "2")) {
            handleClass = BasicDataActivity.class;
        } else if (TextUtils.equals(status, "5")) {
            handleClass = MainActivity.class;
        } else if (TextUtils.equals(status, "6")) {
            handleClass = SmsLoginActivity.class;
        } else if (TextUtils.equals(status, "9")) {
            handleClass = ThirdPartyLoginActivity.class;
        }
        handleMain(handleClass);
    }

    /**
     * 页面跳转
     */
    public void handleMain(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // The extras depend on status: "7" and "8" pass whereFrom "1", and "2" passes the field
        // name for var, so var 4 gives "habitation".
        if (TextUtils.equals(status, "7") || TextUtils.equals(status, "8")) {
            intent.putExtra("whereFrom", "1");
        } else if (TextUtils.equals(status, "9") || TextUtils.equals(status, "0")) {
            handleClass = ThirdPartyLoginActivity.class;
        } else if (TextUtils.equals(status, "2")) {
            //如果是跳到基础资料页，需要传递未填写的资料项参数
            intent.putExtra("whereFrom", initParams(var));
        }
        startActivity(intent);
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_stay_orig);
        // Clears the activity stack kept by OrmosiaManager, which includes this activity, before
        // finishing.
        OrmosiaManager.getInstance().clear();
        finish();
    }

    @Override
    public void returnOaIdUpload(BaseBean baseBean) {
    }

    @Override
    public void showLoadingDialog() {
        LoadingDialog.showDialogForLoading(this);
    }

    @Override
    public void closeLoadingDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    private CustomDialog mSecurityDialog;

    public void showSecurityDialog() {
        // Dialog width is three quarters of the screen, with the division done first: a width of
        // 1080 gives 270 × 3 = 810 px, and 1083 also gives 810.
        int padding = ScreenUtils.getScreenWidth() / 4 * 3;
        mSecurityDialog = new CustomDialog(this, R.layout.dialog_security, padding, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvCancelDialog = mSecurityDialog.findViewById(R.id.dialog_security_tv_cancel);
        TextView tvAgreeDialog = mSecurityDialog.findViewById(R.id.dialog_security_tv_agree);
        TextView tvPrivacy = mSecurityDialog.findViewById(R.id.dialog_security_tv_user_privacy_policy_summary);
        initText(tvPrivacy.getText().toString(), tvPrivacy);
        // Back presses and outside taps cannot dismiss it; only Agree closes it.
        mSecurityDialog.setCancelable(false);
        // Agree stores consent so later launches skip the dialog, grants collection auth, and sets
        // status "9" so an offline launch still routes to third-party login.
        tvAgreeDialog.setOnClickListener(view -> {
            mSecurityDialog.dismiss();
            SpUtils.saveBoolean(this, true);
            status = "9";
            JCollectionAuth.setAuth(this, true);
            initThirdPartSdk();
        });
        // Cancel only revokes collection auth and shows a tip; the dialog stays open.
        tvCancelDialog.setOnClickListener(view -> {
            JCollectionAuth.setAuth(this, false);
            showTip(getResources().getString(R.string.you_need_to_obtain_your_consent_before_you_can_continue_to_use_the_app));
        });
        if (!isFinishing() && !mSecurityDialog.isShowing()) {
            mSecurityDialog.show();
        }
    }

    /**
     * The parentheses in begin and end are regex groups, not literal text, so the pattern is
     * ((《(.*?)》)) and group(1) is the whole title including its brackets. For "read 《A》 and 《B》"
     * it returns "《A》" and "《B》", and the lazy .*? ends each match at the nearest 》.
     */
    private List<String> getContent(String srcText) {
        List<String> data = new ArrayList<>();
        String begin = "((《";
        String end = "》))";
        Pattern p = Pattern.compile(begin + "(.*?)" + end);
        Matcher m = p.matcher(srcText);
        while (m.find()) {
            data.add(m.group(1));
        }
        return data;
    }

    /**
     * The first title gets Clickable tag "1" and the second gets "2", each span covering the first
     * occurrence of its title as found by indexOf. LinkMovementMethod lets the spans receive taps,
     * and the transparent highlight hides the tap background.
     */
    private void initText(String text, TextView tv) {
        if (getContent(text).size() > 0) {
            disclaimer = getContent(text).get(0);
        }
        if (getContent(text).size() > 1) {
            privacy = getContent(text).get(1);
        }
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new Clickable(this, "1"), text.indexOf(disclaimer), text.indexOf(disclaimer) + disclaimer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new Clickable(this, "2"), text.indexOf(privacy), text.indexOf(privacy) + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(spannableString);
        tv.setHighlightColor(Color.TRANSPARENT);
    }

    public void doInit() {
        // The enter button saves the guided flag, so later launches load a splash ad and skip the
        // intro video.
        if (SpUtils.isGuided(this)) {
            rlWeb.setVisibility(View.GONE);
            mAdView.setVisibility(View.GONE);
            initPortraitParams();
            loadAd();
        } else {
            mAdView.setVisibility(View.GONE);
            initVideoView();
        }
    }

    private void initVideoView() {
        // The loading dialog stays until onPrepared or onError closes it, and the black background
        // covers the view until the first frame renders.
        showLoadingDialog();
        rlWeb.setVisibility(View.VISIBLE);
        mVideoView.WIDTH = ScreenUtils.getScreenWidth();
        mVideoView.HEIGHT = ScreenUtils.getScreenHeight();
        videoPath = "android.resource://" + getPackageName() + "/2131689472";
        mVideoView.setBackgroundColor(Color.BLACK);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnErrorListener(this);
        if (SdkVersionUtils.checkedAndroid_Q() && PictureMimeType.isContent(videoPath)) {
            mVideoView.setVideoURI(Uri.parse(videoPath));
        } else {
            mVideoView.setVideoPath(videoPath);
        }
        mVideoView.requestFocus();
        mVideoView.start();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed so it does not outlive this activity's window.
        mVideoView = null;
        super.onDestroy();
        if (mSecurityDialog != null) {
            mSecurityDialog.dismiss();
        }
    }

    /**
     * Called from initView when consent is stored, or from the Agree button. The ad SDK's init
     * callback goes on to doInit, so splash content appears only after that callback.
     */
    public void initThirdPartSdk() {
        //初始化实人认证
        initRealIdentityTrigger();
        VIVOPushUtils.getInstance(getApplicationContext()).initVIVOPush();
        initJVerification();
        initVIVOAdSdk();
        //测试多渠道打包
        testMultiChannelPackaging(this);
    }

    //初始化极光一键登录
    private void initJVerification() {
        JVerificationInterface.setDebugMode(true);
        JVerificationInterface.init(this);
    }

    private void initRealIdentityTrigger() {
        CloudRealIdentityTrigger.initialize(WelcomeApplication.getInstances(), buildALBiometricsConfig());
    }

    /**
     * 构造ALBiometricsConfig
     */
    private ALBiometricsConfig buildALBiometricsConfig() {
        ALBiometricsConfig.Builder builder = new ALBiometricsConfig.Builder();
        builder.setNeedSound(false);
        builder.setTransitionMode(TransitionMode.BOTTOM);
        return builder.build();
    }


    /**
     * onAdFailed and onAdSkip navigate at once, while onAdTimeOver goes through next(), so it does
     * nothing after a skip.
     */
    private final UnifiedVivoSplashAdListener splashAdListener = new UnifiedVivoSplashAdListener() {

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");

        }

        @Override
        public void onAdReady(View view) {
            Log.d(TAG, "onAdReady");
            // The container was hidden in doInit; the ad's view replaces any earlier child.
            mAdView.setVisibility(View.VISIBLE);
            mAdView.removeAllViews();
            mAdView.addView(view);
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed:" + vivoAdError.getMsg());
            initData();
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        @Override
        public void onAdSkip() {
            Log.d(TAG, "onAdSkip");
            // Marks the skip so the later time-over callback does not navigate again and onResume
            // can retry.
            clicked = true;
            initData();
        }

        @Override
        public void onAdTimeOver() {
            Log.d(TAG, "onAdTimeOver");
            next();
        }

    };

    private void initVIVOAdSdk() {
        VAdConfig.Builder builder = new VAdConfig.Builder();
        // The controller allows location, phone state, Wi-Fi, external writes, personalised ads,
        // the app list and IMSI, but returns null for the location and the IMEI, so the SDK gets
        // no values for those from here.
        VAdConfig vadConfig = builder.setMediaId("YOUR_VIVO_MEDIA_ID") //媒体MediaId
                .setDebug(false) //是否开启Debug模式
                .setCustomController(new VCustomController() {
                    @Override
                    public boolean isCanUseLocation() {
                        return true;
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    @Override
                    public boolean isCanPersonalRecommend() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseApplist() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseImsi() {
                        return true;
                    }

                }) //媒体自定义的个性化/隐私权限控制
                .build();
        // Both success and failure continue with doInit, so a failed init still shows the intro or
        // attempts the ad.
        VivoAdManager.getInstance().init(getApplication(), vadConfig, new VInitCallback() {

            @Override
            public void suceess() {
                VOpenLog.d(TAG, "SDKInit success" );
                doInit();
            }

            @Override
            public void failed(@NonNull VivoAdError vivoAdError) {
                VOpenLog.e(TAG, String.format("SDKInit failed: %s", vivoAdError.getMsg()));
                doInit();
            }
        });
    }

    @OnClick({R.id.splash_img_into})
    public void onViewClicked(View view) {
        // Records that the intro was seen, so the next launch shows the ad, then navigates.
        if (view.getId() == R.id.splash_img_into) {
            SpUtils.saveGuided(this, true);
            initData();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mVideoView.setVideoURI(Uri.parse(videoPath));
        mVideoView.start();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        mVideoView.stopPlayback();
        closeLoadingDialog();
        imgInto.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The enter button appears only once the video is ready or has failed.
        if (mediaPlayer != null) {
            closeLoadingDialog();
            imgInto.setVisibility(View.VISIBLE);
            mediaPlayer.setOnInfoListener((mediaPlayer1, what, extra) -> {
                // This event marks the first rendered frame, so the black cover is removed only
                // when there is video to show.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    mVideoView.setBackgroundColor(Color.TRANSPARENT);
                    return true;
                }
                return false;
            });
        }
    }

    /**
     * Maps var 0 to 4 to the field name that BasicDataActivity gets as whereFrom; any other value,
     * such as -1 or 7, yields "nickname".
     */
    public String initParams(int var) {
        String type = "nickname";
        switch (var) {
            case 0:
                type = "nickname";
                break;
            case 1:
                type = "head";
                break;
            case 2:
                type = "gender";
                break;
            case 3:
                type = "birthday";
                break;
            case 4:
                type = "habitation";
                break;
        }
        return type;
    }

    /**
     * Reads the install channel from the manifest meta-data, the device id and the brand, and asks
     * DemoHelper for device ids with this activity as the AppIdsUpdater; a missing package name is
     * only printed.
     */
    public void testMultiChannelPackaging(Activity activity) {
        StorageUtils.init(activity, null);
        //多渠道测试
        try {
            appstore = getContext().getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("ATMAN_CHANNEL");
            String brand = SystemInfoUtils.getDeviceBrand();
            imei = IMEIUtils.getDeviceId(activity);
            DemoHelper demoHelper = new DemoHelper(this, "msaoaidsec");
            demoHelper.getDeviceIds(activity);
            LogUtils.i("APK安装来源", appstore + "=========");
            LogUtils.i("====IMEI=====" + imei);
            LogUtils.i("====品牌=====" + brand);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onIdsValid(String ids) {
        // Writes oaid and calls the presenter on the UI thread. A null or empty id is stored as
        // "", and the upload's reply goes to returnOaIdUpload, which does nothing.
        runOnUiThread(() -> {
            oaid = ids;
            if (TextUtils.isEmpty(oaid)) {
                oaid = "";
            }
            LogUtils.i("====OAID=====" + oaid);
            if (mPresenter != null) {
                mPresenter.postOaIdUpload(imei, oaid, appstore);
            }
        });
    }
}
