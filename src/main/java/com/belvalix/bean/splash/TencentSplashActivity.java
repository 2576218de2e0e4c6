/*
 * Decides which screen follows app launch and shows a splash ad before going there. onCreate
 * checks the network and, from API 23, may ask once for the phone-state permission. refreshHttp
 * then reads the stored login record and identity and either picks a target itself or asks
 * SplashPresenter, whose return callbacks pick one. A chosen target is kept as a status code plus
 * handleClass, and fetchSplashAD is called. The ad callbacks end in toNextActivity, which maps
 * status to a class, and handleMain starts that class and finishes this screen. canJump, toggled
 * by onPause and onResume, holds back a jump while the screen is paused.
 */
package com.belvalix.bean.splash;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.SPUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.util.AdError;
import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.SplashContract;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.presenter.SplashPresenter;
import com.belvalix.bean.psychology.entity.PersonalDataBean;
import com.belvalix.bean.psychology.view.PersonalDataActivity;
import com.belvalix.bean.psychology.view.PsychologyCityActivity;
import com.belvalix.bean.psychology.view.TeachSettingsActivity;
import com.belvalix.bean.psychology.view.TutorActivity;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.NetWorkUtils;
import com.belvalix.bean.utils.OrmosiaManager;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.BasicDataActivity;
import com.belvalix.bean.view.SimplifyLoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the ad SDK's splash listener, whose dismissal and failure callbacks drive the exit,
 * and as the SplashContract view that receives SplashPresenter results.
 */
public class TencentSplashActivity extends Activity implements SplashADZoomOutListener, SplashContract.View {

    //开屏广告位ID
    private static final String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";

    @BindView(R.id.splash_container)
    ViewGroup container;
    /**
     * A dismissed ad leaves at once only when this is already true. onPause clears it, so a
     * dismissal while paused only sets it, and the next onResume performs the jump.
     */
    public boolean canJump = false;

    private SplashAD splashAD;
    /**
     * loadAdOnly and isFullScreen stay false in this class, so fetchSplashAD always takes the
     * fetchAndShowIn branch and onNoAD never returns early.
     */
    private boolean loadAdOnly = false;
    private boolean showingAd = false;
    private boolean isFullScreen = false;
    /**
     * Passed to the SplashAD constructor by getSplashAd; a null value would be sent as 0.
     */
    private Integer fetchDelay = 3000;
    /**
     * Minimum time, counted from fetchSplashADTime, that onNoAD keeps the splash on screen before
     * jumping.
     */
    private int minSplashTimeWhenNoAD = 2000;

    private long fetchSplashADTime = 0;
    /**
     * Bound to the main looper so that onNoAD's toast and delayed jump run on the UI thread;
     * onDestroy empties its queue.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Preference file "permission" whose key "phonePermission" records that the phone-state
     * request has already been made once.
     */
    private String checkPhonePermission;
    private SPUtils permission;

