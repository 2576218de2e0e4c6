/*
 * Membership payment screen. On creation it binds views, loads the member price list and a
 * privileges notice through two presenters, and fades the title bar as the content scrolls.
 * Tapping the WeChat or Alipay row sets paymentType, and the pay button sends token, uid, pid and
 * paymentType to OpenVMemberNextPresenter. The reply in returnPayVMember starts the chosen payment
 * app. Clicks pass through SingleClickAspect before reaching onViewClickedBody, and either of two
 * EventBus events can set result 10038 and close the screen.
 */
package com.belvalix.bean.view;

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
import com.belvalix.bean.base.BaseActivity;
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
 * 开通个人会员，付款
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class OpenVMemberNextActivity extends BaseActivity implements OpenVMemberNextContract.View, NoFunctionContract.View, View.OnScrollChangeListener {

    private static final String TAG = OpenVMemberNextActivity.class.getSimpleName();
    /**
     * Static description of onViewClicked, created once in the static initializer; each click
     * turns it into a fresh join point for the aspect.
     */
    private static JoinPoint.StaticPart viewClickJoinPoint;
    @BindView(R.id.view_title_rl)
    RelativeLayout rl;//标题
    @BindView(R.id.title_btn_back)
    ImageButton titleIBtnBack;//返回
    @BindView(R.id.open_vip_member_next_img_bg)
    ImageView imgBg;//背景
    @BindView(R.id.open_vip_member_next_ll_whole)
    LinearLayout llWhole;//整个布局
    @BindView(R.id.open_vip_member_next_sv_whole)
    ScrollView svWhole;//整个布局里的内容
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;//标题
    @BindView(R.id.open_vip_member_next_tv_price)
    TextView tvPrice;//价格
    @BindView(R.id.open_vip_member_next_tv_year)
    TextView tvYear;//几年
    @BindView(R.id.open_vip_member_next_img_payment_weiXin)
    ImageView imgPaymentWeiXin;//微信勾选
    @BindView(R.id.open_vip_member_next_img_payment_aliPay)
    ImageView imgPaymentAliPay;//支付宝勾选
    @BindView(R.id.open_vip_member_next_tv_diamond_member_privileges)
    BridgeWebView tvDiamondMemberPrivileges;//钻石会员特权
    /**
     * 选择的图片的跳转标记,文件选择
     */
    private static final int FILE_SELECT_CODE = 0;
    //控件到上方的距离
    private int height;
    /**
     * Bottom edge of the background image relative to its parent, measured together with height on
     * the first layout pass.
     */
    private int imgHeight;
    /**
     * Null until a payment row is tapped, and only ever set to "weixin" or "alipay". The pay
     * button and returnPayVMember both branch on exactly these strings.
     */
    private String paymentType;//支付方式
    private NoFunctionPresenter mNPresenter;
    /**
     * token and uid are read from the saved login record in initNetworkRequest and sent with each
     * payment request.
     */
    private String token;
    private int uid;
    /**
     * Member type sent with the payment. It stays 12 unless returnMemberList finds a matching
     * entry and replaces it with that entry's id.
     */
    private int pid = 12;//选中会员类型
    private OpenVMemberNextPresenter mPresenter;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("OpenVMemberNextActivity.java", OpenVMemberNextActivity.class);
        viewClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.belvalix.bean.view.OpenVMemberNextActivity", "android.view.View", "view", "", "void"), 167);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_vip_member_next);
        // Must run before initView, slideListener and initWebView, because they all use the bound
        // view fields.
        ButterKnife.bind(this);
        // The check avoids a second registration, which EventBus rejects with an exception;
        // onDestroy unregisters behind the matching check.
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
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        mPresenter = new OpenVMemberNextPresenter(this);
        mNPresenter = new NoFunctionPresenter(this);
        // One loading dialog covers both requests; returnMemberList and returnNotice each close it
        // when their reply arrives.
        showLoadingDialog();
        mPresenter.postMemberList("S-Android");
        mNPresenter.postNotice("svip");
    }

    private void initView() {
        titleIBtnBack.setVisibility(View.VISIBLE);
        titleIBtnBack.setImageResource(R.mipmap.jiantou_baise_ico);
        // The back button gets its own listener outside the @OnClick set, so its click also passes
        // the single-click aspect before finish is called.
        titleIBtnBack.setOnClickListener(new OpenVMemberNextActivity$1(this));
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
     * Does the click work once the aspect lets it through. Each payment row and its check icon
     * share a case, so tapping either selects that method and swaps the two icons.
     */
    static final void onViewClickedBody(OpenVMemberNextActivity activity, View view, JoinPoint joinPoint) {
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
            //立即支付
            case R.id.open_vip_member_next_tv_pay:
                // TextUtils.equals accepts null. Before any row is tapped, paymentType is null, so
                // the user only sees a toast asking them to choose a method.
                if (TextUtils.equals(activity.paymentType, "weixin") || TextUtils.equals(activity.paymentType, "alipay")) {
                    activity.showLoadingDialog();
                    // The loading dialog shown here is closed in returnPayVMember once the
                    // presenter replies.
                    activity.mPresenter.postPayVMember(activity.token, activity.uid, activity.pid, activity.paymentType);
                } else {
                    ToastUtils.showShortToast(activity, "请选择支付方式");
                }
                break;
            default:
                break;
        }
    }

    /**
     * The view binding attaches this to five views through debouncing listeners. The real work
     * happens in onViewClickedBody, which runs only when SingleClickAspect proceeds with the
     * closure. Checked throwables from that path are rethrown unchanged.
     */
    @OnClick({R.id.open_vip_member_next_ll_payment_weiXin, R.id.open_vip_member_next_img_payment_weiXin,
            R.id.open_vip_member_next_ll_payment_aliPay, R.id.open_vip_member_next_img_payment_aliPay,
            R.id.open_vip_member_next_tv_pay
    })
    public void onViewClicked(View view) {
        //防止点击过快
        try {
            JoinPoint joinPoint = Factory.makeJP(viewClickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundJoinPoint(new OpenVMemberNextActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }


    /**
     * Closes the screen with result code 10038 only when the event flag is 9; other ImageEvent
     * flags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageEvent event) {
        if (event.getFlag() == 9) {
            setResult(10038);
            finish();
        }
    }

    /**
     * Takes the same close path as the ImageEvent handler, here when a RefreshBean reports
     * isRefresh as true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean event) {
        if (event.isRefresh()) {
            setResult(10038);
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * 个人支付会费返回
     *
     * @param aliPayBean
     */
    @Override
    public void returnPayVMember(AliPayBean aliPayBean) {
        // Needs a non-null bean, non-null data and code 200. The data is the order string for
        // Alipay or a JSON payload for WeChat. A non-null bean with any other code shows its
        // message, a null bean shows nothing, and the dialog is closed in every case.
        if (aliPayBean != null && aliPayBean.getData() != null && aliPayBean.getCode() == 200) {
            String data = aliPayBean.getData();
            // Branches on paymentType at reply time; if it matches neither value, no payment app
            // is started.
            if (TextUtils.equals(paymentType, "alipay")) {
                if (Utils.isInstallAliPay(OpenVMemberNextActivity.this)) {
                    new AliPay(OpenVMemberNextActivity.this, data);
                } else {
                    ToastUtils.showShortToast(OpenVMemberNextActivity.this, "请先安装支付宝");
                }
            } else if (TextUtils.equals(paymentType, "weixin")) {
                if (Utils.isInstallWeChat(OpenVMemberNextActivity.this)) {
                    Gson gson = new Gson();
                    // Parses the WeChat payload into JpushEntity. Its app id, partner id, prepay
                    // id, package, nonce, timestamp and sign are passed to WinXinPay.pay in that
                    // order.
                    JpushEntity jpushEntity = gson.fromJson(aliPayBean.getData(), JpushEntity.class);
                    WinXinPay winXinPay = new WinXinPay(OpenVMemberNextActivity.this, jpushEntity.getAppId());
                    winXinPay.pay(jpushEntity.getAppId(), jpushEntity.getPartnerId(), jpushEntity.getPrepayId(),
                            jpushEntity.getPackageX(), jpushEntity.getNonceStr(), jpushEntity.getTimestamp(),
                            jpushEntity.getSign());
                } else {
                    ToastUtils.showShortToast(OpenVMemberNextActivity.this, "请先安装微信");
                }
            }

        } else if (aliPayBean != null) {
            showToast(aliPayBean.getMsg());
        }
        closeLoadingDialog();
    }

    /**
     * 金额列表
     *
     * @param openingMemberBean
     */
    @Override
    public void returnMemberList(OpeningMemberBean openingMemberBean) {
        // A null or non-200 reply leaves the price text and pid 12 untouched.
        if (openingMemberBean != null && openingMemberBean.getCode() == 200) {
            // Scans every entry without stopping, so if several titles contain the keyword, the
            // last one sets both the price and pid.
            for (int i = 0; i < openingMemberBean.getData().size(); i++) {
                if (openingMemberBean.getData().get(i).getTitle().contains("钻石")) {
                    String price = "";
                    // Keeps only the integer part of the amount: "199.00" splits on the escaped
                    // dot into "199", while "199" is shown as is.
                    if (openingMemberBean.getData().get(i).getMoney().contains(".")) {
                        price = openingMemberBean.getData().get(i).getMoney().split("\\.")[0];
                        tvPrice.setText(price);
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
     * 设置WebView
     */
    public void initWebView() {
        tvDiamondMemberPrivileges.getSettings().setJavaScriptEnabled(true);
        //自动加载图片
        tvDiamondMemberPrivileges.getSettings().setLoadsImagesAutomatically(true);
        tvDiamondMemberPrivileges.getSettings().setDomStorageEnabled(true);
        // web隐藏滚动条
        tvDiamondMemberPrivileges.setVerticalScrollBarEnabled(false);
        //允许文件访问
        tvDiamondMemberPrivileges.getSettings().setAllowFileAccess(true);
        // Pages loaded from file URLs may not read other files or cross-origin content, although
        // plain file access stays on.
        tvDiamondMemberPrivileges.getSettings().setAllowFileAccessFromFileURLs(false);
        tvDiamondMemberPrivileges.getSettings().setAllowUniversalAccessFromFileURLs(false);
        tvDiamondMemberPrivileges.getSettings().setJavaScriptEnabled(true);
        //用于设置Audio和Video标签的自动播放行为
        tvDiamondMemberPrivileges.getSettings().setMediaPlaybackRequiresUserGesture(false);
        //自定义WebViewClient
        tvDiamondMemberPrivileges.setWebViewClient(new MyWebViewClient(tvDiamondMemberPrivileges));
        //设置白色背景
        tvDiamondMemberPrivileges.setBackground(getResources().getDrawable(R.drawable.bg_white_round8));
        // The mixed content mode setting only exists from Lollipop onward, so the call is guarded
        // by SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //允许加载混合内容
            tvDiamondMemberPrivileges.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * 内容返回
     *
     * @param noFunctionBean
     */

    @Override
    public void returnNotice(NoFunctionBean noFunctionBean) {
        // Stays empty when the notice request fails, so nothing is loaded and the view keeps its
        // white background.
        String jsData = "";
        if (noFunctionBean != null && noFunctionBean.getCode() == 200 && noFunctionBean.getData() != null) {
            // Wraps the notice HTML in an anchor whose onselectstart handler returns false, which
            // blocks text selection inside the page.
            jsData = "<a onselectstart = \"return false\">" +
                    noFunctionBean.getData().getVal() + "</a>";
            // With a null base URL and the text/html type, the string is rendered directly; the
            // encoding argument is passed as "charset=UTF-8".
            tvDiamondMemberPrivileges.loadDataWithBaseURL(null, jsData, "text/html",
                    "charset=UTF-8", null);
        }
        closeLoadingDialog();
    }

    /**
     * 自定义WebViewClient
     */
    private class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Logs every navigation URL, then leaves BridgeWebViewClient to decide whether to
            // intercept it.
            LogUtil.i(TAG, "---url: " + url);
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
        }
    }

    /**
     * 上滑时标题栏背景渐变
     */
    public void slideListener() {
        //标题栏初始透明
        rl.setBackground(ContextCompat.getDrawable(this, R.color.transparent));
        //滚动监听
        svWhole.setOnScrollChangeListener(this);
        //界面高度监听控件
        svWhole.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Runs after the first layout, when the view sizes are known. It sets height to the
            // scroll view height minus its content height, which onScrollChange uses as the
            // full-fade distance. The listener then removes itself, so later layouts keep this
            // first measurement.
            @Override
            public void onGlobalLayout() {
                //ScrollView高度减去内容高度
                height = svWhole.getHeight() - llWhole.getHeight();
                //背景图底部到父布局顶部的距离
                imgHeight = imgBg.getTop() + imgBg.getMeasuredHeight();
                Log.e(TAG, height + "");
                //只需获取一次，获取完高度后注销监听
                svWhole.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * The alpha follows scrollY / height * 255 on black. With height 400 and scrollY 100, the bar
     * gets alpha 63. Once the ratio reaches 100/255 (scrollY of about 157 here), no branch updates
     * until scrollY reaches height, which sets alpha 100. With height zero or below, any positive
     * scrollY takes the second branch.
     */
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        //顶部时完全透明，滚动到height时为半透明黑色
        if (scrollY <= 0) {
            // At the top the bar is fully transparent: white with alpha 0.
            rl.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (scrollY >= height) {
            rl.setBackgroundColor(Color.argb(100, 0, 0, 0));
        } else if (scrollY / (float) height * 255 < 100) {
            rl.setBackgroundColor(Color.argb((int) (scrollY / (float) height * 255), 0, 0, 0));
        }
        // Used for logging only; with height 0 this float division yields infinity rather than
        // throwing.
        float ff = (scrollY / (float) height);
        Log.e(TAG, "ah=" + height + "," + scrollY + "," + ff + "," + (int) (255 * ff));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The same unchecked rethrow used by the back-button listener: it throws th as is and never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

}
