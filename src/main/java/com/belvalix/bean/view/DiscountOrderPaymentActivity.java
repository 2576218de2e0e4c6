/*
 * Runs a checkout screen for a discounted order. The user picks a purchase option (discounted or
 * single price) and a payment channel, then the continue button sends both to
 * PurchaseServicePresenter.postChatting. Clicks from five views arrive at onViewClicked, which
 * hands them through SingleClickAspect to the switch in onViewClickedBody. That switch updates the
 * shared money and paymentType fields and the check-mark images. The presenter answers in
 * returnChatting, which starts an Alipay or WeChat payment with the returned data and closes the
 * loading dialog opened on submit. An ImageEvent with flag 9 ends the screen with result 101.
 */
package com.belvalix.bean.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.alipay.AliPay;
import com.belvalix.bean.base.BaseActivity;
import com.belvalix.bean.contract.PurchaseServiceContact;
import com.belvalix.bean.entity.AliPayBean;
import com.belvalix.bean.entity.JpushEntity;
import com.belvalix.bean.presenter.PurchaseServicePresenter;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.Utils;
import com.belvalix.bean.utils.event.ImageEvent;
import com.belvalix.bean.wxapi.WinXinPay;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 优惠订单支付
 */
public class DiscountOrderPaymentActivity extends BaseActivity implements PurchaseServiceContact.View {

    /**
     * These tags are stored in paymentType, and returnChatting compares against the same constants
     * to choose the payment path, so both places must stay in sync.
     */
    private static final String STR_WEIXIN = "weixin";
    private static final String STR_ALIPAY = "alipay";

    /**
     * Filled once by the static initializer and shared by every onViewClicked call when it builds
     * its join point.
     */
    private static JoinPoint.StaticPart onViewClickedPart = null;

    @BindView(R.id.title_btn_back)
    ImageButton  titleIBtnBack;
    @BindView(R.id.title_tv_title)
    TextView     titleTvTitle;
    @BindView(R.id.discount_order_payment_tv_name)
    TextView     tvName;
    @BindView(R.id.discount_order_payment_tv_single_price)
    TextView     tvSinglePrice;
    @BindView(R.id.discount_order_payment_tv_discount_price)
    TextView     tvDiscountPrice;
    @BindView(R.id.discount_order_payment_img_payment_weiXin)
    ImageView    imgPaymentWeiXin;
    @BindView(R.id.discount_order_payment_img_payment_aliPay)
    ImageView    imgPaymentAliPay;
    @BindView(R.id.discount_order_payment_img_many)
    ImageView    imgMany;
    @BindView(R.id.discount_order_payment_img_single)
    ImageView    imgSingle;
    /**
     * Null until a payment row is tapped; submit refuses any value other than the two constants.
     */
    private String                      paymentType;
    private String                      mobile;
    private String                      name;
    private String                      token;
    /**
     * Copied from the price text of the chosen purchase row; it stays null until one is tapped,
     * which submit checks with TextUtils.isEmpty.
     */
    private String                      money;
    /**
     * Stays 0, and token stays null, when no login record is saved; both are still sent on submit
     * in that case.
     */
    private int                         uid;
    private PurchaseServicePresenter mPresenter;

    static {
        // Must run before any click so that onViewClickedPart is not null when makeJP uses it.
        initStaticParts();
    }

