/*
 * Lets the user pick Alipay or WeChat and buy beans, then hands the server's order data to the
 * matching payment SDK. A click on the buy button sends a request through PurchaseBeanPresenter
 * using the token and user id from the stored login record; the presenter answers through
 * returnPurchaseBean. That callback passes the order string straight to AliPay, or parses it as
 * JSON for WinXinPay, once the chosen app is confirmed installed. From onCreate to onDestroy the
 * activity listens on EventBus, and a refresh or an ImageEvent with flag 9 finishes it with result
 * 10050.
 */
package com.belvalix.bean.payment.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.alipay.AliPay;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.entity.JpushEntity;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.payment.contract.PurchaseBeanContract;
import com.belvalix.bean.payment.entity.AliPayBean;
import com.belvalix.bean.payment.presenter.PurchaseBeanPresenter;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.Utils;
import com.belvalix.bean.utils.event.ImageEvent;
import com.belvalix.bean.wxapi.WinXinPay;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PurchaseBeansActivity extends MyBaseActivity implements PurchaseBeanContract.View {


    @BindView(R.id.purchase_beans_img_alipay)
    ImageView imgAliPay;
    @BindView(R.id.purchase_beans_img_weixin)
    ImageView imgWeiXin;

    private PurchaseBeanPresenter mPresenter;
    /**
     * Either "alipay" or "weixin" once a row is tapped; while it stays empty, initPurchaseBeans
     * refuses to send a request.
     */
    private String payment="";
    private double projectPrice;
    private String token;
    private int uid;
    /**
     * Raw data string from the last successful response.
     */
    private String orderInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_purchase_beans);
        ButterKnife.bind(this);
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        setIvBack();
        setTvTitle(getResources().getString(R.string.purchase_bean));
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarAlpha(0f)
                .init();
        initData();
    }

    private void initData() {
        // Both values come from the stored login record, so the screen expects a logged-in user.
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        mPresenter = new PurchaseBeanPresenter(this);
    }

    @Override
    public void returnPurchaseBean(AliPayBean aliPayBean) {
        // Closed first so the loading dialog disappears on every path, including a null response
        // or a code other than 200.
        closeLoadingDialog();
        if (null == aliPayBean)
            return;
        // Only code 200 continues; any other code ends here with no message to the user.
        if (aliPayBean.getCode() == 200) {
            orderInfo = aliPayBean.getData();
            // payment is read when the response arrives, not when the request was sent.
            if (TextUtils.equals(payment, "alipay")) {
                // Alipay takes the data unchanged as its order string; otherwise a toast asks the
                // user to install Alipay first.
                if (Utils.isInstallAliPay(this))
                    new AliPay(this, orderInfo);
                else
                    showToast("请先安装支付宝");
            } else if (TextUtils.equals(payment, "weixin")) {
                if (Utils.isInstallWeChat(this)) {
                    Gson gson = new Gson();
                    // For WeChat the data is a JSON object, and its fields supply each argument of
                    // WinXinPay.pay.
                    JpushEntity jpushEntity = gson.fromJson(aliPayBean.getData(), JpushEntity.class);
                    new WinXinPay(this, jpushEntity.getAppId()).
                            pay(jpushEntity.getAppId(), jpushEntity.getPartnerId(),
                                    jpushEntity.getPrepayId(), jpushEntity.getPackageX(),
                                    jpushEntity.getNonceStr(), jpushEntity.getTimestamp(),
                                    jpushEntity.getSign());
                }else {
                    showToast("请先安装微信");
                }

            }
        }
    }

    @OnClick({R.id.purchase_beans_ll_alipay_select, R.id.purchase_beans_ll_alipay,
            R.id.purchase_beans_ll_weixin_select, R.id.purchase_beans_ll_weixin,
            R.id.purchase_beans_tv_buy_now})
    public void onViewClicked(View view) {
        // Each method has both a row and a select icon that map to the same choice; the two images
        // are swapped so only one shows as pressed.
        switch (view.getId()) {
            case R.id.purchase_beans_ll_alipay_select:
            case R.id.purchase_beans_ll_alipay:
                payment = "alipay";
                imgAliPay.setImageResource(R.mipmap.choose_press);
                imgWeiXin.setImageResource(R.mipmap.choose_normal);
                break;
            case R.id.purchase_beans_ll_weixin_select:
            case R.id.purchase_beans_ll_weixin:
                payment = "weixin";
                imgAliPay.setImageResource(R.mipmap.choose_normal);
                imgWeiXin.setImageResource(R.mipmap.choose_press);
                break;
            case R.id.purchase_beans_tv_buy_now:
                initPurchaseBeans();
                break;
            default:
                break;
        }
    }


    private void initPurchaseBeans() {
        // The dialog is shown before validation, so the empty-payment branch below must close it
        // again.
        showLoadingDialog();
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        mPresenter = new PurchaseBeanPresenter(this);
        if (TextUtils.isEmpty(payment)) {
            closeLoadingDialog();
            showToast(getResources().getString(R.string.please_select_the_payment_method));
            return;
        }
        // Sends the fixed arguments 100 and "1" with the chosen method; the result arrives later
        // in returnPurchaseBean.
        mPresenter.postPurchaseBean(token, uid, payment, 100, "1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onCreate so the bus no longer holds this destroyed activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean message) {
        if (message.isRefresh()) {
            // Result 10050 lets the calling screen tell a completed purchase apart from a plain
            // back press.
            setResult(10050);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageEvent message) {
        // Only flag 9 closes the screen; every other ImageEvent is ignored.
        if (message.getFlag() == 9) {
            setResult(10050);
            finish();
        }
    }
}
