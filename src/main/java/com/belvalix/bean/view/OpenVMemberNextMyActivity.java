/*
 * Shows the top-tier membership payment screen: it loads the plan list and a notice, lets the user
 * pick one of two payment types, posts a payment request and hands the returned order to AliPay or
 * WinXinPay. onCreate binds views, registers with EventBus and fires both presenter requests
 * behind one loading dialog, which each presenter callback closes. paymentType and pid are set by
 * clicks and by returnMemberList, and the pay click and returnPayVMember read them. Payment and
 * back clicks pass through SingleClickAspect first, and two EventBus events close the screen with
 * a result code.
 */
package com.belvalix.bean.view;

import android.annotation.SuppressLint;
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
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.azhon.appupdate.utils.LogUtil;
import com.blankj.utilcode.utils.ToastUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.alipay.AliPay;
import com.belvalix.bean.base.BaseMyActivity;
import com.belvalix.bean.contract.NoFunctionContract;
import com.belvalix.bean.contract.OpenVMemberNextContract;
import com.belvalix.bean.entity.AliPayBean;
import com.belvalix.bean.entity.JpushEntity;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.entity.OpeningMemberBean;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.presenter.NoFunctionPresenter;
import com.belvalix.bean.presenter.OpenVMemberNextPresenter;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.Utils;
import com.belvalix.bean.utils.event.ImageEvent;
import com.belvalix.bean.wxapi.WinXinPay;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Needs API 23 because View.OnScrollChangeListener and setOnScrollChangeListener on a ScrollView
 * only exist from that level.
 */
@RequiresApi(api = 23)
public class OpenVMemberNextMyActivity extends BaseMyActivity implements OpenVMemberNextContract.View, NoFunctionContract.View, View.OnScrollChangeListener {

    /**
     * Title bar whose background onScrollChange tints as the page scrolls.
     */
    @BindView(R.id.view_title_rl)
    RelativeLayout rl;

