/*
 * An activity for a fixed-amount purchase paid through Alipay or WeChat. Each click goes through
 * SingleClickAspect to onViewClicked_aroundBody0, which either switches the payment method or
 * calls buyAtt with the amount parsed from the cost label. returnBuyAtt hands the server's order
 * data to the chosen payment wrapper. The screen closes with result 101 when EventBus delivers a
 * matching event; it registers in onCreate and unregisters in onDestroy.
 */
package com.belvalix.bean.psychology.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.alipay.AliPay;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.psychology.contract.PurchaseCertificationContract;
import com.belvalix.bean.psychology.entity.JPushEntity;
import com.belvalix.bean.psychology.entity.PayBean;
import com.belvalix.bean.psychology.entity.RefreshBean;
import com.belvalix.bean.psychology.jiguang.utils.ToastUtil;
import com.belvalix.bean.psychology.presenter.PurchaseCertificationPresenter;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.Utils;
import com.belvalix.bean.utils.event.ImageEvent;
import com.belvalix.bean.wxapi.WinXinPay;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PurchaseCertificationActivity extends MyBaseActivity implements PurchaseCertificationContract.View {

    /**
     * A static join point built once in the static initializer and reused for every click.
     */
    private static JoinPoint.StaticPart viewClickedPart = null;

    @BindView(R.id.purchase_certification_img_alipay)
    ImageView imgAlipay;
    @BindView(R.id.purchase_certification_img_weixin)
    ImageView imgWeixin;
    @BindView(R.id.purchase_certification_tv_cost)
    TextView tvCost;
    @BindView(R.id.purchase_certification_tv_project)
    TextView tvProject;

    private int id;
    private String token;
    /**
     * Either "alipay" or "weixin"; the default matches the checked Alipay image set in initView.
     */
    private String payment = "alipay";
    /**
     * The order data from the last successful buyAtt, passed unchanged to AliPay.
     */
    private String orderInfo;
    private PurchaseCertificationPresenter mPresenter;

    static {
        initStaticParts();
    }

    // join point describing onViewClicked
    private static void initStaticParts() {
        Factory factory = new Factory("PurchaseCertificationActivity.java", PurchaseCertificationActivity.class);
        viewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.belvalix.bean.psychology.view.PurchaseCertificationActivity", "android.view.View", "view", "", "void"),
                91);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_purchase_certification);
        ButterKnife.bind(this);
        // The check avoids registering twice if this activity is already a subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    private void initView() {
        setIvBack();
        setTvTitle("手机实名认证");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarAlpha(0.0f).init();

        imgAlipay.setImageResource(R.mipmap.dagou_ico_pre);
        imgWeixin.setImageResource(R.mipmap.dagou_ico_nor);

        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        id = SpUtils.getLoginRecordLandBean(this).getData().getId();
        mPresenter = new PurchaseCertificationPresenter(this);

        // The amount sent to the server is parsed back from this label, so it must stay a number
        // plus the suffix: "0.01元" becomes 0.01.
        tvCost.setText("0.01元");
        tvProject.setText("手机实名认证");
    }

    /**
     * Static, so it reaches the activity's private fields through the activity parameter. Each
     * method has two ids, so either the row or its select area switches the method and its check
     * images.
     */
    static final void onViewClicked_aroundBody0(PurchaseCertificationActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.purchase_certification_ll_alipay:
            case R.id.purchase_certification_ll_alipay_select:
                activity.payment = "alipay";
                activity.imgAlipay.setImageResource(R.mipmap.dagou_ico_pre);
                activity.imgWeixin.setImageResource(R.mipmap.dagou_ico_nor);
                break;
            case R.id.purchase_certification_ll_weixin:
            case R.id.purchase_certification_ll_weixin_select:
                activity.payment = "weixin";
                activity.imgAlipay.setImageResource(R.mipmap.dagou_ico_nor);
                activity.imgWeixin.setImageResource(R.mipmap.dagou_ico_pre);
                break;
            case R.id.purchase_certification_tv_immediate_recharge:
                // Double.valueOf throws if the label, with the suffix removed, is not a number.
                activity.mPresenter.buyAtt(activity.token, activity.id, activity.payment,
                        Double.valueOf(activity.tvCost.getText().toString().replace("元","")).doubleValue());
                break;
        }
    }

    @OnClick({R.id.purchase_certification_ll_alipay,
            R.id.purchase_certification_ll_weixin,
            R.id.purchase_certification_ll_alipay_select,
            R.id.purchase_certification_ll_weixin_select,
            R.id.purchase_certification_tv_immediate_recharge})
    public void onViewClicked(View view) {
        try {
            JoinPoint point = Factory.makeJP(viewClickedPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            // the click is routed through SingleClickAspect before it reaches onViewClicked_aroundBody0
            aspect.aroundJoinPoint(new PurchaseCertificationActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged, checked ones included.
            throw rethrow(throwable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, matching the guarded register in onCreate.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean event) {
        // Only a RefreshBean with refresh true closes the screen with result 101; false is
        // ignored.
        if (event.isRefresh()) {
            setResult(101);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageEvent event) {
        // Only flag 9 closes the screen; other ImageEvent flags are ignored.
        if (event.getFlag() == 9) {
            setResult(101);
            finish();
        }
    }

    @Override
    public void returnBuyAtt(PayBean payBean) {
        // A null bean or a non-200 code is ignored silently and no payment starts.
        if (payBean != null && payBean.getCode() == 200) {
            orderInfo = payBean.getData();
            if (TextUtils.equals(payment, "alipay")) {
                if (Utils.isInstallAliPay(this)) {
                    new AliPay(this, orderInfo);
                } else {
                    ToastUtil.shortToast(this, "请先安装支付宝");
                }

            } else if (TextUtils.equals(payment, "weixin")) {
                if (Utils.isInstallWeChat(this)) {
                    // For WeChat the data field is parsed as JSON into JPushEntity, which supplies
                    // the app id and the other payment fields. Alipay instead gets the data string
                    // as is.
                    JPushEntity jPushEntity = new Gson().fromJson(payBean.getData(), JPushEntity.class);
                    new WinXinPay(this, jPushEntity.getAppId()).pay(jPushEntity.getAppId(), jPushEntity.getPartnerId(),
                            jPushEntity.getPrepayId(), jPushEntity.getPackageX(), jPushEntity.getNonceStr(),
                            jPushEntity.getTimestamp(), jPushEntity.getSign());
                } else {
                    ToastUtil.shortToast(this, "请先安装微信");
                }
            }
        }
    }

    /**
     * The method never returns; T is inferred as unchecked at the call, so callers can write
     * "throw rethrow(...)" without declaring checked exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