    private SplashPresenter mPresenter;
    private Intent intent;
    /**
     * Target activity; it stays SimplifyLoginActivity, set in onCreate, unless a routing step
     * replaces it.
     */
    private Class handleClass;
    /**
     * Route code read by toNextActivity and handleMain. It is null, or "" once a login record is
     * found, until a branch sets a digit; neither value matches a branch, so handleClass is used
     * unchanged.
     */
    private String status;
    /**
     * The "var" value of the imperfect response; handleMain turns it into an extra through
     * initParams when status is "2".
     */
    private int var;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tencent_splash);
        ButterKnife.bind(this);
        // Registered here and removed again in handleMain just before finish.
        OrmosiaManager.getInstance().addActivity(this);
        permission = new SPUtils(TencentSplashActivity.this, "permission");
        ImmersionBar.with(this).statusBarAlpha(0.3f).init();
        handleClass = SimplifyLoginActivity.class;
        // Runs after ButterKnife.bind so that container is set before any ad is shown in it.
        initView();
    }

    private void initView() {
        // With no network only a toast is shown; no ad is fetched and no navigation is started
        // from here.
        if (!NetWorkUtils.isNetConnected(this)) {
            showToast(getResources().getString(R.string.the_current_network_is_unavailable_please_check_the_network));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkAndRequestPermission();
            } else {
                refreshHttp();
            }
        }
    }

    /**
     * Picks the route from the stored login record. No record leads straight to the ad with the
     * login target. A user account, or one with no identity, asks postImperfect when it has a
     * token. A psychology account with a missing city or profile field gets status "3" or "4"
     * here, and a complete one goes to postMust. Every other case shows the ad with the current
     * handleClass.
     */
    private void refreshHttp() {
        mPresenter = new SplashPresenter(TencentSplashActivity.this);
        LoginBean loginBean;
        LoginBean.DataBean dataBean;
        if (SpUtils.getLoginRecordLandBean(this) != null) {
            // "" matches no branch of toNextActivity, so handleClass decides the target unless a
            // later step sets a digit.
            status = "";
            loginBean = SpUtils.getLoginRecordLandBean(this);
            dataBean = loginBean.getData();
            if (!TextUtils.isEmpty(SpUtils.getIdentity(this))) {
                if (TextUtils.equals(SpUtils.getIdentity(this), "user")) {
                    if (dataBean != null) {
                        String imPerfectToken = SpUtils.getLoginRecordLandBean(this).getData().getToken();
                        int imPerfectId = SpUtils.getLoginRecordLandBean(this).getData().getId();
                        if (!TextUtils.isEmpty(imPerfectToken)) {
                            // The reply arrives in returnImperfect, which sets the route and then
                            // fetches the ad.
                            mPresenter.postImperfect(imPerfectToken, imPerfectId);
                        } else {
                            fetchSplashAD(TencentSplashActivity.this, container, SPLASH_POS_ID, TencentSplashActivity.this, fetchDelay);
                        }
                    } else {
                        fetchSplashAD(TencentSplashActivity.this, container, SPLASH_POS_ID, TencentSplashActivity.this, fetchDelay);
                    }
                } else if (TextUtils.equals(SpUtils.getIdentity(this), "psychology") && dataBean != null) {
                    if (TextUtils.isEmpty(dataBean.getCity())) {
                        status = "3";
                        handleClass = PsychologyCityActivity.class;
                        fetchSplashAD(TencentSplashActivity.this, container, SPLASH_POS_ID, TencentSplashActivity.this, fetchDelay);
                    } else {
                        // Any one of birthday, nickname or sex being empty is enough to send the
                        // account to TutorActivity.
                        if (TextUtils.isEmpty(dataBean.getBirthday()) || TextUtils.isEmpty(dataBean.getNickname()) || TextUtils.isEmpty(dataBean.getSex())) {
                            status = "4";
                            handleClass = TutorActivity.class;
                            fetchSplashAD(TencentSplashActivity.this, container, SPLASH_POS_ID, TencentSplashActivity.this, fetchDelay);
                        } else {
                            // The reply arrives in returnMust, which may chain to getCoach.
                            mPresenter.postMust(dataBean.getToken(), dataBean.getId());
                        }
                    }
                } else {
                    fetchSplashAD(TencentSplashActivity.this, container, SPLASH_POS_ID, TencentSplashActivity.this, fetchDelay);
                }
            } else {
                // With no stored identity the account is treated like a "user" account.
                if (dataBean != null) {
                    String imPerfectToken = dataBean.getToken();
                    int imPerfectId = dataBean.getId();
                    if (!TextUtils.isEmpty(imPerfectToken)) {
                        mPresenter.postImperfect(imPerfectToken, imPerfectId);
                    } else {
                        fetchSplashAD(TencentSplashActivity.this, container, SPLASH_POS_ID, TencentSplashActivity.this, fetchDelay);
                    }
                } else {
                    fetchSplashAD(TencentSplashActivity.this, container, SPLASH_POS_ID, TencentSplashActivity.this, fetchDelay);
                }
            }
        } else {
            fetchSplashAD(TencentSplashActivity.this, container, SPLASH_POS_ID, TencentSplashActivity.this, fetchDelay);
        }
    }

    /**
     * Only READ_PHONE_STATE is checked. The request is made only while "phonePermission" is empty;
     * after the first ask it is stored as "0", so later launches with the permission still missing
     * go straight to refreshHttp.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<>();
        // 读取手机状态
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (lackedPermission.size() == 0) {
            refreshHttp();
        } else {
            checkPhonePermission = permission.getString("phonePermission");
            if (TextUtils.isEmpty(checkPhonePermission)) {
                checkPhonePermission = "0";
                permission.putString("phonePermission", "0");
                // 权限请求
                String[] requestPermissions = new String[lackedPermission.size()];
                lackedPermission.toArray(requestPermissions);
                // 1024 is the request code that onRequestPermissionsResult compares against.
                requestPermissions(requestPermissions, 1024);
            } else {
                refreshHttp();
            }
        }
    }

    /**
     * Returns false on the first denied entry; an empty array yields true.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both branches call refreshHttp, so routing goes on whether or not the permission was
        // granted.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            refreshHttp();
        } else {
            refreshHttp();
        }
    }

    /**
     * Each call replaces splashAD with a new instance; appId always receives SPLASH_POS_ID here.
     */
    private void fetchSplashAD(Activity activity, ViewGroup adContainer, String appId, SplashADListener adListener, Integer fetchDelay) {
        MultiProcessFlag.setMultiProcess(true);
        // Recorded before the fetch so that onNoAD can measure how long the splash has already
        // been shown.
        fetchSplashADTime = System.currentTimeMillis();
        splashAD = getSplashAd(activity, appId, adListener, fetchDelay);
        if (loadAdOnly) {
            if (isFullScreen) {
                splashAD.fetchFullScreenAdOnly();
            } else {
                splashAD.fetchAdOnly();
            }
        } else {
            if (isFullScreen) {
                splashAD.fetchFullScreenAndShowIn(adContainer);
            } else {
                splashAD.fetchAndShowIn(adContainer);
            }
        }
    }

    protected SplashAD getSplashAd(Activity activity, String appId, SplashADListener adListener, Integer fetchDelay) {
        SplashAD splashAD = new SplashAD(activity, appId, adListener, null == fetchDelay ? 0 : fetchDelay);
        if (isFullScreen) {
            // The developer logo is only set for full-screen ads.
            splashAD.setDeveloperLogo(R.drawable.redbean);
        }
        return splashAD;
    }

    @Override
    public void onADPresent() {
        Log.i("AD_DEMO", "SplashADPresent");
    }

    @Override
    public void onADClicked() {
        // getExt() may return null, in which case an empty click URL is logged.
        Log.i("AD_DEMO", "SplashADClicked clickUrl: " + (splashAD.getExt() != null ? splashAD.getExt().get("clickUrl") : ""));
    }

    /**
     * 倒计时回调，返回广告还将被展示的剩余时间。
     *
     * @param millisUntilFinished 剩余毫秒数
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");

    }

    @Override
    public void onADExposure() {
        Log.i("AD_DEMO", "SplashADExposure");
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        Log.i("AD_DEMO", "SplashADFetch expireTimestamp: " + expireTimestamp + ", eCPMLevel = " + splashAD.getECPMLevel());
    }

    /**
     * 广告关闭回调
     */
    @Override
    public void onADDismissed() {
        Log.i("AD_DEMO", "SplashADDismissed");
        // Goes through next() so that a dismissal while paused waits for onResume.
        next();
    }

    /**
     * 拉取广告失败
     */
    @Override
    public void onNoAD(AdError adError) {
        final String msg = String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg());
        Log.i("AD_DEMO", msg);
        // Posted to the main handler because the toast must be shown on the UI thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(TencentSplashActivity.this.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
        if (loadAdOnly && !showingAd) {
            return;
        }

        // 无广告时开屏页至少展示 minSplashTimeWhenNoAD 毫秒
        long alreadyDelay = System.currentTimeMillis() - fetchSplashADTime;
        // Example: a failure 500 ms after the fetch gives 2000 − 500 = 1500 ms of further delay; a
        // failure after 2500 ms gives 0.
        long shouldDelay = alreadyDelay > minSplashTimeWhenNoAD ? 0 : minSplashTimeWhenNoAD - alreadyDelay;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Unlike onADDismissed, this path does not check canJump.
                toNextActivity();
            }
        }, shouldDelay);
    }

    private void next() {
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume canJump is still false, so this only sets it; it is true here only
        // when a dismissal arrived while paused.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a delayed jump from onNoAD so it cannot start an activity after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 开屏页禁止“Back”和“Home”按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys so the splash cannot be left before routing finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onZoomOut() {
        Log.d("AD_DEMO", "onZoomOut");
    }

    @Override
    public void onZoomOutPlayFinish() {
        Log.d("AD_DEMO", "onZoomOutPlayFinish");

    }

    @Override
    public boolean isSupportZoomOut() {
        Log.d("AD_DEMO", "isSupportZoomOut");
        return true;
    }

    /**
     * 完善信息接口返回
     */
    @Override
    public void returnImperfect(ImperfectBean imperfectBean) {
        // Success code 200: a var of -1 means the profile is complete and leads to MainActivity;
        // any other value leads to BasicDataActivity, with var choosing the field to fill in.
        if (imperfectBean != null && imperfectBean.getCode() == 200) {
            var = imperfectBean.getData().getVar();
            if (var == -1) {
                status = "1";
                handleClass = MainActivity.class;
            } else {
                handleClass = BasicDataActivity.class;
                status = "2";
            }
            fetchSplashAD(TencentSplashActivity.this, container, SPLASH_POS_ID, TencentSplashActivity.this, fetchDelay);
        } else {
            showToast(imperfectBean.getMsg());
            // Goes directly, without an ad; handleClass is still SimplifyLoginActivity on this
            // path and status is "", so no extras are added.
            handleMain(handleClass);
        }
    }

    @Override
    public void returnOaIdUpload(BaseBean baseBean) {
    }

    @Override
    public void returnGetCoach(PersonalDataBean personalDataBean) {
        // A null or empty curriculum list sends the account to TeachSettingsActivity (status "8");
        // otherwise it goes to the psychology MainActivity (status "5").
        if (personalDataBean != null && personalDataBean.getCode() == 200) {
            List<PersonalDataBean.DataBean.CurriculumBean> curriculumList = personalDataBean.getData().getCurriculum();
            if (curriculumList == null || curriculumList.size() == 0) {
                status = "8";
                handleClass = TeachSettingsActivity.class;
            } else {
                status = "5";
                handleClass = com.belvalix.bean.psychology.view.MainActivity.class;
            }
            fetchSplashAD(TencentSplashActivity.this, container, SPLASH_POS_ID, TencentSplashActivity.this, fetchDelay);
        } else {
            handleMain(handleClass);
        }
    }

    @Override
    public void returnMust(BaseBean baseBean) {
        // Code 200 continues to getCoach with the stored token and id; 202 leads to
        // PersonalDataActivity with status "7"; anything else, including null, jumps at once to
        // the current handleClass.
        if (baseBean != null && baseBean.getCode() == 200) {
            LoginBean mLoginBean = SpUtils.getLoginRecordLandBean(TencentSplashActivity.this);
            mPresenter.getCoach(mLoginBean.getData().getToken(), mLoginBean.getData().getId());
        } else if (baseBean != null && baseBean.getCode() == 202) {
            status = "7";
            handleClass = PersonalDataActivity.class;
            fetchSplashAD(TencentSplashActivity.this, container, SPLASH_POS_ID, TencentSplashActivity.this, fetchDelay);
        } else {
            handleMain(handleClass);
        }
    }

    @Override
    public void loginOut() {

    }

    /**
     * Re-derives handleClass from status. "6" and any unmatched value such as null or "" keep the
     * class already chosen, so the routing callbacks' handleClass is used.
     */
    public void toNextActivity() {
        if (TextUtils.equals(status, "0")) {
            handleClass = SimplifyLoginActivity.class;
        } else if (TextUtils.equals(status, "1")) {
            handleClass = MainActivity.class;
        } else if (TextUtils.equals(status, "2")) {
            handleClass = BasicDataActivity.class;
        } else if (TextUtils.equals(status, "3")) {
            handleClass = PsychologyCityActivity.class;
        } else if (TextUtils.equals(status, "4")) {
            handleClass = TutorActivity.class;
        } else if (TextUtils.equals(status, "5")) {
            handleClass = com.belvalix.bean.psychology.view.MainActivity.class;
        } else if (TextUtils.equals(status, "6")) {
            // 保持当前的 handleClass
        } else if (TextUtils.equals(status, "7")) {
            handleClass = PersonalDataActivity.class;
        } else if (TextUtils.equals(status, "8")) {
            handleClass = TeachSettingsActivity.class;
        } else if (TextUtils.equals(status, "9")) {
            handleClass = SimplifyLoginActivity.class;
        }
        handleMain(handleClass);
    }


    /**
     * Builds the intent from the handleClass argument before looking at status, then adds extras.
     * Status "3" passes the stored city, "7" and "8" pass whereFrom "1", and "2" passes the field
     * name from initParams.
     */
    public void handleMain(Class handleClass) {
        intent = new Intent(this, handleClass);
        if (TextUtils.equals(status, "3")) {
            intent.putExtra("whereFrom", "login");
            intent.putExtra("selectCity", SpUtils.getLoginRecordLandBean(TencentSplashActivity.this).getData().getCity());
        } else if (TextUtils.equals(status, "7") || TextUtils.equals(status, "8")) {
            intent.putExtra("whereFrom", "1");
        } else if (TextUtils.equals(status, "9")) {
            this.handleClass = SimplifyLoginActivity.class;
        } else if (TextUtils.equals(status, "2")) {
            intent.putExtra("whereFrom", initParams(var));
        }
        startActivity(intent);
        // Must follow startActivity to apply the slide-in animation to this transition.
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_stay_orig);
        // Removing and finishing keeps the splash screen out of the back stack.
        OrmosiaManager.getInstance().removeActivity(this);
        this.finish();
    }

    @Override
    public void showLoadingDialog() {
        LoadingDialog.showDialogForLoading(TencentSplashActivity.this);
    }

    @Override
    public void closeLoadingDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showLongToast(this, msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Maps the var code to the name of the profile field to fill in; for example 3 gives
     * "birthday". 0 and any unlisted value, such as 7, give "nickname".
     */
    public String initParams(int var) {
        String params;
        switch (var) {
            case 1:
                params = "head";
                break;
            case 2:
                params = "gender";
                break;
            case 3:
                params = "birthday";
                break;
            case 4:
                params = "habitation";
                break;
            case 0:
            default:
                params = "nickname";
                break;
        }
        return params;
    }
}
