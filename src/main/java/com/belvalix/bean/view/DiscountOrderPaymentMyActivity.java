/*
 * Lets the user pick a single or multi-use package price and WeChat or Alipay payment, posts the
 * order through PurchaseServicePresenter, and hands the returned order data to the matching
 * payment SDK. onCreate binds views with ButterKnife, then initView sets up the title, the back
 * button and the name from the intent, and initData reads the mobile extra and the saved login
 * token and uid before creating the presenter. Row and continue clicks pass through
 * SingleClickAspect into onViewClickedBody, which stores the choice in money and paymentType.
 * returnChatting reads paymentType again when the order comes back, and an ImageEvent with flag 9
 * sets result 101 and closes the screen.
 */
package com.belvalix.bean.view;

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
import com.belvalix.bean.base.BaseMyActivity;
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
 * 套餐购买订单确认-选择支付方式
 */
public class DiscountOrderPaymentMyActivity extends BaseMyActivity implements PurchaseServiceContact.View {
    /**
     * Built once in the static initializer. Every click uses it as the template for a fresh
     * JoinPoint.
     */
    private static JoinPoint.StaticPart onViewClickedPart = null;
    @BindView(R.id.title_btn_back)
    ImageButton titleIBtnBack;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.discount_order_payment_tv_name)
    TextView tvName;
    @BindView(R.id.discount_order_payment_tv_single_price)
    TextView tvSinglePrice;
    @BindView(R.id.discount_order_payment_tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.discount_order_payment_img_payment_weiXin)
    ImageView imgPaymentWeiXin;
    @BindView(R.id.discount_order_payment_img_payment_aliPay)
    ImageView imgPaymentAliPay;
    @BindView(R.id.discount_order_payment_img_many)
    ImageView imgMany;
    @BindView(R.id.discount_order_payment_img_single)
    ImageView imgSingle;

    private PurchaseServicePresenter mPresenter;
    /**
     * token and uid stay null and 0 when no login record is saved, and are sent that way in the
     * order request.
     */
    private String token;
    private String name;
    private String mobile;
    /**
     * Set only by the payment-row clicks, to "weixin" or "alipay". It is null until one is tapped,
     * and the continue check rejects that.
     */
    private String paymentType;
    /**
     * Copied from the single or discount price text when a row is tapped. It stays null until a
     * row is chosen, so continue shows a toast.
     */
    private String money;
    private int uid;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DiscountOrderPaymentMyActivity.java", DiscountOrderPaymentMyActivity.class);
        onViewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belvalix.bean.view.DiscountOrderPaymentMyActivity",
                        "android.view.View", "view", "", "void"), 127);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_order_payment);
        ButterKnife.bind(this);

        // initView needs the views bound just above. initData creates mPresenter, which the
        // continue click uses.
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
        Bundle bundle = getIntent().getExtras();
        // mobile comes from the launching intent and is passed unchanged to postChatting.
        mobile = bundle.getString("mobile");

        if (SpUtils.getLoginRecordLandBean(this) != null) {
            token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        }

        mPresenter = new PurchaseServicePresenter(this);
    }

    private void initView() {
        titleIBtnBack.setVisibility(View.VISIBLE);
        titleIBtnBack.setImageResource(R.mipmap.jiantou_baise_ico);

        // The back button uses BackClickListener, which finishes this activity through the same
        // aspect as the other clicks.
        titleIBtnBack.setOnClickListener(new BackClickListener(this));

        titleTvTitle.setVisibility(View.VISIBLE);
        titleTvTitle.setTextColor(getResources().getColor(R.color.white));
        titleTvTitle.setText(getResources().getString(R.string.title_order_payment));

        name = getIntent().getStringExtra("name");
        tvName.setText(name);


    }

    /**
     * Runs only when the aspect proceeds. A row tap updates one field and swaps the two matching
     * check images. Continue checks both fields before it shows the loading dialog and posts the
     * order.
     */
    static final void onViewClickedBody(DiscountOrderPaymentMyActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            //单次
            case R.id.discount_order_payment_ll_single:
                // money holds the displayed text exactly as tvSinglePrice shows it, not a parsed
                // number.
                activity.money = activity.tvSinglePrice.getText().toString();

                activity.imgMany.setImageResource(R.mipmap.choose_normal);
                activity.imgSingle.setImageResource(R.mipmap.choose_press);

                break;
            //多次
            case R.id.discount_order_payment_ll_many:
                activity.money = activity.tvDiscountPrice.getText().toString();

                activity.imgMany.setImageResource(R.mipmap.choose_press);
                activity.imgSingle.setImageResource(R.mipmap.choose_normal);
                break;
            case R.id.discount_order_payment_ll_payment_weiXin:
                activity.paymentType = "weixin";

                activity.imgPaymentWeiXin.setImageResource(R.mipmap.choose_press);
                activity.imgPaymentAliPay.setImageResource(R.mipmap.choose_normal);
                break;
            case R.id.discount_order_payment_ll_payment_aliPay:
                activity.paymentType = "alipay";

                activity.imgPaymentWeiXin.setImageResource(R.mipmap.choose_normal);
                activity.imgPaymentAliPay.setImageResource(R.mipmap.choose_press);
                break;
            case R.id.discount_order_payment_tv_continue_next:
                // A price must be chosen first. For example, tapping continue right after the
                // screen opens shows the purchase-method toast and sends nothing.
                if (TextUtils.isEmpty(activity.money)) {
                    ToastUtils.showShortToast(activity, "请选择购买方式");
                    return;
                }

                // Any paymentType other than the two known values, including null, stops here with
                // a toast.
                if (TextUtils.equals(activity.paymentType, "weixin") || TextUtils.equals(activity.paymentType, "alipay")) {

                } else {
                    ToastUtils.showShortToast(activity, "请选择支付方式");
                    return;
                }

                // The dialog opened here is closed in returnChatting, whatever the response.
                activity.showLoadingDialog();
                activity.mPresenter.postChatting(activity.token, activity.uid, "", activity.paymentType, activity.money,
                        activity.mobile);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.discount_order_payment_ll_payment_weiXin, R.id.discount_order_payment_ll_payment_aliPay,
            R.id.discount_order_payment_tv_continue_next, R.id.discount_order_payment_ll_single, R.id.discount_order_payment_ll_many})
    public void onViewClicked(View view) {
        // Runs the click body through SingleClickAspect
        try {
            // Each click gets a new JoinPoint that carries this activity as both this and target,
            // and the view as its one argument.
            JoinPoint point = Factory.makeJP(onViewClickedPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match DiscountOrderPaymentViewClickedClosure.run: activity, then
            // view, then join point.
            Object[] args = {this, view, point};
            aspect.aroundJoinPoint(new DiscountOrderPaymentViewClickedClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void returnChatting(AliPayBean bean) {
        // Payment starts only for a non-null bean that has data and code 200. Any other response
        // just closes the dialog.
        if (bean != null) {
            if (bean.getData() != null) {
                if (bean.getCode() == 200) {
                    String orderString = bean.getData();

                    // paymentType is read when the response arrives, so the current selection
                    // decides which SDK is used.
                    if (TextUtils.equals(paymentType, "alipay")) {//支付宝支付

                        if (Utils.isInstallAliPay(this)) {
                            // For Alipay, the raw data string is passed to AliPay as the order
                            // string.
                            AliPay pay = new AliPay(this, orderString);
                        } else {
                            ToastUtils.showShortToast(this, "请先安装支付宝");
                        }

                    } else if (TextUtils.equals(paymentType, "weixin")) {//微信支付
                        if (Utils.isInstallWeChat(this)) {
                            // For WeChat, the same data string is parsed as JSON into JpushEntity,
                            // and its fields feed WinXinPay.pay.
                            JpushEntity pushEntity = new Gson().fromJson(bean.getData(), JpushEntity.class);

                            WinXinPay winXinPay = new WinXinPay(this, pushEntity.getAppId());
                            winXinPay.pay(pushEntity.getAppId(),
                                    pushEntity.getPartnerId(),
                                    pushEntity.getPrepayId(),
                                    pushEntity.getPackageX(),
                                    pushEntity.getNonceStr(),
                                    pushEntity.getTimestamp(),
                                    pushEntity.getSign());
                        } else {
                            ToastUtils.showShortToast(this, "请先安装微信");
                        }
                    }
                }
            }

        }

        closeLoadingDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageEvent event) {
        // Only flag 9 is handled. Other flags are ignored.
        switch (event.getFlag()) {
            case 9:
                setResult(101);
                finish();
                break;
        }
    }

    /**
     * Declared to return RuntimeException so that callers can write throw rethrow(...). The
     * unchecked cast lets a checked Throwable escape without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
