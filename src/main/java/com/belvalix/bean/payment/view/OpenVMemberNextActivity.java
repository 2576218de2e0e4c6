/*
 * Shows the diamond-membership purchase screen. It loads the plan list and a privileges notice,
 * lets the user pick WeChat or Alipay, requests a payment order and hands it to the matching
 * payment SDK. onCreate binds the views, registers with EventBus, then starts both requests
 * through the two presenters; their replies arrive in returnMemberList and returnNotice, which
 * fill in the price, the plan id and the web view. The chosen paymentType and the pid from the
 * list are shared state read when the pay button calls postPayVMember, whose reply lands in
 * returnPayVMember. An ImageEvent or RefreshBean ends the screen with a result code, and scrolling
 * fades in the title bar.
 */
package com.belvalix.bean.payment.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.azhon.appupdate.utils.LogUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.alipay.AliPay;
import com.belvalix.bean.base.BaseActivity;
import com.belvalix.bean.contract.NoFunctionContract;
import com.belvalix.bean.entity.JpushEntity;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.entity.OpeningMemberBean;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.payment.contract.OpenVMemberNextContract;
import com.belvalix.bean.payment.entity.AliPayBean;
import com.belvalix.bean.payment.presenter.OpenVMemberNextPresenter;
import com.belvalix.bean.presenter.NoFunctionPresenter;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.Utils;
import com.belvalix.bean.utils.event.ImageEvent;
import com.belvalix.bean.wxapi.WinXinPay;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for both presenters and as the scroll view's listener, so every callback
 * lands on this one instance.
 */
public class OpenVMemberNextActivity extends BaseActivity implements OpenVMemberNextContract.View, NoFunctionContract.View, View.OnScrollChangeListener {

