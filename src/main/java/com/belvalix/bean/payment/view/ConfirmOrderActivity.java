/*
 * Shows the membership order picked on the previous screen, loads the user's balance, lets the
 * user choose WeChat or Alipay, and then starts payment. initView reads the login record and the
 * "bean" extra, fills in the prices and the plan name, and asks BalancePresenter for the balance;
 * returnBalance then closes the loading dialog that initView opened. The continue click sends an
 * order through ConfirmOrderPresenter. Its reply hands the server's payload to the chosen payment
 * SDK. The screen closes only when an EventBus event reports success, and each onResume re-reads
 * the channel and device ids that membership orders carry.
 */
package com.belvalix.bean.payment.view;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.alipay.AliPay;
import com.belvalix.bean.base.BaseActivity;
import com.belvalix.bean.contract.BalanceContract;
import com.belvalix.bean.entity.BalanceBean;
import com.belvalix.bean.entity.JpushEntity;
import com.belvalix.bean.entity.OpeningMemberBean;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.payment.contract.ConfirmOrderContract;
import com.belvalix.bean.payment.entity.AliPayBean;
import com.belvalix.bean.payment.presenter.ConfirmOrderPresenter;
import com.belvalix.bean.presenter.BalancePresenter;
import com.belvalix.bean.utils.DemoHelper;
import com.belvalix.bean.utils.IMEIUtils;
import com.belvalix.bean.utils.NumberToChineseUtils;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.SystemInfoUtils;
import com.belvalix.bean.utils.Utils;
import com.belvalix.bean.utils.event.ImageEvent;
import com.belvalix.bean.wxapi.WinXinPay;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:订单支付
 */
public class ConfirmOrderActivity extends BaseActivity implements ConfirmOrderContract.View, BalanceContract.View, DemoHelper.AppIdsUpdater {

    /**
     * Receives this activity as its view, so order replies come back through returnMember or
     * returnTranslateAbVip.
     */
    private ConfirmOrderPresenter mPresenter;
    private BalancePresenter bPresenter;

