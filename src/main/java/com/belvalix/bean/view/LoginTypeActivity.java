/*
 * Offers two ways to log in: one-click login through the JVerification SDK, or a hand-off to
 * SmsLoginActivity. onCreate checks for a saved login record and, if one exists, asks the
 * presenter for profile completeness right away; it also requests runtime permissions, and a grant
 * sets the flag that enables the one-click button. A one-click result with code 6000 sends the SDK
 * token to the presenter, together with the channel, IMEI and OAID gathered in onResume. A 200
 * reply binds a push alias, saves the record and queries profile completeness again.
 * returnImperfect then opens MainActivity or BasicDataActivity and finishes this screen, while
 * failing branches call closeLoadingDialog and stay here.
 */
package com.belvalix.bean.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.OneClickLoginContract;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.im.common.NetWorkUtils;
import com.belvalix.bean.presenter.OneClickLoginPresenter;
import com.belvalix.bean.push.VIVOPushUtils;
import com.belvalix.bean.utils.DemoHelper;
import com.belvalix.bean.utils.IMEIUtils;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.OrmosiaManager;
import com.belvalix.bean.utils.PermissionManager;
import com.belvalix.bean.utils.ScreenUtils;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.SystemInfoUtils;
import com.belvalix.bean.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 描述： 登录方式选择界面
 */
public class LoginTypeActivity extends MyBaseActivity implements OneClickLoginContract.View, DemoHelper.AppIdsUpdater {

    /**
     * Log tag for the Log.d calls in the loginAuth callbacks.
     */
    private String TAG = "LoginTypeActivity.this";
    String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String autoContent;
    /**
     * Shared by every navigation in this class and overwritten right before each startActivity, so
     * it never carries extras from an earlier screen change.
     */
    private Intent intent;
    /**
     * Passed as the second argument of JVerificationInterface.loginAuth and never reassigned in
     * this class.
     */
    private boolean autoFinish = true;
    private boolean isAutoSuccess = false;
    /**
     * Its replies come back through returnOneClickLogin and returnImperfect.
     */
    private OneClickLoginPresenter mPresenter;
    /**
     * Starts as the saved login record loaded in onCreate and is replaced by the bean from a 200
     * one-click reply.
     */
    private LoginBean mLoginBean;
    /**
     * Channel value read from the application meta-data key ATMAN_CHANNEL on each onResume; it is
     * null when that key is absent, and it is sent with the one-click login request.
     */
    private String appstore;
    /**
     * Filled on each onResume and only written to the log.
     */
    private String brand = "";
    /**
     * Starts empty and is replaced by IMEIUtils.getDeviceId on each onResume before being sent
     * with the one-click login request.
     */
    private String imei = "";
    /**
     * Set only on the main thread by onIdsValid, which turns a null or empty id into "", so this
     * field never holds null.
     */
    private String oaid = "";
    /**
     * Set to true in onGranted, or in onCreate below API 23. It gates the one-click button and is
     * never reset to false.
     */
    private boolean isSuccess;