    // Join point metadata for the single-click aspect
    private static void initStaticParts() {
        Factory factory = new Factory("DiscountOrderPaymentActivity.java", DiscountOrderPaymentActivity.class);
        onViewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belvalix.bean.view.DiscountOrderPaymentActivity",
                        "android.view.View", "view", "", "void"), 127);
    }

    //避免重复点击
    @OnClick({R.id.discount_order_payment_ll_payment_weiXin, R.id.discount_order_payment_ll_payment_aliPay, R.id.discount_order_payment_tv_continue_next
            , R.id.discount_order_payment_ll_many, R.id.discount_order_payment_ll_single})
    public void onViewClicked(View view) {
        try {
            // Packs the activity, view and join point into state in the same order
            // onViewClickedBody takes them, so the click handling goes through
            // SingleClickAspect.aroundJoinPoint rather than running directly.
            JoinPoint point = Factory.makeJP(onViewClickedPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new OnViewClickedClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect, checked ones included, leave unchanged through rethrow,
            // because onViewClicked declares no throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Static, with the activity passed in explicitly, so it can be run from the closure; every
     * state change goes through the activity argument.
     */
    static final void onViewClickedBody(DiscountOrderPaymentActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.discount_order_payment_ll_many:
                //多次购买
                activity.money = activity.tvDiscountPrice.getText().toString();
                // Only one of the two purchase rows shows the pressed image at a time, matching
                // which price is held in money.
                activity.imgMany.setImageResource(R.mipmap.choose_press);
                activity.imgSingle.setImageResource(R.mipmap.choose_normal);
                break;
            case R.id.discount_order_payment_ll_single:
                //单次购买
                activity.money = activity.tvSinglePrice.getText().toString();
                activity.imgMany.setImageResource(R.mipmap.choose_normal);
                activity.imgSingle.setImageResource(R.mipmap.choose_press);
                break;
            case R.id.discount_order_payment_ll_payment_weiXin:
                activity.paymentType = STR_WEIXIN;
                activity.imgPaymentWeiXin.setImageResource(R.mipmap.choose_press);
                activity.imgPaymentAliPay.setImageResource(R.mipmap.choose_normal);
                break;
            case R.id.discount_order_payment_ll_payment_aliPay:
                activity.paymentType = STR_ALIPAY;
                activity.imgPaymentWeiXin.setImageResource(R.mipmap.choose_normal);
                activity.imgPaymentAliPay.setImageResource(R.mipmap.choose_press);
                break;
            case R.id.discount_order_payment_tv_continue_next:
                // The purchase option is checked first, so with neither choice made the user sees
                // only the choose-purchase-method toast.
                if (TextUtils.isEmpty(activity.money)) {
                    ToastUtils.showShortToast(activity, "请选择购买方式");
                    return;
                }
                // Also catches the null paymentType left when no payment row has been tapped yet.
                if (!TextUtils.equals(activity.paymentType, STR_WEIXIN) && !TextUtils.equals(activity.paymentType, STR_ALIPAY)) {
                    ToastUtils.showShortToast(activity, "请选择支付方式");
                    return;
                }
                // This dialog is closed at the end of returnChatting once the presenter responds.
                activity.showLoadingDialog();
                // The third argument is always passed as an empty string from this screen.
                activity.mPresenter.postChatting(activity.token, activity.uid, "", activity.paymentType, activity.money, activity.mobile);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_order_payment);
        // Binding must follow setContentView so the views exist, and must precede initView, which
        // reads the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
        initImmersionBar();
    }

    private void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarAlpha(0.3f)
                .statusBarColor(R.color.c_A361FA)
                .init();
    }

    private void initData() {
        Intent intent = getIntent();
        // The caller must supply an extras bundle with a mobile entry; the value is forwarded
        // unchanged on submit.
        mobile = intent.getExtras().getString("mobile");
        // token and uid are filled only when a saved login record exists.
        if (SpUtils.getLoginRecordLandBean(this) != null) {
            token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        }
        // The presenter is created here but used only when the continue button is pressed.
        mPresenter = new PurchaseServicePresenter(this);
    }

    private void initView() {
        //返回
        titleIBtnBack.setVisibility(View.VISIBLE);
        titleIBtnBack.setImageResource(R.mipmap.jiantou_baise_ico);
        titleIBtnBack.setOnClickListener(new BackClickListener(this));
        titleTvTitle.setVisibility(View.VISIBLE);
        titleTvTitle.setTextColor(getResources().getColor(R.color.white));
        titleTvTitle.setText(getResources().getString(R.string.title_order_payment));
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        tvName.setText(name);
    }

    @Override
    public void returnChatting(AliPayBean payBean) {
        // No payment starts unless the response carries data and code 200, but the dialog below is
        // closed on every path.
        if (payBean != null && payBean.getData() != null) {
            if (payBean.getCode() == 200) {
                String data = payBean.getData();
                // Branches on paymentType as it is when the response arrives. For Alipay the data
                // string goes straight to AliPay; for WeChat it is parsed as JSON into
                // JpushEntity, whose fields feed WinXinPay.pay.
                if (TextUtils.equals(paymentType, STR_ALIPAY)) {        //支付宝支付
                    if (Utils.isInstallAliPay(this)) {        //判断是否安装支付宝
                        new AliPay(this, data);
                    } else {
                        ToastUtils.showShortToast(this, "请先安装支付宝");
                    }
                } else if (TextUtils.equals(paymentType, STR_WEIXIN)) { //微信支付
                    if (Utils.isInstallWeChat(this)) {                //判断是否安装微信
                        JpushEntity wxPayBean = new Gson().fromJson(payBean.getData(), JpushEntity.class);
                        WinXinPay pay = new WinXinPay(this, wxPayBean.getAppId());
                        pay.pay(wxPayBean.getAppId(), wxPayBean.getPartnerId(), wxPayBean.getPrepayId()
                                , wxPayBean.getPackageX(), wxPayBean.getNonceStr(), wxPayBean.getTimestamp(), wxPayBean.getSign());
                    } else {
                        ToastUtils.showShortToast(this, "请先安装微信");
                    }
                }
            }
        }
        // Pairs with showLoadingDialog in the submit branch.
        closeLoadingDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageEvent event) {
        // Only flag 9 ends the screen, returning result 101 to the caller; any other flag is
        // ignored.
        if (event.getFlag() == 9) {
            setResult(101);
            finish();
        }
    }

    // Rethrows any throwable unchanged, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException where this is called, so any Throwable is thrown
        // without a checked-exception declaration. The return type lets callers write throw
        // rethrow(...) so that the branch visibly ends in a throw.
        throw (T) thrown;
    }
}
