/*
 * Runs the carrier one-click login through the JVerification SDK and falls back to SMS login when
 * it cannot be used. onCreate first gathers the channel, brand and IMEI and starts an OAID lookup,
 * then calls loginAuth, which styles the auth page and asks for a login token. A token goes to the
 * presenter, whose replies arrive in returnOneClickLogin and then returnImperfect. Between them,
 * initMiMcAccount binds a push alias and saves the login record. The shared intent field holds
 * whichever screen comes next, and oaid is filled in asynchronously, so it is still empty if the
 * token arrives before onIdsValid runs.
 */
package com.belvalix.bean.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseActivity;
import com.belvalix.bean.contract.SimplifyLoginContract;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.im.common.NetWorkUtils;
import com.belvalix.bean.presenter.SimplifyLoginPresenter;
import com.belvalix.bean.push.VIVOPushUtils;
import com.belvalix.bean.utils.DemoHelper;
import com.belvalix.bean.utils.IMEIUtils;
import com.belvalix.bean.utils.OrmosiaManager;
import com.belvalix.bean.utils.PermissionManager;
import com.belvalix.bean.utils.ScreenUtils;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.SystemInfoUtils;
import com.belvalix.bean.utils.Utils;

import org.json.JSONObject;

/**
 * Implements the contract View so the presenter can deliver results to returnOneClickLogin and
 * returnImperfect, and implements AppIdsUpdater so DemoHelper can report the OAID through
 * onIdsValid.
 */
public class SimplifyLoginActivity extends BaseActivity implements SimplifyLoginContract.View, DemoHelper.AppIdsUpdater {

    private final String TAG = SimplifyLoginActivity.class.getSimpleName();
    /*****************
     * 极光一键登录功能预留参数
     ********************/
    private Toast mToast;
    /**
     * Passed to setAutoFinish, so the SDK does not close the auth page itself; it is closed with
     * dismissLoginAuthActivity on cancel (code 6002) or in returnImperfect.
     */
    private boolean autoFinish = false;

    /**************
     * 各个渠道APK唯一标识及用户设备信息
     **************/
    private String appstore;//渠道
    /**
     * Defaults to an empty string so the device fields are sent as "" when a lookup does not fill
     * them; appstore has no default and stays null if the meta-data read fails.
     */
    private String brand = "";//设备品牌
    private String imei = "";
    private String oaid = "";

    /**
     * Created in onCreate before loginAuth runs, because the token callback uses it right away.
     */
    private SimplifyLoginPresenter mPresenter;