    @BindView(R.id.title_btn_back)
    ImageButton titleIBtnBack;
    @BindView(R.id.open_vip_member_next_img_bg)
    ImageView imgBg;
    @BindView(R.id.open_vip_member_next_ll_whole)
    LinearLayout llWhole;
    @BindView(R.id.open_vip_member_next_sv_whole)
    ScrollView svWhole;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.open_vip_member_next_tv_price)
    TextView tvPrice;
    @BindView(R.id.open_vip_member_next_tv_year)
    TextView tvYear;
    @BindView(R.id.open_vip_member_next_img_payment_weiXin)
    ImageView imgPaymentWeiXin;
    @BindView(R.id.open_vip_member_next_img_payment_aliPay)
    ImageView imgPaymentAliPay;
    /**
     * A BridgeWebView that shows the notice HTML from returnNotice.
     */
    @BindView(R.id.open_vip_member_next_tv_diamond_member_privileges)
    BridgeWebView tvDiamondMemberPrivileges;


    private String paymentType;//支付方式：alipay支付宝 weixin微信
    private String token;
    /**
     * pid starts at 12 and is replaced by returnMemberList when a matching plan arrives; uid and
     * token are filled from the stored login record in initNetworkRequest.
     */
    private int uid, pid = 12;
    private OpenVMemberNextPresenter mPresenter;
    private NoFunctionPresenter mNPresenter;

    /**
     * This is llWhole height minus svWhole height, measured once after the first layout. It stays
     * 0 until then, so any positive scroll takes the full-tint branch in onScrollChange.
     */
    private int height;
    /**
     * Bottom edge of imgBg inside its parent, taken in the same one-time layout pass as height.
     */
    private int imgHeight;
    private static final int FILE_SELECT_CODE = 0;
    /**
     * Static description of onViewClicked, used by each payment click to build its join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private final static String TAG = OpenVMemberNextMyActivity.class.getSimpleName();

    static {
        // Runs at class load so ajc$tjp_0 is ready before the first onViewClicked call.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("OpenVMemberNextMyActivity.java", OpenVMemberNextMyActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belvalix.bean.view.OpenVMemberNextMyActivity",
                        "android.view.View", "view", "", "void"), 167);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_vip_member_next);
        // setContentView has to come first, because ButterKnife.bind looks up every bound view in
        // that layout.
        ButterKnife.bind(this);
        // The isRegistered check avoids registering the same subscriber twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initImmersionBar();
        initView();
        initNetworkRequest();
        slideListener();
        initWebView();
    }


    private void initNetworkRequest() {
        // Token and uid are read once here and reused by every pay click.
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        mPresenter = new OpenVMemberNextPresenter(this);
        mNPresenter = new NoFunctionPresenter(this);
        // One dialog covers both requests; returnMemberList and returnNotice each call
        // closeLoadingDialog.
        showLoadingDialog();
        mPresenter.postMemberList("S-Android");
        mNPresenter.postNotice("svip");
    }

    private void initView() {
        titleIBtnBack.setVisibility(View.VISIBLE);
        titleIBtnBack.setImageResource(R.mipmap.jiantou_baise_ico);
        // The back button gets its own listener instead of @OnClick; its click is also filtered by
        // SingleClickAspect, and it finishes the activity.
        titleIBtnBack.setOnClickListener(new OpenVMemberNextMyActivity$1(this));

        titleTvTitle.setVisibility(View.VISIBLE);
        titleTvTitle.setTextColor(getResources().getColor(R.color.white));
        titleTvTitle.setText(getResources().getString(R.string.pay_membership_dues));
    }

    /**
     * 初始化状态栏
     */
    private void initImmersionBar() {
        // Transparent status bar at 0.3 alpha with light status icons.
        ImmersionBar.with(this)
                .statusBarAlpha(0.3F)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
    }


    /**
     * Real body of onViewClicked, run only when SingleClickAspect proceeds. A payment type's row
     * and its icon share one case; choosing either sets paymentType and swaps the two check icons,
     * so only one looks selected.
     */
    static final void onViewClicked_aroundBody0(OpenVMemberNextMyActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.open_vip_member_next_ll_payment_weiXin:
            case R.id.open_vip_member_next_img_payment_weiXin:
                activity.paymentType = "weixin";
                activity.imgPaymentWeiXin.setImageResource(R.mipmap.icon_select);
                activity.imgPaymentAliPay.setImageResource(R.mipmap.icon_no_select);
                break;
            case R.id.open_vip_member_next_ll_payment_aliPay:
            case R.id.open_vip_member_next_img_payment_aliPay:
                activity.paymentType = "alipay";
                activity.imgPaymentWeiXin.setImageResource(R.mipmap.icon_no_select);
                activity.imgPaymentAliPay.setImageResource(R.mipmap.icon_select);
                break;
            case R.id.open_vip_member_next_tv_pay:
                // paymentType is null until the first payment-type click, so pressing pay before
                // choosing shows a toast and sends nothing.
                if (TextUtils.equals(activity.paymentType, "weixin") || TextUtils.equals(activity.paymentType, "alipay")) {
                    // The dialog opened here is closed in returnPayVMember.
                    activity.showLoadingDialog();
                    // pid keeps its default until returnMemberList finds a matching plan, so
                    // paying before that reply sends the default id.
                    activity.mPresenter.postPayVMember(activity.token, activity.uid, activity.pid, activity.paymentType);
                } else {
                    ToastUtils.showShortToast(activity, "请选择支付方式");
                }
                break;
        }
    }

    // The click is routed through SingleClickAspect before onViewClicked_aroundBody0 runs
    @OnClick({R.id.open_vip_member_next_ll_payment_weiXin, R.id.open_vip_member_next_img_payment_weiXin,
            R.id.open_vip_member_next_ll_payment_aliPay, R.id.open_vip_member_next_img_payment_aliPay,
            R.id.open_vip_member_next_tv_pay})
    public void onViewClicked(View view) {
        try {
            // The join point carries this activity as both this and target, and the view as its
            // only argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new OpenVMemberNextMyActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows what the advice or the body throws unchanged, checked throwables included,
            // through the generic rethrow helper.
            throw rethrow(thrown);
        }
    }

    /**
     * MAIN thread mode keeps setResult and finish on the UI thread; only an ImageEvent with flag 9
     * closes the screen with result 10038, and other flags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageEvent imgBean) {
        if (imgBean.getFlag() == 9) {
            setResult(10038);
            finish();
        }
    }

    /**
     * Same exit with result 10038 for a RefreshBean whose isRefresh is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean bean) {
        if (bean.isRefresh()) {
            setResult(10038);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so the bus keeps no reference to the destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void returnPayVMember(AliPayBean bean) {
        // The format of a code-200 payload depends on paymentType: for alipay it is passed on
        // as-is, and for weixin it is parsed as JSON into JpushEntity. A paymentType matching
        // neither does nothing.
        if (bean != null && bean.getData() != null && bean.getCode() == 200) {
            String orderStr = bean.getData();

            if (TextUtils.equals(paymentType, "alipay")) {
                boolean isInstallAliPay = Utils.isInstallAliPay(this);
                if (isInstallAliPay) {
                    new AliPay(this, orderStr);
                } else {
                    ToastUtils.showShortToast(OpenVMemberNextMyActivity.this, "请先安装支付宝");
                }
            } else if (TextUtils.equals(paymentType, "weixin")) {
                boolean isInstallWeChat = Utils.isInstallWeChat(this);
                if (isInstallWeChat) {
                    // The appId from the parsed payload is used both to create WinXinPay and as
                    // the first pay argument.
                    JpushEntity jpushEntity = new Gson().fromJson(bean.getData(), JpushEntity.class);
                    WinXinPay winXinPay = new WinXinPay(this, jpushEntity.getAppId());
                    winXinPay.pay(jpushEntity.getAppId(), jpushEntity.getPartnerId(), jpushEntity.getPrepayId(), jpushEntity.getPackageX(),
                            jpushEntity.getNonceStr(), jpushEntity.getTimestamp(), jpushEntity.getSign());
                } else {
                    ToastUtils.showShortToast(OpenVMemberNextMyActivity.this, "请先安装微信");
                }
            }

        } else if (bean != null) {
            showToast(bean.getMsg());
        }
        // Runs on every path, closing the dialog opened by the pay click.
        closeLoadingDialog();
    }

    @Override
    public void returnMemberList(OpeningMemberBean bean) {
        // Scans every plan and keeps the last one whose title contains the marker text. Its money
        // is shown with any fraction cut off, so 198.00 splits on the literal dot and becomes 198,
        // and its id replaces pid. If no plan matches, the price text and pid keep their old
        // values.
        if (bean != null && bean.getCode() == 200) {
            for (int i = 0; i < bean.getData().size(); i++) {
                if (bean.getData().get(i).getTitle().contains("钻石")) {
                    if (bean.getData().get(i).getMoney().contains(".")) {
                        String s = bean.getData().get(i).getMoney().split("\\.")[0];
                        tvPrice.setText(s);
                    } else {
                        tvPrice.setText(bean.getData().get(i).getMoney());
                    }
                    pid = bean.getData().get(i).getId();
                }
            }
        }
        // Closes the shared loading dialog even when the reply is null or not code 200.
        closeLoadingDialog();
    }


    @SuppressLint({"JavascriptInterface", "WrongConstant"})
    public void initWebView() {
        tvDiamondMemberPrivileges.getSettings().setJavaScriptEnabled(true);
        tvDiamondMemberPrivileges.getSettings().setLoadsImagesAutomatically(true);
        tvDiamondMemberPrivileges.getSettings().setDomStorageEnabled(true);
        tvDiamondMemberPrivileges.setVerticalScrollBarEnabled(false);
        tvDiamondMemberPrivileges.getSettings().setAllowFileAccess(true);
        tvDiamondMemberPrivileges.getSettings().setAllowFileAccessFromFileURLs(false);
        tvDiamondMemberPrivileges.getSettings().setAllowUniversalAccessFromFileURLs(false);
        tvDiamondMemberPrivileges.getSettings().setJavaScriptEnabled(true);

        tvDiamondMemberPrivileges.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // MyWebViewClient extends BridgeWebViewClient, so the bridge's own url and page handling
        // stays in place.
        tvDiamondMemberPrivileges.setWebViewClient(new MyWebViewClient(tvDiamondMemberPrivileges));
        tvDiamondMemberPrivileges.setBackground(getResources().getDrawable(R.drawable.bg_white_round8));

        // The version check keeps setMixedContentMode off releases below 21, where the method does
        // not exist.
        if (Build.VERSION.SDK_INT >= 21) {
            tvDiamondMemberPrivileges.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * Each override calls super, so BridgeWebViewClient still handles bridge urls and page events;
     * shouldOverrideUrlLoading only logs the url before delegating.
     */
    private class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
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
    public void returnNotice(NoFunctionBean bean) {
        // The notice is loaded only for a code-200 reply with data. It is wrapped in an anchor
        // whose onselectstart returns false, which blocks text selection, and it is loaded as HTML
        // with no base URL. The dialog is closed on every path.
        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
            String welcomeText = "<a onselectstart = \"return false\">" + bean.getData().getVal() + "</a>";
            tvDiamondMemberPrivileges.loadDataWithBaseURL(null, welcomeText, "text/html", "charset=UTF-8", null);
        }
        closeLoadingDialog();
    }


    /**
     * height is how far the content can scroll, that is content height minus viewport height, so
     * 2400 minus 1800 gives 600. The layout listener reads the sizes from the first layout and
     * then removes itself. Later size changes are therefore not reflected in height or imgHeight.
     */
    public void slideListener() {
        rl.setBackground(ContextCompat.getDrawable(this, R.color.transparent));
        svWhole.setOnScrollChangeListener(this);
        svWhole.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                height = llWhole.getHeight() - svWhole.getHeight();
                imgHeight = imgBg.getTop() + imgBg.getMeasuredHeight();
                Log.e(TAG, height + "");
                // Removing the listener inside its own callback limits the measurement to a single
                // pass.
                svWhole.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Maps scroll position to a black tint on the title bar: no tint at the top, alpha 100
        // from height onward, and in between alpha scrollY / height * 255, applied only while it
        // stays under 100. With height 600, scrollY 120 gives 51, which is applied; scrollY 300
        // gives 127, so the color from the previous call stays.
        if (scrollY <= 0) { //设置标题的背景颜色
            rl.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (scrollY >= height) {
            rl.setBackgroundColor(Color.argb(100, 0, 0, 0));
        } else {
            float v1 = (float) scrollY / height * 255;
            int argb = (int) v1;
            if (argb < 100) {
                rl.setBackgroundColor(Color.argb(argb, 0, 0, 0));
            }
        }

        // scale is only logged; while height is still 0 the float division yields infinity or NaN
        // instead of throwing.
        float scale = (float) scrollY / height;
        Log.e(TAG, "ah=" + height + "," + scrollY + "," + scale + "," + (int) (255 * scale));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Casting to the unchecked type parameter lets any throwable, checked ones included, leave the
     * caller without a throws clause. The RuntimeException return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