    /**
     * Builds the screen, status bar and event subscription, then starts two independent paths: the
     * saved-login shortcut and the permission request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_login_type);
        ButterKnife.bind(this);
        setTvTitle("一键登录");
        setIvBack();

        // 注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus rejects a second registration of the same subscriber, hence the
            // isRegistered check; onDestroy undoes this registration.
            EventBus.getDefault().register(this);
        }
        ImmersionBar
                .with(this) // 沉浸式状态栏
                .statusBarAlpha(0.0f) // 透明度
                .statusBarColor(R.color.transparent) // 背景色
                .fitsSystemWindows(true) // 解决状态栏和布局重叠问题
                .init();
        // The presenter has to exist before the saved-record branch below, which calls
        // postImperfect on it.
        mPresenter = new OneClickLoginPresenter(this);

        // 如果有登录记录,查询资料完善情况后跳转
        if (SpUtils.getLoginRecordLandBean(this) != null) {
            // The saved record is fetched again here after the null test, and its token and id
            // drive the completeness query.
            mLoginBean = SpUtils.getLoginRecordLandBean(this);
            // The dialog stays up until returnImperfect either navigates away or, on a failed
            // reply, closes it.
            showLoadingDialog();
            // 查询资料完善情况
            mPresenter.postImperfect(mLoginBean.getData().getToken(), mLoginBean.getData().getId());
        }
        // 6.0以上版本需要权限管理
        if (Build.VERSION.SDK_INT >= 23) {
            // Below API 23 no request is made; permissions are granted at install time.
            PermissionManager.permission(this, new PermissionManager.OnPermissionGrantCallback() {
                // Runs once the requested permissions are granted and unlocks the one-click branch
                // of onViewClicked.
                @Override
                public void onGranted() {
                    LogUtils.e("onGranted");
                    isSuccess = true;
                }

                @Override
                public void onDenied() {
                    // isSuccess stays false, so any later tap on one-click login only shows the
                    // not-granted toast.
                    LogUtils.e("onDenied");
                    showToast(StringUtils.getString(R.string.permission_storage_des));
                }
            }, "MDroidS.permission-group.STORAGE");
        } else {
            // On these versions the one-click button works from the start.
            isSuccess = true;
        }
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.login_type_tv_one_click_login, R.id.login_type_tv_short_message_login})
    public void onViewClicked(View view) {
        // Both ids are wired to this method by the view binding class, which also drops rapid
        // repeat taps.
        switch (view.getId()) {
            // 一键登录
            case R.id.login_type_tv_one_click_login:
                // Without the permission flag the SDK is never called, and no loading dialog is
                // shown.
                if (isSuccess) {
                    LoadingDialog.showDialogForLoading(this);
                    // Passing false makes getUIConfig pick the full-screen layouts
                    // (initVerticalFullBuilder or initHorizontalFullBuilder) for this call.
                    loginAuth(false);
                } else {
                    showToast(getResources().getString(R.string.the_permissions_required_for_one_click_login_are_not_granted));
                }
                break;
            // 短信登录
            case R.id.login_type_tv_short_message_login:
                // 跳转至短信登录界面
                intent = new Intent(LoginTypeActivity.this, SmsLoginActivity.class);
                // The SMS screen replaces this one; finish removes this activity, so pressing back
                // there does not return here.
                startActivity(intent);

                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 执行授权登录
     */
    private void loginAuth(final boolean isDialog) {
        // When the SDK reports that verification is unavailable, the attempt ends here, before any
        // UI config is built or the auth page is requested.
        if (!JVerificationInterface.checkVerifyEnable(this)) {
            closeLoadingDialog();
            showToast("[2016],msg = 当前网络环境不支持认证");
            return;
        }
        // The custom layout is installed first and loginAuth is called after it, so the auth page
        // opened below uses this configuration.
        JVerificationInterface.setCustomUIWithConfig(getUIConfig(isDialog));

        // Results arrive in onResult; page events arrive in onEvent, which only logs them.
        JVerificationInterface.loginAuth(this, autoFinish, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator, JSONObject jsonObject) {
                // Keeps the content string of the latest result for every code, including
                // failures.
                autoContent = content;
                Log.d(TAG, "[" + code + "]" + "message=" + content + ", operator=" + operator);
                // Every code except 6000 ends the attempt with closeLoadingDialog and a toast;
                // 6000 leaves the dialog up while the presenter request runs.
                if (code == 6002) {
                    closeLoadingDialog();
                    showToast("用户取消获取loginToken");
                } else if (code == 6001) {
                    closeLoadingDialog();
                    showToast("获取loginToken失败");
                } else if (code == 6000) {
                    // On 6000 the content string is the token forwarded as the first argument of
                    // postOneClickLogin, alongside appstore, imei and oaid from the latest
                    // onResume and an empty last argument.
                    isAutoSuccess = true;
                    showToast("获取loginToken成功");
                    // 向后台发送信息，进行手机登录
                    mPresenter.postOneClickLogin(content, appstore, imei, oaid, "");
                } else if (code == 2016) {
                    closeLoadingDialog();
                    showToast("当前网络环境不支持认证");
                } else {
                    // Codes without a branch of their own show the raw code, message and operator
                    // so the cause stays visible.
                    closeLoadingDialog();
                    showToast("[" + code + "]" + "message=" + content + ", operator=" + operator);
                }
            }
        }, new AuthPageEventListener() {

            @Override
            public void onEvent(int code, String msg) {
                // Auth page events are only logged and do not change any state.
                Log.d(TAG, "[onEvent]. " + "[" + code + "]message=" + msg);
            }
        });
    }

    // 授权页布局通过代码构建，需要在这里区分横竖屏
    private JVerifyUIConfig getUIConfig(boolean isDialog) {
        // 自定义授权布局
        JVerifyUIConfig.Builder configBuilder = new JVerifyUIConfig.Builder();

        // 其他登录方式按钮
        TextView mBtn = new TextView(this);
        // A new "other login" TextView is built on each call and added to the auth page as a
        // custom view by whichever builder runs below.
        mBtn.setTextColor(getResources().getColor(R.color.color_b3b3b3));
        mBtn.setText("其他登录方式");
        mBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // The MATCH_PARENT width set here is replaced by WRAP_CONTENT in both branches below.
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both branches set identical layout params and differ only in which pair of builders they
        // call for each orientation.
        if (isDialog) {
            //设置竖屏和横屏下授权界面弹出方式
            mLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The height of 39 and the top margin of 330 are given in dp and converted through
            // ScreenUtils.dp2px.
            mLayoutParams.height = ScreenUtils.dp2px(getApplicationContext(), 39);
            mLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            mLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            mLayoutParams.setMargins(0, ScreenUtils.dp2px(LoginTypeActivity.this, 330), 0, 0);
            mBtn.setLayoutParams(mLayoutParams);

            // Only portrait and landscape are matched; any other orientation value leaves the
            // builder untouched, so the config is built without the custom button.
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                //竖屏
                initVerticalBuilder(configBuilder, mBtn);
            } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                initHorizontalBuilder(configBuilder, mBtn);
            }
        } else {
            //设置竖屏和横屏下全屏弹出方式
            mLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mLayoutParams.height = ScreenUtils.dp2px(getApplicationContext(), 39);
            mLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            mLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            mLayoutParams.setMargins(0, ScreenUtils.dp2px(LoginTypeActivity.this, 330), 0, 0);
            mBtn.setLayoutParams(mLayoutParams);
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                //竖屏
                initVerticalFullBuilder(configBuilder, mBtn);
            } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                initHorizontalFullBuilder(configBuilder, mBtn);
            }
        }

        // Whichever builder ran has already attached the custom button, so the built config
        // carries it.
        JVerifyUIConfig config = configBuilder.build();
        return config;
    }

    /**
     * 横屏全屏
     */
    private void initHorizontalFullBuilder(JVerifyUIConfig.Builder configBuilder, TextView mBtn) {
        // Landscape full screen: the offsets sit higher than in portrait full screen (logo 30 vs
        // 50, number 150 vs 190, slogan 185 vs 220, button 210 vs 254), and neither the number
        // size nor the nav transparency is set.
        configBuilder

                .setAuthBGImgPath("main_bg") //设置授权界面背景图
                .setNavColor(Color.WHITE) //导航栏背景白色
                .setNavText("登录") //标题
                .setNavTextColor(0xff3f4658) //标题颜色
                .setNavReturnImgPath("jiantou_huise_ico") //返回按钮背景图片 可以自定义返回键
                .setLogoWidth(87) //logo长宽
                .setLogoHeight(87)
                .setLogoHidden(false)
                .setNumberColor(0xff333333) //号码颜色
                .setLogBtnText("本机号码一键登录") //登录按钮文字
                .setLogBtnTextColor(Color.WHITE) //登录按钮文字颜色
                .setLogBtnImgPath("jianbian_anniu_ico") //登录按钮背景
                .setAppPrivacyColor(0xff666666, 0xff0085d0) //隐私条款文本颜色 前一个是基础文字颜色 后一个是协议文字颜色
                .setUncheckedImgPath("umcsdk_uncheck_image") //uncheck图片
                .setCheckedImgPath("umcsdk_check_image") //check图片
                .setSloganTextColor(0xff999999) //Slogan字体颜色
                .setLogoOffsetY(30) //logo相对于标题栏下边缘y偏移
                .setLogoImgPath("touxiangmoren_ico")//logo图片设置
                .setNumFieldOffsetY(150) //号码栏相对于标题栏下边缘y偏移
                .setSloganOffsetY(185) //Slogan相对于标题栏下边缘y偏移
                .setLogBtnOffsetY(210) //登录按钮相对于标题栏下边缘y偏移
                .setPrivacyOffsetY(0)
                .setPrivacyState(true)
                .addCustomView(mBtn, false, new JVerifyUIClickCallback() {

                    // The same handler appears in all four builders: it shows a toast, opens
                    // SmsLoginActivity through the shared intent field and finishes this activity.
                    @Override
                    public void onClicked(Context context, View view) {
                        Toast.makeText(context, "其他登录方式", Toast.LENGTH_SHORT).show();
                        // 跳转至短信登录界面
                        intent = new Intent(LoginTypeActivity.this, SmsLoginActivity.class);
                        startActivity(intent);

                        finish();
                    }
                });
    }

    /**
     * 竖屏全屏
     */
    private void initVerticalFullBuilder(JVerifyUIConfig.Builder configBuilder, TextView mBtn) {
        // Portrait full screen: logo at 50, number at 190, slogan at 220 and button at 254 below
        // the title bar, with number size 18, privacy offset 35 and an opaque nav bar.
        configBuilder

                .setAuthBGImgPath("main_bg") //设置授权界面背景图
                .setNavColor(Color.WHITE) //导航栏背景白色
                .setNavText("登录") //标题
                .setNavTextColor(0xff3f4658) //标题颜色
                .setNavReturnImgPath("jiantou_huise_ico") //返回按钮背景图片 可以自定义返回键
                .setLogoWidth(87) //logo长宽
                .setLogoHeight(87)
                .setLogoHidden(false)
                .setNumberColor(0xff333333) //号码颜色
                .setLogBtnText("本机号码一键登录") //登录按钮文字
                .setLogBtnTextColor(Color.WHITE) //登录按钮文字颜色
                .setLogBtnImgPath("jianbian_anniu_ico") //登录按钮背景
                .setAppPrivacyColor(0xff666666, 0xff0085d0) //隐私条款文本颜色 前一个是基础文字颜色 后一个是协议文字颜色
                .setUncheckedImgPath("umcsdk_uncheck_image") //uncheck图片
                .setCheckedImgPath("umcsdk_check_image") //check图片
                .setSloganTextColor(0xff999999) //Slogan字体颜色
                .setLogoOffsetY(50) //logo相对于标题栏下边缘y偏移
                .setLogoImgPath("touxiangmoren_ico")//logo图片设置
                .setNumFieldOffsetY(190) //号码栏相对于标题栏下边缘y偏移
                .setSloganOffsetY(220) //Slogan相对于标题栏下边缘y偏移
                .setLogBtnOffsetY(254) //登录按钮相对于标题栏下边缘y偏移
                .setNumberSize(18)
                .setPrivacyOffsetY(35)
                .setPrivacyState(true)
                .setNavTransparent(false)
                .addCustomView(mBtn, false, new JVerifyUIClickCallback() {

                    @Override
                    public void onClicked(Context context, View view) {
                        Toast.makeText(context, "其他登录方式", Toast.LENGTH_SHORT).show();
                        // 跳转至短信登录界面
                        intent = new Intent(LoginTypeActivity.this, SmsLoginActivity.class);
                        startActivity(intent);

                        finish();
                    }
                });
    }

    /**
     * 横屏
     *
     * @param configBuilder
     * @param mBtn
     */
    private void initHorizontalBuilder(JVerifyUIConfig.Builder configBuilder, TextView mBtn) {
        // Landscape dialog: its width is the screen width in dp minus 100 and its height is 350;
        // for example, an 800 dp wide screen gives a 700 x 350 dialog, and the logo offset of -20
        // places the logo above the title bar's lower edge.
        configBuilder
                .setAuthBGImgPath("main_bg") //设置授权界面背景图
                .setNavColor(Color.WHITE) //导航栏背景白色
                .setNavText("登录") //标题
                .setNavTextColor(0xff3f4658) //标题颜色
                .setNavReturnImgPath("jiantou_huise_ico") //返回按钮背景图片 可以自定义返回键
                .setLogoWidth(87) //logo长宽
                .setLogoHeight(87)
                .setLogoHidden(false)
                .setNumberColor(0xff333333) //号码颜色
                .setLogBtnText("本机号码一键登录") //登录按钮文字
                .setLogBtnTextColor(Color.WHITE) //登录按钮文字颜色
                .setLogBtnImgPath("jianbian_anniu_ico") //登录按钮背景
                .setAppPrivacyColor(0xff666666, 0xff0085d0) //隐私条款文本颜色 前一个是基础文字颜色 后一个是协议文字颜色
                .setUncheckedImgPath("umcsdk_uncheck_image") //uncheck图片
                .setCheckedImgPath("umcsdk_check_image") //check图片
                .setSloganTextColor(0xff999999) //Slogan字体颜色
                .setLogoOffsetY(-20) //logo相对于标题栏下边缘y偏移
                .setLogoImgPath("touxiangmoren_ico")//logo图片设置
                .setNumFieldOffsetY(120) //号码栏相对于标题栏下边缘y偏移
                .setSloganOffsetY(155) //Slogan相对于标题栏下边缘y偏移
                .setLogBtnOffsetY(180) //登录按钮相对于标题栏下边缘y偏移
                .setPrivacyOffsetY(0)
                .setPrivacyState(true)
                .setDialogTheme(getScreenWidthDP(getApplicationContext()) - 100, 350, 0, 0, false)
                .addCustomView(mBtn, false, new JVerifyUIClickCallback() {

                    @Override
                    public void onClicked(Context context, View view) {
                        Toast.makeText(context, "其他登录方式", Toast.LENGTH_SHORT).show();
                        // 跳转至短信登录界面
                        intent = new Intent(LoginTypeActivity.this, SmsLoginActivity.class);
                        startActivity(intent);

                        finish();
                    }
                });
    }


    /**
     * 竖屏
     *
     * @param configBuilder
     * @param mBtn
     */
    private void initVerticalBuilder(JVerifyUIConfig.Builder configBuilder, TextView mBtn) {
        // Portrait dialog: its width is the screen width in dp minus 60 and its height is 390; for
        // example, a 360 dp wide screen gives a 300 x 390 dialog, with the number, slogan and
        // button at 130, 160 and 184.
        configBuilder
                .setAuthBGImgPath("main_bg") //设置授权界面背景图
                .setNavColor(Color.WHITE) //导航栏背景白色
                .setNavText("登录") //标题
                .setNavTextColor(0xff3f4658) //标题颜色
                .setNavReturnImgPath("jiantou_huise_ico") //返回按钮背景图片 可以自定义返回键
                .setLogoWidth(87) //logo长宽
                .setLogoHeight(87)
                .setLogoHidden(false)
                .setNumberColor(0xff333333) //号码颜色
                .setLogBtnText("本机号码一键登录") //登录按钮文字
                .setLogBtnTextColor(Color.WHITE) //登录按钮文字颜色
                .setLogBtnImgPath("jianbian_anniu_ico") //登录按钮背景
                .setAppPrivacyColor(0xff666666, 0xff0085d0) //隐私条款文本颜色 前一个是基础文字颜色 后一个是协议文字颜色
                .setUncheckedImgPath("umcsdk_uncheck_image") //uncheck图片
                .setCheckedImgPath("umcsdk_check_image") //check图片
                .setSloganTextColor(0xff999999) //Slogan字体颜色
                .setLogoOffsetY(-20) //logo相对于标题栏下边缘y偏移
                .setLogoImgPath("touxiangmoren_ico")//logo图片设置
                .setNumFieldOffsetY(130) //号码栏相对于标题栏下边缘y偏移
                .setSloganOffsetY(160) //Slogan相对于标题栏下边缘y偏移
                .setLogBtnOffsetY(184) //登录按钮相对于标题栏下边缘y偏移
                .setNumberSize(18)
                .setPrivacyOffsetY(5)
                .setPrivacyState(true)
                .setNavTransparent(false)
                .setDialogTheme(getScreenWidthDP(getApplicationContext()) - 60, 390, 0, 0, false)
                .addCustomView(mBtn, false, new JVerifyUIClickCallback() {

                    @Override
                    public void onClicked(Context context, View view) {
                        Toast.makeText(context, "其他登录方式", Toast.LENGTH_SHORT).show();
                        // 跳转至短信登录界面
                        intent = new Intent(LoginTypeActivity.this, SmsLoginActivity.class);
                        startActivity(intent);

                        finish();
                    }
                });
    }


    /**
     * 获取屏幕宽度的dp值
     */
    public static int getScreenWidthDP(Context context) {
        //获取px值
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The metrics describe the display in its current rotation, so in landscape the width is
        // the longer side.
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        //获取dp值
        int widthPx = dm.widthPixels;//单位是像素
        float density = dm.density;//屏幕密度
        // Pixels are divided by density and truncated; for example, 1080 px at density 3.0 gives
        // 360, and 1080 px at 2.75 gives 392.7, which becomes 392.
        int widthDp = (int) (widthPx / density);//dp宽
        return widthDp;
    }


    @Override
    public void returnOneClickLogin(LoginBean bean) {
        // A null bean or a non-200 response closes the loading dialog. Only a non-null one shows
        // the server message.
        if (bean != null && bean.getCode() == 200) {
            // A 200 reply replaces the stored bean and goes on to alias registration, which also
            // saves the record and queries profile completeness; the loading dialog stays up
            // meanwhile.
            mLoginBean = bean;
            // 推送注册别名
            initMiMcAccount(bean);
        } else {
            closeLoadingDialog();
            if (bean != null) {
                showToast(bean.getMsg());
            }
        }
    }

    @Override
    public void returnImperfect(ImperfectBean bean) {
        // The server message is shown for any non-null reply, whether or not it succeeded.
        if (bean != null) {
            showToast(bean.getMsg());
        }
        if (bean != null && bean.getCode() == 200) {
            // 资料未完善时跳转到基本信息界面
            int var = bean.getData().getVar();

            if (var == -1) {
                intent = new Intent(LoginTypeActivity.this, MainActivity.class);
            } else {
                intent = new Intent(LoginTypeActivity.this, BasicDataActivity.class);
                intent.putExtra("whereFrom", initParams(var));
            }

            if (intent != null) {
                // The next screen is started before this one finishes, and the activity is also
                // removed from OrmosiaManager.
                startActivity(intent);
                finish();
                OrmosiaManager.getInstance().removeActivity(this);
            }
        } else {
            // A null or non-200 reply keeps the user on this screen with the dialog closed.
            closeLoadingDialog();
        }
    }

    /**
     * 注册推送别名
     */
    public void initMiMcAccount(LoginBean mLoginBean) {
        // The username serves as the push alias.
        String uuid = mLoginBean.getData().getUsername();
        // Without a network, nothing is saved and no completeness query is sent.
        if (!NetWorkUtils.isNetwork(this)) {
            showToast(getContext().getString(R.string.network_unavailable));
            closeLoadingDialog();
            return;
        }

        // Order here is alias, then saving the record, then the completeness query. If setAlias
        // rejects the alias, it closes the dialog and returns, but the record is still saved and
        // the query still sent.
        if (!TextUtils.isEmpty(uuid)) {
            // 设置别名
            setAlias(uuid, mLoginBean);
            SpUtils.saveLoginRecordLand(this, mLoginBean);
            mPresenter.postImperfect(mLoginBean.getData().getToken(), mLoginBean.getData().getId());
        } else {
            // With an empty username the record is not saved and the flow stops here.
            closeLoadingDialog();
        }
    }


    /**
     * 刷新事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean event) {
        // A refresh event delivered on the main thread closes this screen; events whose flag is
        // false are ignored.
        if (event.isRefresh()) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 解注册事件
        if (EventBus.getDefault().isRegistered(this)) {
            // Pairs with the guarded registration in onCreate, so the destroyed activity gets no
            // more events.
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * 设置推送别名
     *
     * @param alias
     * @param mLoginBean
     */
    private void setAlias(String alias, LoginBean mLoginBean) {
        // Any empty or invalid alias closes the loading dialog with a toast and skips binding.
        if (TextUtils.isEmpty(alias)) {
            showToast("设置的别名为空");
            // 关闭loading
            closeLoadingDialog();
            return;
        }
        if (!Utils.isValidTagAndAlias(alias)) {
            showToast("无效的别名");
            // 关闭loading
            closeLoadingDialog();
            return;
        }
        // Binding goes through the application context, not this activity.
        VIVOPushUtils.getInstance(getApplicationContext()).bindAlias(alias);
    }


    @Override
    public void onIdsValid(final String ids) {
        runOnUiThread(() -> {
            oaid = ids;
            if (TextUtils.isEmpty(oaid)) {
                oaid = "";
            }
            LogUtils.i("====OAID=====" + oaid);
        });
    }


    /**
     * 读取应用渠道号及设备信息
     */
    public void testMultiChannelPackaging(Activity activity) {
        // Runs on every onResume, so the channel, brand and IMEI are read again each time the
        // screen comes back.
        try {
            PackageManager pm = getContext().getPackageManager();
            ApplicationInfo mApplicationInfo;
            mApplicationInfo = pm.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            // A missing key gives a null channel, and that null is later passed to
            // postOneClickLogin.
            appstore = mApplicationInfo.metaData.getString("ATMAN_CHANNEL");
            brand = SystemInfoUtils.getDeviceBrand();
            imei = IMEIUtils.getDeviceId(activity);
            // Passes this activity as the updater, so the OAID reaches the oaid field only through
            // onIdsValid.
            new DemoHelper(this, "msaoaidsec").getDeviceIds(activity);
            LogUtils.i("APK安装来源", appstore + "=========");
            LogUtils.i("====IMEI=====" + imei);
            LogUtils.i("====品牌=====" + brand);
        } catch (PackageManager.NameNotFoundException e) {
            // On NameNotFoundException the error is only printed, and appstore, brand and imei
            // keep their earlier values.
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // appstore, brand and imei are set synchronously here, before the user can tap either
        // button.
        testMultiChannelPackaging(this);
    }

    /**
     * Maps a completeness index to the extra value read by BasicDataActivity: 0 to 4 map to
     * nickname, head, gender, birthday and habitation, and any other value falls back to
     * "nickname".
     */
    public String initParams(int var){
        String resultStr = "nickname";
        switch (var) {
            case 0:
                resultStr = "nickname";
                break;
            case 1:
                resultStr = "head";
                break;
            case 2:
                resultStr = "gender";
                break;
            case 3:
                resultStr = "birthday";
                break;
            case 4:
                resultStr = "habitation";
                break;
        }
        return resultStr;
    }
}
