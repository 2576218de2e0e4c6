/*
 * Shows a service order whose name and price come from the launching intent, lets the user pick
 * WeChat or Alipay, and asks PurchaseServicePresenter to create the order. The presenter answers
 * through returnChatting, which hands the returned data to the matching payment wrapper. The
 * chosen method is kept in paymentType: the click handler sets it and returnChatting reads it
 * again, so it must not change between the request and the reply. Completion arrives as EventBus
 * events that set result code 10 and close the screen; onCreate registers with the bus and
 * onDestroy unregisters.
 */
package com.belvalix.bean.payment.view;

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

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.alipay.AliPay;
import com.belvalix.bean.base.BaseActivity;
import com.belvalix.bean.entity.JpushEntity;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.payment.contract.PurchaseServiceContact;
import com.belvalix.bean.payment.entity.AliPayBean;
import com.belvalix.bean.payment.presenter.PurchaseServicePresenter;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.Utils;
import com.belvalix.bean.utils.event.ImageEvent;
import com.belvalix.bean.wxapi.WinXinPay;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 填写订单界面
 */
public class OrderPaymentActivity extends BaseActivity implements PurchaseServiceContact.View {
    /**
     * Created in onCreate after the login token and uid are read; onViewClicked uses it to send
     * the order request.
     */
    private PurchaseServicePresenter mPresenter;
    @BindView(R.id.title_btn_back)
    ImageButton titleIBtnBack;//返回
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;//标题