    private static final String TAG = OpenVMemberNextActivity.class.getSimpleName();
    @BindView(R.id.title_btn_back)
    ImageButton titleIBtnBack;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.open_vip_member_next_img_bg)
    ImageView imgBg;
    @BindView(R.id.open_vip_member_next_ll_whole)
    LinearLayout llWhole;
    @BindView(R.id.open_vip_member_next_sv_whole)
    ScrollView svWhole;
    @BindView(R.id.view_title_rl)
    RelativeLayout rl;
    //价格
    @BindView(R.id.open_vip_member_next_tv_price)
    TextView tvPrice;
    @BindView(R.id.open_vip_member_next_tv_year)
    TextView tvYear;
    @BindView(R.id.open_vip_member_next_img_payment_weiXin)
    ImageView imgPaymentWeiXin;
    @BindView(R.id.open_vip_member_next_img_payment_aliPay)
    ImageView imgPaymentAliPay;
    //显示部分特权
    @BindView(R.id.open_vip_member_next_tv_diamond_member_privileges)
    BridgeWebView tvDiamondMemberPrivileges;
    /**
     * Plan id sent with the payment request; it keeps this initial value until returnMemberList
     * finds a matching plan, so paying before the list arrives sends it as is.
     */
    private int pid = 12;
    /**
     * 支付方式
     */
    private String paymentType;
    /**
     * Set once after the first layout to the content's height minus the scroll view's height.
     * onScrollChange measures scrollY against it.
     */
    private int height;
    /**
     * Created in initNetworkRequest, so it is null until onCreate has run; the pay click relies on
     * that order.
     */
    private OpenVMemberNextPresenter mPresenter;
    private NoFunctionPresenter mNPresenter;
    private int uid;
    private String token;
    private static final int FILE_SELECT_CODE = 0;
    /**
     * Bottom edge of the background image inside its parent, recorded once during the first layout
     * pass.
     */
    private int imgHeight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_vip_member_next);
        // Binding must follow setContentView and come before initView, initWebView and
        // slideListener, since those use the bound fields.
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so the check avoids a repeated
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        initImmersionBar();//沉浸式状态栏
        initView();
        initNetworkRequest();
        slideListener();
        initWebView();
    }

    /**
     * 网络请求
     */
    private void initNetworkRequest() {
        // Both values come from the stored login record and are sent with every payment request.
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        mPresenter = new OpenVMemberNextPresenter(this);
        mNPresenter = new NoFunctionPresenter(this);
        // One loading dialog covers both requests, and whichever reply arrives first closes it
        // through closeLoadingDialog.
        showLoadingDialog();
        mPresenter.postMemberList("S-Android");//获取会员列表
        mNPresenter.postNotice("svip");
    }

    private void initView() {
        titleIBtnBack.setVisibility(View.VISIBLE);
        titleIBtnBack.setImageResource(R.mipmap.jiantou_baise_ico);
        // The back button closes the screen without setting a result, unlike the two event
        // handlers.
        titleIBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTvTitle.setVisibility(View.VISIBLE);
        titleTvTitle.setTextColor(getResources().getColor(R.color.white));
        titleTvTitle.setText(getResources().getString(R.string.pay_membership_dues));
    }

    private void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarAlpha(0.3f)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * Each payment icon and its surrounding row are both listed, so tapping either one selects the
     * same method.
     */
    @OnClick({R.id.open_vip_member_next_img_payment_weiXin, R.id.open_vip_member_next_ll_payment_weiXin, R.id.open_vip_member_next_img_payment_aliPay, R.id.open_vip_member_next_ll_payment_aliPay, R.id.open_vip_member_next_tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open_vip_member_next_img_payment_weiXin:
            case R.id.open_vip_member_next_ll_payment_weiXin:
                paymentType = "weixin";
                imgPaymentWeiXin.setImageResource(R.mipmap.icon_select);
                imgPaymentAliPay.setImageResource(R.mipmap.icon_no_select);
                break;
            case R.id.open_vip_member_next_img_payment_aliPay:
            case R.id.open_vip_member_next_ll_payment_aliPay:
                paymentType = "alipay";
                imgPaymentWeiXin.setImageResource(R.mipmap.icon_no_select);
                imgPaymentAliPay.setImageResource(R.mipmap.icon_select);
                break;
            case R.id.open_vip_member_next_tv_pay:
                // paymentType starts null, so a request is sent only after the user has picked one
                // of the two methods; otherwise a toast asks for a choice.
                if (!TextUtils.equals(paymentType, "weixin") && !TextUtils.equals(paymentType, "alipay")) {
                    ToastUtils.showLong("请选择支付方式");
                } else {
                    showLoadingDialog();
                    //支付VIP会员
                    mPresenter.postPayVMember(token, uid, pid, paymentType);
                }
                break;
        }
    }

    /**
     * 收到通知后返回结果并关闭页面
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageEvent event) {
        // Only flag 9 ends the screen; ImageEvents with any other flag are ignored here.
        if (event.getFlag() == 9) {
            setResult(10038);
            finish();
        }
    }
    /**
     * 收到刷新通知后返回结果并关闭页面
     *
     * @param refreshBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean refreshBean) {
        if (refreshBean.isRefresh()) {
            setResult(10038);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering mirrors the guarded register in onCreate, so the destroyed activity gets
        // no further events.
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 支付VIP会员
     *
     * @param aliPayBean
     */
    @Override
    public void returnPayVMember(AliPayBean aliPayBean) {
        // A missing data field or a code other than 200 shows the reply's message instead of
        // starting a payment.
        if (aliPayBean == null || aliPayBean.getData() == null || aliPayBean.getCode() != 200) {
            showToast(aliPayBean.getMsg());
        } else {
            String data = aliPayBean.getData();
            // paymentType is read again when the reply arrives, and its current value decides
            // which payment SDK receives the order.
            if (TextUtils.equals(paymentType, "alipay")) {
                if (Utils.isInstallAliPay(this)) {//判断是否安装有支付宝
                    // For Alipay the data string is the order itself and goes straight into
                    // AliPay's constructor.
                    AliPay aliPay = new AliPay(this, data);
                } else {
                    ToastUtils.showLong("请先安装支付宝");
                }
            } else if (TextUtils.equals(paymentType, "weixin")) {
                if (Utils.isInstallWeChat(this)) {//判断是否安装有微信
                    // For WeChat the same data field is JSON that Gson maps onto JpushEntity,
                    // whose fields supply every argument of the WeChat pay call.
                    JpushEntity jpushEntity = new Gson().fromJson(aliPayBean.getData(), JpushEntity.class);
                    WinXinPay winXinPay = new WinXinPay(this, jpushEntity.getAppId());
                    winXinPay.pay(jpushEntity.getAppId(), jpushEntity.getPartnerId(), jpushEntity.getPrepayId(), jpushEntity.getPackageX(), jpushEntity.getNonceStr(), jpushEntity.getTimestamp(), jpushEntity.getSign());
                } else {
                    ToastUtils.showLong("请先安装微信");
                }
            }
        }
        // The dialog closes on every path, including when the chosen payment app is not installed.
        closeLoadingDialog();
    }

    /**
     * 获取会员列表
     *
     * @param openingMemberBean
     */
    @Override
    public void returnMemberList(OpeningMemberBean openingMemberBean) {
        if (openingMemberBean != null && openingMemberBean.getCode() == 200) {
            // Each plan whose title contains 钻石 overwrites the price and pid, so when several
            // plans match, the last one in the list wins.
            for (int i = 0; i < openingMemberBean.getData().size(); i++) {
                if (openingMemberBean.getData().get(i).getTitle().contains("钻石")) {
                    // Only the integer part is shown: 298.00 splits on the dot into 298, while a
                    // value without a dot is shown unchanged.
                    if (openingMemberBean.getData().get(i).getMoney().contains(".")) {
                        String data = openingMemberBean.getData().get(i).getMoney().split("\\.")[0];
                        tvPrice.setText(data);
                    } else {
                        tvPrice.setText(openingMemberBean.getData().get(i).getMoney());
                    }
                    pid = openingMemberBean.getData().get(i).getId();
                }
            }
        }
        closeLoadingDialog();
    }

    /**
     * @Description: 初始化WebView
     */
    public void initWebView() {
        // JavaScript is switched on here and again below; the bridge web view depends on it to run
        // the notice's scripts.
        tvDiamondMemberPrivileges.getSettings().setJavaScriptEnabled(true);
        tvDiamondMemberPrivileges.getSettings().setLoadsImagesAutomatically(true);
        tvDiamondMemberPrivileges.getSettings().setDomStorageEnabled(true);
        tvDiamondMemberPrivileges.setVerticalScrollBarEnabled(false);
        //访问文件需要
        tvDiamondMemberPrivileges.getSettings().setAllowFileAccess(true);
        tvDiamondMemberPrivileges.getSettings().setAllowFileAccessFromFileURLs(false);
        tvDiamondMemberPrivileges.getSettings().setAllowUniversalAccessFromFileURLs(false);
        tvDiamondMemberPrivileges.getSettings().setJavaScriptEnabled(true);
        tvDiamondMemberPrivileges.getSettings().setMediaPlaybackRequiresUserGesture(false);
        tvDiamondMemberPrivileges.setWebViewClient(new MyWebViewClient(tvDiamondMemberPrivileges));
        tvDiamondMemberPrivileges.setBackground(getResources().getDrawable(R.drawable.bg_white_round8));
        // setMixedContentMode exists only from API 21, hence the version check; ALWAYS_ALLOW lets
        // an https page load http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tvDiamondMemberPrivileges.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * WebViewClient主要帮助WebView处理各种通知、请求事件的
     */
    private class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only logs the URL; the super call still lets BridgeWebViewClient handle bridge
            // messages.
            LogUtil.i(TAG, "---url: " + url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void returnNotice(NoFunctionBean noFunctionBean) {
        if (noFunctionBean != null && noFunctionBean.getCode() == 200) {
            if (noFunctionBean.getData() != null) {
                // Wrapping the notice in an anchor whose onselectstart returns false stops the
                // user from selecting its text, and the value is inserted into the page as HTML.
                String data = "<a onselectstart = \"return false\">" + noFunctionBean.getData().getVal() + "</a>";//为了防止选中文字
                tvDiamondMemberPrivileges.loadDataWithBaseURL(null, data, "text/html", "charset=UTF-8", null);
            }
        }
        closeLoadingDialog();
    }
    // ----------------------------------------↓视图，辅助-----------------------------------------

    /**
     * 监听滑动
     */
    public void slideListener() {
        // The title bar starts fully transparent, and onScrollChange darkens it from there.
        rl.setBackground(ContextCompat.getDrawable(this, R.color.transparent));
        svWhole.setOnScrollChangeListener(this);
        svWhole.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Measured once after the first layout, because view heights are still zero before
                // it; removing the listener stops later layouts from recomputing. For example,
                // content 2400 tall in an 1800-tall viewport gives 600, the scroll view's full
                // scroll range.
                height = llWhole.getHeight() - svWhole.getHeight();
                imgHeight = imgBg.getTop() + imgBg.getMeasuredHeight();
                Log.e(TAG, height + "");
                svWhole.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // At the top the bar is clear, and at or past height it is black with alpha 100. In
        // between, alpha is 255 times scrollY over height: with height 600, scrollY 150 gives
        // 63.75, cast to 63.
        if (scrollY <= 0) {   //设置标题的背景颜色
            rl.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (scrollY >= height) {    //滑动到banner下面设置普通颜色
            rl.setBackgroundColor(Color.argb(100, 0, 0, 0));
        } else {
            float scale = (float) scrollY / height;
            float alpha = (255 * scale);
            int a = (int) alpha;
            // Only alphas below 100 are applied: with height 600, scrollY 300 gives 127, which is
            // skipped, so the bar keeps its last color until scrollY reaches height and the fixed
            // 100 is set.
            if (a < 100) {
                rl.setBackgroundColor(Color.argb(a, 0, 0, 0));
            }
        }
        // Recomputed only for the log line below and has no effect on the color; float division by
        // a zero height gives infinity or NaN rather than an exception.
        float scale = (float) scrollY / height;
        float alpha = (255 * scale);
        Log.e(TAG, "ah=" + height + "," + scrollY + "," + scale + "," + (int) alpha);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only delegates to the superclass; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