    /**
     * Holds the next screen to start. It is written by the SMS fallback paths and by initBasic,
     * and returnImperfect navigates only when it is non-null.
     */
    private Intent intent;
    /**
     * Set from the completeness reply's var: -1 means go straight to the main screen, and other
     * values pick a profile key through initParams.
     */
    private int whereFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simplify_login);

        //实例化presenter
        mPresenter = new SimplifyLoginPresenter(this);
        //沉浸式状态栏深色字体，并设置背景透明
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarAlpha(0f).init();

        // Must run before loginAuth so that appstore and imei are already set when the token
        // callback posts them.
        testMultiChannelPackaging(this);
        loginAuth();
    }

    /**
     * 判断权限，确保唯一标识码可以获取到
     */
    private void checkPermission() {
        // Asks for the permission when it is missing, but both onGranted and onDenied go on to
        // loginAuth, so login goes ahead whatever the user decides; when the permission is already
        // granted, loginAuth is called directly.
        if (!PermissionManager.isGranted("MDroidS.permission-group.PHONE")) {
            PermissionManager.permission(this, new PermissionManager.OnPermissionGrantCallback() {
                @Override
                public void onGranted() {
                    LogUtils.e("onGranted");
                    loginAuth();
                }

                @Override
                public void onDenied() {
                    LogUtils.e("onDenied");
                    loginAuth();
                }
            }, "MDroidS.permission-group.PHONE");
        } else {
            loginAuth();
        }
    }

    /**
     * 一键登录（极光）
     */
    private void loginAuth() {
        //判断当前环境是否支持认证
        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(SimplifyLoginActivity.this);
        // Without SDK support, no auth page is shown: the user is sent to SmsLoginActivity and
        // this activity finishes.
        if (!verifyEnable) {
            Log.e(TAG, "当前网络环境不支持认证");
            intent = new Intent(SimplifyLoginActivity.this, SmsLoginActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_stay_orig);
            finish();
            return;
        }
        // Timeout of 5 * 1000 = 5000 ms for the token request.
        LoginSettings settings = new LoginSettings();
        //设置登录是否自动销毁当前授权页面
        settings.setAutoFinish(autoFinish);
        //设置授权超时时间，单位ms
        settings.setTimeout(5 * 1000);
        //设置授权页面点击事件监听
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                Log.e(TAG, "输出码：" + cmd + "     输出信息：" + msg);
            }
        });
        // Built before getPortraitUIConfig because initVerticalFullBuilder hands mToast to
        // enableHintToast; on the first call a later assignment would pass null.
        mToast = Toast.makeText(this, this.getResources().getString(R.string.authentication_terms_of_service),
                Toast.LENGTH_SHORT);
        // The custom UI has to be set before loginAuth so the auth page it opens uses this
        // styling.
        JVerificationInterface.setCustomUIWithConfig(getPortraitUIConfig());

        JVerificationInterface.loginAuth(SimplifyLoginActivity.this, settings, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator, JSONObject object) {
                Log.d(TAG, "[" + code + "]message=" + content + ", operator=" + operator);

                // Outcomes by code: 6002 (back pressed) closes the page and this activity; 6001
                // and 2016 are only logged and leave the page open; 6000 means content is the
                // login token.
                if (code == 6002) {//用户点击授权页返回时，触发此回调
                    Log.e(TAG, "用户取消获取loginToken");
                    JVerificationInterface.dismissLoginAuthActivity();
                    finish();
                } else if (code == 6001) {//请求loginToken发生错误，触发此回调
                    Log.e(TAG, "获取loginToken失败");
                } else if (code == 6000) {//获取loginToken成功
                    // LoadingActivity is started before the request because both presenter
                    // callbacks later close it through LoadingActivity.instance.loadingFinish; the
                    // token is posted with appstore, imei, the current oaid and an empty final
                    // argument.
                    goActivity(LoadingActivity.class);
                    mPresenter.postOneClickLogin(content, appstore, imei, oaid, "");
                    Log.e(TAG, "获取loginToken成功");
                } else if (code == 2016) {
                    Log.e(TAG, "当前网络环境不支持认证");
                } else {
                    Log.e(TAG, "[" + code + "]message=" + content + ", operator=" + operator);
                }
            }
        });

    }

    /**
     * Builds the "other login methods" text as a custom view, 39dp tall and placed 330dp below the
     * top of its parent, then applies the rest of the page style through initVerticalFullBuilder.
     */
    private JVerifyUIConfig getPortraitUIConfig() {
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();

        TextView textView = new TextView(this);
        textView.setTextColor(getResources().getColor(R.color.color_b3b3b3));
        textView.setText(getResources().getString(R.string.other_login_methods));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Replaces the MATCH_PARENT width passed to the constructor with WRAP_CONTENT, so that
        // CENTER_HORIZONTAL actually centres the text.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ScreenUtils.dp2px(this, 39);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.setMargins(0, ScreenUtils.dp2px(this, 330), 0, 0);
        textView.setLayoutParams(layoutParams);
        initVerticalFullBuilder(builder, textView);
        return builder.build();
    }

    /**
     * 竖屏授权页的设置
     *
     * @param builder
     */

    private void initVerticalFullBuilder(JVerifyUIConfig.Builder builder, TextView textView) {
        //授权页背景图
        builder.setAuthBGImgPath("main_bg")
                //导航栏背景色
                .setNavColor(0xFF0086D0)
                //标题栏文字
                .setNavText(getResources().getString(R.string.login))
                //标题文字颜色
                .setNavTextColor(0xFF3F4658)
                //标题栏返回图标
                .setNavReturnImgPath("jiantou_baise_ico")
                //退出登录页Activity关闭动画
                .setNeedCloseAnim(true)
                //进入登录页方式
                .setNeedStartAnim(true)
                //动态设置activity的转场动画
                .overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_stay_orig)
                //logo宽高
                .setLogoWidth(70)
                .setLogoHeight(70)
                //logo是否隐藏
                .setLogoHidden(false)
                //Toast弹出(隐私条款（自定义）文件未勾选时Toast弹出)
                .enableHintToast(true, mToast)
                //手机号码显示的文字颜色
                .setNumberColor(0xFF333333)
                //登录按钮文本
                .setLogBtnText(getResources().getString(R.string.one_key_login_of_local_number))
                //登录按钮文字颜色
                .setLogBtnTextColor(0xFFFFFFFF)
                //登录按钮图片
                .setLogBtnImgPath("jianbian_anniu_ico")
                //隐私协议文字颜色
                .setAppPrivacyColor(0xFF666666, 0xFF0085D0)
                //未选择隐私协议时的CheckBox图片
                .setUncheckedImgPath("umcsdk_uncheck_image")
                //已选择隐私协议时的CheckBox图片
                .setCheckedImgPath("umcsdk_check_image")
                //AppSlogan文字颜色
                .setSloganTextColor(0xFF999999)
                //logo相对于导航栏的偏移
                .setLogoOffsetY(50)
                //设置logo图片
                .setLogoImgPath("redbean")
                //号码栏相对于导航栏的偏移
                .setNumFieldOffsetY(190)
                //AppSlogan 相对于导航栏的偏移
                .setSloganOffsetY(220)
                //登录按钮相对于导航栏的偏移
                .setLogBtnOffsetY(254)
                //设置号码字体大小
                .setNumberSize(18)
                //页面隐私协议默认不勾选
                .setPrivacyState(false)
                .setNavTransparent(true)
                .setStatusBarHidden(false)
                .setStatusBarTransparent(true)
                .setStatusBarDarkMode(true)
                .setPrivacyOffsetY(35)
                .addCustomView(textView, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        // Reuses the shared intent field to open SMS login and finishes this
                        // activity, the same route taken when verification is unsupported.
                        intent = new Intent(SimplifyLoginActivity.this, SmsLoginActivity.class);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_stay_orig);
                    }
                });
    }

    /**
     * 一键登录回调
     *
     * @param loginBean
     */
    @Override
    public void returnOneClickLogin(LoginBean loginBean) {
        // A missing body or any code other than 200 closes the loading screen and leaves the user
        // on the auth page; the server message is shown only when a body exists.
        if (loginBean == null || loginBean.getCode() != 200) {
            LoadingActivity.instance.loadingFinish();
            if (loginBean != null) {
                showToast(loginBean.getMsg());
            }
        } else {
            initMiMcAccount(loginBean);
        }
    }

    /**
     * 检查网络，绑定推送别名并保存登录记录，再查询资料完善情况
     */
    public void initMiMcAccount(LoginBean loginBean) {
        // getData() is read before any check, and only the last branch below goes on to the
        // completeness request; the other two close the loading screen.
        String username = loginBean.getData().getUsername();
        if (!NetWorkUtils.isNetwork(this)) {
            showToast(getContext().getString(R.string.network_unavailable));
            LoadingActivity.instance.loadingFinish();
        } else if (TextUtils.isEmpty(username)) {
            LoadingActivity.instance.loadingFinish();
        } else {
            // setAlias returns nothing, so the record is saved and postImperfect is sent even when
            // it rejected the alias and already closed the loading screen.
            setAlias(username, loginBean);
            SpUtils.saveLoginRecordLand(this, loginBean);
            mPresenter.postImperfect(loginBean.getData().getToken(), loginBean.getData().getId());
        }
    }

    /**
     * 设置别名
     *
     * @param alias
     */
    private void setAlias(String alias, LoginBean loginBean) {
        if (TextUtils.isEmpty(alias)) {
            showToast("设置的别名为空");
            LoadingActivity.instance.loadingFinish();
            return;
        }
        // Aliases that fail Utils.isValidTagAndAlias are not bound; the user sees a toast and
        // loading is closed.
        if (!Utils.isValidTagAndAlias(alias)) {
            showToast("无效的别名");
            LoadingActivity.instance.loadingFinish();
            return;
        }
        //调用VIVO推送设置别名
        VIVOPushUtils.getInstance(getApplicationContext()).bindAlias(alias);
    }

    /**
     * 选择跳转页面
     */
    @Override
    public void returnImperfect(ImperfectBean imperfectBean) {
        // Loading is closed and any server message is shown before the code check, so the message
        // also appears on success.
        LoadingActivity.instance.loadingFinish();
        if (imperfectBean != null) {
            showToast(imperfectBean.getMsg());
        }
        if (imperfectBean == null || imperfectBean.getCode() != 200) {
            return;
        } else {
            initBasic(imperfectBean);
            // The auth page is dismissed here rather than by the SDK (autoFinish is false), then
            // the chosen screen starts and this activity leaves the OrmosiaManager stack.
            if (null != intent) {
                JVerificationInterface.dismissLoginAuthActivity();
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_stay_orig);
                OrmosiaManager.getInstance().removeActivity(this);
            }
        }
    }

    /**
     * An adopted profile goes to MainActivity; otherwise PerfectInformationActivity opens with the
     * key from initParams.
     */
    private void initPerfect(ImperfectBean imperfectBean) {
        if (imperfectBean.getData().isAdopt()) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, PerfectInformationActivity.class);
            intent.putExtra("whereFrom", initParams(whereFrom));
        }
    }

    /**
     * Same choice as initPerfect, except that a non-adopted profile goes to GenderSelectActivity.
     */
    private void initRecommend(ImperfectBean imperfectBean) {
        if (imperfectBean.getData().isAdopt()) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, GenderSelectActivity.class);
            intent.putExtra("whereFrom", initParams(whereFrom));
        }
    }

    /**
     * For example, var 2 opens BasicDataActivity with whereFrom "gender"; var -1 opens
     * MainActivity; var 7 falls to the default key "nickname".
     */
    private void initBasic(ImperfectBean imperfectBean) {
        whereFrom = imperfectBean.getData().getVar();
        if (whereFrom == -1) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, BasicDataActivity.class);
            intent.putExtra("whereFrom", initParams(whereFrom));
        }
    }

    /**
     * 初始化设备参数
     *
     * @param activity
     */
    public void testMultiChannelPackaging(Activity activity) {
        // Reads the ATMAN_CHANNEL meta-data from the manifest. If the package lookup throws
        // NameNotFoundException, brand, imei and OAID are not fetched and keep their defaults.
        try {
            ApplicationInfo appInfo = getContext().getPackageManager()
                    .getApplicationInfo(activity.getPackageName(),
                            PackageManager.GET_META_DATA);
            appstore = appInfo.metaData.getString("ATMAN_CHANNEL");
            brand = SystemInfoUtils.getDeviceBrand();
            imei = IMEIUtils.getDeviceId(activity);

            // getDeviceIds reports its result back through onIdsValid on this activity.
            DemoHelper appIdsHelper = new DemoHelper(SimplifyLoginActivity.this, "msaoaidsec");
            //获取设备唯一标识码OAID
            appIdsHelper.getDeviceIds(activity);

            LogUtils.i("APK安装来源", appstore + "=========");
            LogUtils.i("====IMEI=====" + imei);
            LogUtils.i("====品牌=====" + brand);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取到设备唯一标识码OAID
     *
     * @param ids
     */
    @Override
    public void onIdsValid(String ids) {
        // Posted to the UI thread before oaid is stored; a null or empty id is normalised to "".
        runOnUiThread(() -> {
            oaid = ids;
            if (TextUtils.isEmpty(oaid)) {
                oaid = "";
            }
            LogUtils.i("====OAID=====" + oaid);
        });
    }

    /**
     * Maps the server's var to the profile field name sent as whereFrom, e.g. 3 gives "birthday".
     * 0 and any unlisted value give "nickname".
     */
    public String initParams(int whereFrom) {
        String key = "nickname";
        if (whereFrom == 0) {
            key = "nickname";
        } else if (whereFrom == 1) {
            key = "head";
        } else if (whereFrom == 2) {
            key = "gender";
        } else if (whereFrom == 3) {
            key = "birthday";
        } else if (whereFrom == 4) {
            key = "habitation";
        }
        return key;
    }
}