    @BindView(R.id.order_payment_tv_name)
    TextView tvName;//服务名字
    @BindView(R.id.order_payment_tv_price)
    TextView tvPrice;//服务价格
    @BindView(R.id.order_payment_img_payment_weiXin)
    ImageView imgPaymentWeiXin;
    @BindView(R.id.order_payment_img_payment_aliPay)
    ImageView imgPaymentAliPay;
    /**
     * Filled from the launching intent in onCreate; cid decides which mobile value is sent and is
     * passed on to the discount screen as "id".
     */
    private String name, cid, price;//服务名字  id, 服务价格
    /**
     * Null until a payment row is tapped; only "weixin" or "alipay" let the order request go out.
     */
    private String paymentType;//支付方式
    /**
     * token comes from the saved login record, mobile from the intent extras.
     */
    private String token, mobile;
    private int uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_payment);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber is registered twice, so registration happens only
        // when not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titleIBtnBack.setVisibility(View.VISIBLE);
        titleIBtnBack.setImageResource(R.mipmap.jiantou_baise_ico);
        titleIBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTvTitle.setVisibility(View.VISIBLE);
        titleTvTitle.setTextColor(getResources().getColor(R.color.white));
        titleTvTitle.setText(getResources().getString(R.string.title_order_payment));
        // name is read directly from the intent, and cid, mobile and price from its extras bundle.
        name = getIntent().getStringExtra("name");
        cid = getIntent().getExtras().getString("cid");
        mobile = getIntent().getExtras().getString("mobile");
        price = getIntent().getExtras().getString("price");
        tvName.setText(name);
        tvPrice.setText(price);
        // Reads the saved login record twice; token and uid go with every order request.
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        mPresenter = new PurchaseServicePresenter(this);
        //沉浸式
        ImmersionBar.with(this)
                .statusBarAlpha(0.3f)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
    }

    @OnClick({R.id.order_payment_ll_payment_weiXin, R.id.order_payment_ll_payment_aliPay,
            R.id.order_payment_tv_continue_next, R.id.order_payment_ll_discount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_payment_tv_continue_next://下一步
                // Any other paymentType, including null before a row is tapped, shows a toast and
                // sends nothing.
                if (TextUtils.equals(paymentType, "weixin")
                        || (TextUtils.equals(paymentType, "alipay"))) {
                    // The dialog stays open until returnChatting closes it.
                    showLoadingDialog();
                    // The price sent is the text tvPrice shows, which is the price extra. When cid
                    // is empty the mobile number is sent; when cid is set an empty string is sent
                    // in its place.
                    if (TextUtils.isEmpty(cid)) {
                        mPresenter.postChatting(token, uid, cid, paymentType, tvPrice.getText().toString(), mobile);
                    } else {
                        mPresenter.postChatting(token, uid, cid, paymentType, tvPrice.getText().toString(), "");
                    }
                } else {
                    ToastUtils.showLong("请选择支付方式");
                }
                break;
            case R.id.order_payment_ll_payment_weiXin://微信支付
                // Records the choice and swaps the two check icons so only the chosen one looks
                // selected.
                paymentType = "weixin";
                imgPaymentWeiXin.setImageResource(R.mipmap.choose_press);
                imgPaymentAliPay.setImageResource(R.mipmap.choose_normal);
                break;
            case R.id.order_payment_ll_payment_aliPay://支付宝支付
                paymentType = "alipay";
                imgPaymentWeiXin.setImageResource(R.mipmap.choose_normal);
                imgPaymentAliPay.setImageResource(R.mipmap.choose_press);
                break;
            case R.id.order_payment_ll_discount://折扣支付
                // The discount screen receives cid under the key "id"; this screen finishes, so
                // going back from the discount screen skips past it.
                Intent intent = new Intent(OrderPaymentActivity.this, DiscountOrderPaymentActivity.class);
                intent.putExtra("name", tvName.getText().toString());
                intent.putExtra("id", cid + "");
                intent.putExtra("mobile", mobile);
                startActivity(intent);
                finish();
                break;
        }
    }

    /******************************
     * 点击聊天服务数据返回
     **************************/
    @Override
    public void returnChatting(AliPayBean bean) {
        // Only a reply with code 200 and non-null data starts a payment; every other reply just
        // reaches the closeLoadingDialog call at the end.
        if (bean != null && bean.getData() != null && bean.getCode() == 200) {
            String s = bean.getData();
            // Alipay gets the data string as it is; WeChat needs it parsed as JSON into
            // JpushEntity to get the app id, partner id, prepay id, package, nonce, timestamp and
            // sign.
            if (TextUtils.equals(paymentType, "alipay")) {
                // If the payment app is not installed, a toast is shown and no payment starts.
                if (Utils.isInstallAliPay(OrderPaymentActivity.this))
                    new AliPay(OrderPaymentActivity.this, s);
                else
                    ToastUtils.showLong("请先安装支付宝");
            } else if (TextUtils.equals(paymentType, "weixin")) {
                if (Utils.isInstallWeChat(OrderPaymentActivity.this)) {
                    Gson gson = new Gson();
                    JpushEntity jpushEntity = gson.fromJson(bean.getData(), JpushEntity.class);
                    new WinXinPay(OrderPaymentActivity.this, jpushEntity.getAppId())
                            .pay(jpushEntity.getAppId(), jpushEntity.getPartnerId(), jpushEntity.getPrepayId(), jpushEntity.getPackageX()
                                    , jpushEntity.getNonceStr(), jpushEntity.getTimestamp(), jpushEntity.getSign());
                } else
                    ToastUtils.showLong("请先安装微信");
            }
        }
        // Runs on every path, including a null or failed reply, so the dialog opened in
        // onViewClicked is always closed.
        closeLoadingDialog();
    }

    /****************************
     * 充值成功刷新
     ******************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean bean) {
        // Sets result code 10 for the starting activity and closes; events with isRefresh false
        // leave the screen open.
        if (bean.isRefresh()) {
            setResult(10);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageEvent bean) {
        // Same outcome as the RefreshBean handler, but only for an ImageEvent whose flag is 9;
        // other flags are ignored.
        if (bean.getFlag() == 9) {
            setResult(10);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the bus drops its reference to the destroyed
        // activity and stops delivering events to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