    @BindView(R.id.title_btn_back)
    ImageButton titleIBtnBack;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.confirm_order_tv_name)
    TextView tvName;
    @BindView(R.id.confirm_order_tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.confirm_order_tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.confirm_order_tv_payment_price)
    TextView tvPaymentPrice;
    @BindView(R.id.confirm_order_tv_balance)
    TextView tvBalance;
    @BindView(R.id.confirm_order_tv_money)
    TextView tvMoney;
    @BindView(R.id.confirm_order_img_payment_weiXin)
    ImageView imgPaymentWeiXin;
    @BindView(R.id.confirm_order_img_payment_aliPay)
    ImageView imgPaymentAliPay;
    private String token;
    private int uid;
    /**
     * Stays null until a payment row is tapped and is then only ever "weixin" or "alipay". It
     * gates the continue click and later picks the SDK when the order reply arrives.
     */
    private String paymentType;
    private String discountPrice;//折扣价格
    /**
     * A double, so the concatenation in initView always shows a decimal part: a price of 198
     * appears as "198.0", while discountPrice shows the server's text unchanged.
     */
    private double originalPrice;//原价
    private int pid;
    private OpeningMemberBean.DataBean mBean;
    private String title;


    private boolean isSuccess = false;//标记当前支付结果
    private String appstore;//APK包名来源
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so the check keeps onCreate from
        // failing when this instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        initImmersionBar();
        initView();
    }
    /**
     * 设置沉浸式 标题栏
     */
    private void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarAlpha(0.3f)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
    }
    private void initView() {
        titleIBtnBack.setVisibility(View.VISIBLE);
        titleIBtnBack.setImageResource(R.mipmap.jiantou_baise_ico);
        titleIBtnBack.setOnClickListener(v -> finish());

        titleTvTitle.setVisibility(View.VISIBLE);
        titleTvTitle.setTextColor(getResources().getColor(R.color.white));
        titleTvTitle.setText(getResources().getString(R.string.title_confirm_order));

        // Stays open until returnBalance closes it, whatever code that reply carries.
        showLoadingDialog();
        // Expects a stored login record; this token and id are reused for the balance call and for
        // both order calls.
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        // Expects the launching intent to carry an OpeningMemberBean.DataBean under "bean"; its
        // money, price, id and title drive the whole screen.
        mBean = (OpeningMemberBean.DataBean) getIntent().getExtras().getSerializable("bean");

        mPresenter = new ConfirmOrderPresenter(this);
        bPresenter = new BalancePresenter(this);
        // The reply arrives asynchronously in returnBalance, which fills the balance views.
        bPresenter.postBalance(token, uid);//余额

        //初始化金额
        discountPrice = mBean.getMoney();
        originalPrice = mBean.getPrice();
        pid = mBean.getId();

        tvDiscountPrice.setText(discountPrice + "");
        tvOriginalPrice.setText(originalPrice + "");

        // For a title "3年", split gives ["3"], 3 goes to intToChinese, and the name reads 会员开通 +
        // that result + 年; "6个月" works the same way with 个月. The text before the unit must be a
        // whole number, because Integer.valueOf throws otherwise. A title with neither unit is
        // shown as given after 会员开通.
        if (mBean.getTitle().contains("年")) {
            String[] split = mBean.getTitle().split("年");
            String string = NumberToChineseUtils.intToChinese(Integer.valueOf(split[0]));
            tvName.setText("会员开通" + string + "年");
        } else if (mBean.getTitle().contains("个月")) {
            String[] split = mBean.getTitle().split("个月");
            String string = NumberToChineseUtils.intToChinese(Integer.valueOf(split[0]));
            tvName.setText("会员开通" + string + "个月");
        } else {
            tvName.setText("会员开通" + mBean.getTitle());
        }
    }

    /**
     * The two payment rows only record the choice and swap the checked images; only the continue
     * button sends a request.
     */
    @OnClick({R.id.confirm_order_ll_payment_weiXin, R.id.confirm_order_ll_payment_aliPay, R.id.confirm_order_tv_continue_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_order_ll_payment_weiXin:
                paymentType = "weixin";
                imgPaymentWeiXin.setImageResource(R.mipmap.choose_press);
                imgPaymentAliPay.setImageResource(R.mipmap.choose_normal);
                break;
            case R.id.confirm_order_ll_payment_aliPay:
                paymentType = "alipay";
                imgPaymentWeiXin.setImageResource(R.mipmap.choose_normal);
                imgPaymentAliPay.setImageResource(R.mipmap.choose_press);
                break;
            case R.id.confirm_order_tv_continue_next:

                // TextUtils.equals treats null as unequal, so a paymentType that was never set
                // also stops here.
                if (!TextUtils.equals(paymentType, "weixin") && !TextUtils.equals(paymentType, "alipay")) {
                    showToast("请选择支付方式");
                    return;
                }
                showLoadingDialog();

                // The "title" extra picks the endpoint. The membership title calls postMember,
                // which also sends imei and oaid as stored so far; both start as "". The other
                // title calls postTranslateAbVip, and a title matching neither sends nothing.
                title = getIntent().getExtras().getString("title");
                String string = getResources().getString(R.string.title_open_member);
                String string1 = getResources().getString(R.string.yan_pin_member);
                if (TextUtils.equals(title, string)) {
                    mPresenter.postMember(token, uid, pid, paymentType,imei,oaid);//会员
                } else if (TextUtils.equals(title, string1)) {
                    mPresenter.postTranslateAbVip(token, uid, pid, paymentType);//提词器
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void returnMember(AliPayBean data) {
        showToast(data.getMsg());
        if (data != null && data.getData() != null && data.getCode() == 200) {
            String Data = data.getData();
            if (TextUtils.equals(paymentType, "alipay")) {
                if (Utils.isInstallAliPay(this)) {
                    new AliPay(this, Data);
                } else {
                    showToast("请先安装支付宝");
                }
            } else if (TextUtils.equals(paymentType, "weixin")) {
                if (Utils.isInstallWeChat(this)) {
                    JpushEntity entity = new Gson().fromJson(data.getData(), JpushEntity.class);
                    new WinXinPay(this,entity.getAppId())
                            .pay(entity.getAppId(), entity.getPartnerId(), entity.getPrepayId(), entity.getPackageX(),
                                    entity.getNonceStr(), entity.getTimestamp(), entity.getSign());
                } else {
                    showToast("请先安装微信");
                }
            }
        }
        closeLoadingDialog();
    }
    @Override
    public void returnTranslateAbVip(AliPayBean data) {
        showToast(data.getMsg());
        if (data != null && data.getData() != null && data.getCode() == 200) {
            String Data = data.getData();
            if (TextUtils.equals(paymentType, "alipay")) {
                if (Utils.isInstallAliPay(this)) {
                    new AliPay(this, Data);
                } else {
                    showToast("请先安装支付宝");
                }
            } else if (TextUtils.equals(paymentType, "weixin")) {
                if (Utils.isInstallWeChat(this)) {
                    JpushEntity entity = new Gson().fromJson(data.getData(), JpushEntity.class);
                    new WinXinPay(this,entity.getAppId())
                            .pay(entity.getAppId(), entity.getPartnerId(), entity.getPrepayId(), entity.getPackageX(),
                                    entity.getNonceStr(), entity.getTimestamp(), entity.getSign());
                } else {
                    showToast("请先安装微信");
                }
            }
        }
        closeLoadingDialog();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean event) {
        isSuccess = event.isRefresh();
        if (event.isRefresh()) {//支付成功，关闭当前界面并返回
            setResult(11014);
            finish();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageEvent event) {
        if (event.getFlag() == 9) {
            isSuccess = true;
            setResult(11014);
            finish();
        }else {
            isSuccess = false;
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering on destroy stops the bus from delivering to, and holding a reference to, a
        // finished activity.
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    public void returnBalance(BalanceBean data) {
        if (data != null && data.getCode() == 200) {
            String balance = data.getData().getBalance();
            // The payable amount is the discount price text unchanged, whatever the balance.
            tvPaymentPrice.setText(discountPrice + "");
            if (!TextUtils.isEmpty(balance)) {
                if (balance.contains("元")) {
                    balance = balance.replace("元", "");
                }
                if (balance.contains(".")) {
                    String[] split = balance.split("\\.");
                    tvBalance.setText(split[0]);
                    tvMoney.setText(split[0]);
                } else {
                    tvBalance.setText(balance);
                    tvMoney.setText(balance);
                }
            } else {
                tvBalance.setText("0");
                tvMoney.setText("0");
            }
        }
        closeLoadingDialog();
    }

    /**
     * Filled in by testMultiChannelPackaging and onIdsValid; the empty defaults are what
     * postMember sends if no value has arrived yet.
     */
    private String brand="";
    private String imei="";
    private String oaid = "";

    @Override
    public void onIdsValid(final String ids) {
        runOnUiThread(() -> {
            oaid = ids;
            if (TextUtils.isEmpty(oaid)) {
                oaid = "";
            }
            LogUtils.i("====OAID====="+oaid);
        });
    }
    /**
     * 判断当前APK是从哪个超市来源的
     */
    public void testMultiChannelPackaging(Activity ctx) {
        PackageManager pm = getContext().getPackageManager();
        ApplicationInfo appInfo = null;
        try {
            //apk必须是在AndroidManifest.xml中配置好，否则无法读出，否则为null
            appInfo = pm.getApplicationInfo(ctx.getPackageName(),
                    PackageManager.GET_META_DATA);
            appstore = appInfo.metaData.getString("ATMAN_CHANNEL");
            brand = SystemInfoUtils.getDeviceBrand();//品牌
            imei = IMEIUtils.getDeviceId(ctx);//设备号

            DemoHelper demo = new DemoHelper(this,"msaoaidsec");
            //调用获取oaid方法并传入自身获取oaid对象
            demo.getDeviceIds(ctx);

            LogUtils.i("APK安装来源", appstore + "=========");
            LogUtils.i("====IMEI====="+imei);
            LogUtils.i("====品牌====="+brand);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the ids are read again whenever the screen comes back to the
        // front, for example after returning from a payment app.
        testMultiChannelPackaging(this);//判断当前APK是从哪个超市来源的
    }
}
