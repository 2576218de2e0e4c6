/*
 * Shows an order's name and price, lets the user pick one of two payment channels, asks the
 * presenter for payment data and hands the reply to the matching payment SDK. onCreate reads the
 * intent extras and the stored login token and user id, then creates the presenter. Clicks go
 * through onViewClicked, which wraps them in a PaymentClickClosure for SingleClickAspect before
 * onViewClickedBody runs. paymentType is the shared state: the two channel rows set it, the
 * continue button checks it before the request, and returnChatting reads it again to choose how
 * the reply is parsed. Two EventBus events close the screen with result code 10.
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
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.presenter.PurchaseServicePresenter;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.Utils;
import com.belvalix.bean.utils.event.ImageEvent;
import com.belvalix.bean.wxapi.WinXinPay;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPaymentActivity extends BaseActivity implements PurchaseServiceContact.View {
    /**
     * Static description of onViewClicked, built once by initJoinPoints and combined on each click
     * with this activity and the view in Factory.makeJP.
     */
    private static JoinPoint.StaticPart onViewClickedJoinPoint;

    static {
        // Runs at class load, so onViewClickedJoinPoint is set before any click can reach
        // onViewClicked.
        initJoinPoints();
    }

    @BindView(R.id.order_payment_tv_name)
    TextView tvName;
    @BindView(R.id.order_payment_tv_price)
    TextView tvPrice;
    @BindView(R.id.order_payment_img_payment_weiXin)
    ImageView imgPaymentWeiXin;
    @BindView(R.id.order_payment_img_payment_aliPay)
    ImageView imgPaymentAliPay;
    private String price;
    private String name;
    private String cid;
    /**
     * Null until a channel row is tapped, then "weixin" or "alipay"; the continue button and
     * returnChatting compare against these exact strings.
     */
    private String paymentType;
    private PurchaseServicePresenter mPresenter;
    private String token;
    private String mobile;
    /**
     * The token and user id are taken from the saved login record in onCreate and sent with every
     * payment request.
     */
    private int uid;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.title_btn_back)
    ImageButton titleIBtnBack;

    private static void initJoinPoints() {
        Factory factory = new Factory("OrderPaymentActivity.java", OrderPaymentActivity.class);
        // Describes a public method named onViewClicked on this class that takes one View
        // parameter named view and returns void.
        onViewClickedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked",
                "com.belvalix.bean.view.OrderPaymentActivity", "android.view.View", "view", "", "void"), 106);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_payment);
        // The @BindView fields are null until this call, so every use of them must come after it.
        ButterKnife.bind(this);

        // The check avoids a second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        titleIBtnBack.setVisibility(View.VISIBLE);
        titleIBtnBack.setImageResource(R.mipmap.jiantou_baise_ico);
        titleIBtnBack.setOnClickListener(new BackClickListener(this));

        titleTvTitle.setVisibility(View.VISIBLE);
        titleTvTitle.setTextColor(getResources().getColor(R.color.white));
        titleTvTitle.setText(getResources().getString(R.string.title_order_payment));

        // Any key missing from the intent leaves its field null.
        name = getIntent().getStringExtra("name");
        cid = getIntent().getExtras().getString("cid");
        mobile = getIntent().getExtras().getString("mobile");
        price = getIntent().getExtras().getString("price");

        tvName.setText(name);
        tvPrice.setText(price);
        // The token and id come from the persisted login record, so this screen expects a
        // logged-in user.
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        mPresenter = new PurchaseServicePresenter(this);

        ImmersionBar.with(this).statusBarAlpha(0.3f).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();

    }

    /**
     * Does the actual click handling. It is called from PaymentClickClosure.run only when
     * SingleClickAspect lets the click through, and it switches on the clicked view's id.
     */
    static final void onViewClickedBody(OrderPaymentActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.order_payment_ll_discount:
                // The discount path forwards the shown name, cid as "id" and mobile, then finishes
                // this screen so that back does not return here. The "" + cid concatenation turns
                // a null cid into the text "null".
                Intent intent = new Intent(activity, DiscountOrderPaymentActivity.class);
                intent.putExtra("name", activity.tvName.getText().toString());
                intent.putExtra("id", "" + activity.cid);
                intent.putExtra("mobile", activity.mobile);
                activity.startActivity(intent);
                activity.finish();
                break;
            case R.id.order_payment_ll_payment_weiXin:
                // Selecting a channel swaps both check icons, so only the chosen row shows the
                // pressed image.
                activity.paymentType = "weixin";
                activity.imgPaymentWeiXin.setImageResource(R.mipmap.choose_press);
                activity.imgPaymentAliPay.setImageResource(R.mipmap.choose_normal);
                break;
            case R.id.order_payment_ll_payment_aliPay:
                activity.paymentType = "alipay";
                activity.imgPaymentWeiXin.setImageResource(R.mipmap.choose_normal);
                activity.imgPaymentAliPay.setImageResource(R.mipmap.choose_press);
                break;
            case R.id.order_payment_tv_continue_next:
                // TextUtils.equals accepts null, so tapping continue before choosing a row shows a
                // toast and sends nothing.
                if (!TextUtils.equals(activity.paymentType, "weixin") && !TextUtils.equals(activity.paymentType, "alipay")) {
                    ToastUtils.showShortToast(activity, "\u8bf7\u9009\u62e9\u652f\u4ed8\u65b9\u5f0f");
                    return;
                }
                // returnChatting closes this dialog when the presenter replies.
                activity.showLoadingDialog();
                // When cid is empty, the mobile number goes in the last argument; when a cid is
                // present, an empty string goes there instead. The price sent is the text
                // currently shown, which is the price extra.
                if (TextUtils.isEmpty(activity.cid)) {
                    activity.mPresenter.postChatting(activity.token, activity.uid, activity.cid, activity.paymentType,
                            activity.tvPrice.getText().toString(), activity.mobile);
                } else {
                    activity.mPresenter.postChatting(activity.token, activity.uid, activity.cid, activity.paymentType,
                            activity.tvPrice.getText().toString(), "");
                }
                break;
            default:
                break;
        }
    }

    // Routed through SingleClickAspect to filter out repeated clicks.
    @OnClick({R.id.order_payment_ll_payment_weiXin, R.id.order_payment_ll_payment_aliPay,
            R.id.order_payment_tv_continue_next, R.id.order_payment_ll_discount})
    public void onViewClicked(View view) {
        try {
            // The state array order (activity, view, join point) must match the casts in
            // PaymentClickClosure.run.
            JoinPoint joinPoint = Factory.makeJP(onViewClickedJoinPoint, this, this, view);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The aspect decides whether the click proceeds. If it does, it runs the closure,
            // which calls onViewClickedBody.
            singleClickAspect.aroundJoinPoint(new PaymentClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow's generic cast lets checked throwables from the advice pass through
            // unchanged without a throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Presenter callback with the server reply. Only a non-null reply that has data and code 200
     * starts a payment. The data string goes to AliPay as it is, or is parsed as JSON for
     * WinXinPay. If the needed app is missing, a toast is shown instead. The loading dialog is
     * closed in every case.
     */
    @Override
    public void returnChatting(AliPayBean aliPayBean) {
        if (aliPayBean != null && aliPayBean.getData() != null && aliPayBean.getCode() == 200) {
            String data = aliPayBean.getData();
            if (TextUtils.equals(paymentType, "alipay")) {
                if (Utils.isInstallAliPay(this)) {
                    new AliPay(this, data);
                } else {
                    ToastUtils.showShortToast(this, "\u8bf7\u5148\u5b89\u88c5\u652f\u4ed8\u5b9d");
                }
            } else if (TextUtils.equals(paymentType, "weixin")) {
                if (Utils.isInstallWeChat(this)) {
                    Gson gson = new Gson();
                    // The reply data must be JSON holding the fields read below; they are passed
                    // to pay in the order its parameters take.
                    JpushEntity jpushEntity = gson.fromJson(aliPayBean.getData(), JpushEntity.class);
                    WinXinPay winXinPay = new WinXinPay(this, jpushEntity.getAppId());
                    winXinPay.pay(jpushEntity.getAppId(), jpushEntity.getPartnerId(), jpushEntity.getPrepayId(), jpushEntity.getPackageX(), jpushEntity.getNonceStr(), jpushEntity.getTimestamp(), jpushEntity.getSign());
                } else {
                    ToastUtils.showShortToast(this, "\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1");
                }
            }
        }
        closeLoadingDialog();
    }

    /**
     * A RefreshBean with isRefresh true closes this screen with result 10, so the caller's
     * onActivityResult sees that code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean entity) {
        if (entity.isRefresh()) {
            setResult(10);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageEvent event) {
        // Only flag 9 closes the screen; this method ignores every other ImageEvent flag.
        if (event.getFlag() == 9) {
            setResult(10);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so the bus keeps no reference to a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
