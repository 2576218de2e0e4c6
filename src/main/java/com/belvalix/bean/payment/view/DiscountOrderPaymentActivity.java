/*
 * Order payment screen for a purchase named by the "name" extra. The user picks the single or many
 * option, which copies that option's price text into money, and picks a payment method. Continue
 * then sends postChatting with the stored login token and id, the "mobile" extra and the chosen
 * values. returnChatting launches Alipay or WeChat with the server payload, and an ImageEvent with
 * flag 9 closes the screen with result 101.
 */
package com.belvalix.bean.payment.view;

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
import com.belvalix.bean.payment.contract.PurchaseServiceContact;
import com.belvalix.bean.payment.entity.AliPayBean;
import com.belvalix.bean.payment.presenter.PurchaseServicePresenter;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.Utils;
import com.belvalix.bean.utils.event.ImageEvent;
import com.belvalix.bean.wxapi.WinXinPay;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:订单支付
 */
public class DiscountOrderPaymentActivity extends BaseActivity implements PurchaseServiceContact.View {

    /**
     * Created in initData; replies come back through returnChatting.
     */
    private PurchaseServicePresenter mPresenter;

    @BindView(R.id.title_btn_back)
    ImageButton titleIBtnBack;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.discount_order_payment_tv_name)
    TextView tvName;
    @BindView(R.id.discount_order_payment_tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.discount_order_payment_tv_single_price)
    TextView tvSinglePrice;
    @BindView(R.id.discount_order_payment_img_single)
    ImageView imgSingle;
    @BindView(R.id.discount_order_payment_img_many)
    ImageView imgMany;
    @BindView(R.id.discount_order_payment_img_payment_weiXin)
    ImageView imgPaymentWeiXin;
    @BindView(R.id.discount_order_payment_img_payment_aliPay)
    ImageView imgPaymentAliPay;
    private String mobile;
    private String token;
    private int uid;
    private String paymentType;
    private String name;
    /**
     * Holds the price text of the selected option and stays null until one is picked; null or
     * empty blocks continue.
     */
    private String money;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_order_payment);
        ButterKnife.bind(this);
        initView();
        initData();
        initImmersionBar();
    }
    /**
     * fitsSystemWindows(true) keeps the content below the colored status bar, unlike
     * ConfirmOrderActivity, which draws under a transparent one.
     */
    private void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarAlpha(0.3f)
                .statusBarColor(R.color.c_A361FA)
                .init();
    }
    private void initData() {
        // Expects the intent to carry extras; "mobile" is passed unchanged to postChatting.
        mobile = getIntent().getExtras().getString("mobile");
        // Without a login record, token stays null and uid stays 0, and postChatting receives them
        // as they are.
        if (SpUtils.getLoginRecordLandBean(this) != null) {
            token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        }
        mPresenter = new PurchaseServicePresenter(this);
    }
    private void initView() {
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

        // A missing "name" extra gives null here.
        name = getIntent().getStringExtra("name");
        tvName.setText(name);
    }

    @OnClick({R.id.discount_order_payment_ll_many, R.id.discount_order_payment_ll_payment_weiXin, R.id.discount_order_payment_ll_payment_aliPay, R.id.discount_order_payment_ll_single, R.id.discount_order_payment_tv_continue_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.discount_order_payment_ll_many:
                // Money is whatever text the discount view shows at tap time, sent to the server
                // without parsing.
                money = tvDiscountPrice.getText().toString();
                imgMany.setImageResource(R.mipmap.choose_press);
                imgSingle.setImageResource(R.mipmap.choose_normal);
                break;
            case R.id.discount_order_payment_ll_single:
                money = tvSinglePrice.getText().toString();
                imgMany.setImageResource(R.mipmap.choose_normal);
                imgSingle.setImageResource(R.mipmap.choose_press);
                break;
            case R.id.discount_order_payment_ll_payment_weiXin:
                paymentType = "weixin";
                imgPaymentWeiXin.setImageResource(R.mipmap.choose_press);
                imgPaymentAliPay.setImageResource(R.mipmap.choose_normal);
                break;
            case R.id.discount_order_payment_ll_payment_aliPay:
                paymentType = "alipay";
                imgPaymentWeiXin.setImageResource(R.mipmap.choose_normal);
                imgPaymentAliPay.setImageResource(R.mipmap.choose_press);
                break;
            case R.id.discount_order_payment_tv_continue_next:
                // The purchase option is checked before the payment method, so only the first
                // missing choice is reported.
                if (TextUtils.isEmpty(money)){
                    ToastUtils.showLong("请选择购买方式");
                    return;
                }
                if (!TextUtils.equals(paymentType, "weixin") && !TextUtils.equals(paymentType, "alipay")) {
                    ToastUtils.showLong("请选择支付方式");
                    return;
                }
                showLoadingDialog();
                // The third argument is always empty from this screen.
                mPresenter.postChatting(token,uid,"",paymentType,money,mobile);
                break;
            default:
                break;
        }
    }
    @Override
    public void returnChatting(AliPayBean data) {
        if (data != null && data.getData() != null && data.getCode() == 200) {
            String Data = data.getData();
            if (TextUtils.equals(paymentType, "alipay")) {
                if (Utils.isInstallAliPay(this)) {
                    new AliPay(this, Data);
                } else {
                    ToastUtils.showLong("请先安装支付宝");
                }
            } else if (TextUtils.equals(paymentType, "weixin")) {
                if (Utils.isInstallWeChat(this)) {
                    JpushEntity entity = new Gson().fromJson(data.getData(), JpushEntity.class);
                    new WinXinPay(this,entity.getAppId())
                            .pay(entity.getAppId(), entity.getPartnerId(), entity.getPrepayId(), entity.getPackageX(),
                                    entity.getNonceStr(), entity.getTimestamp(), entity.getSign());
                } else {
                    ToastUtils.showLong("请先安装微信");
                }
            }
        }
        closeLoadingDialog();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageEvent event) {
        if (event.getFlag() == 9) {
            setResult(101);
            finish();
        }
    }
}
