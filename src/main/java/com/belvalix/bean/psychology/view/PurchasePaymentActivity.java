/*
 * Lets a counselor buy or renew one of two products and shows when the current one expires.
 * onCreate reads the product name and price from the intent, then asks the presenter for the
 * expiry date. The presenter answers through the returnIs* callbacks, which end in showExpireDate.
 * Picking Alipay or WeChat sets payment; the pay button then asks the presenter for an order,
 * whose reply goes to pay and on to the matching payment SDK. A finished payment arrives as an
 * EventBus RefreshBean, after which the date is requested again.
 */
package com.belvalix.bean.psychology.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.alipay.AliPay;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.psychology.contract.PurchasePaymentContract;
import com.belvalix.bean.psychology.entity.JPushEntity;
import com.belvalix.bean.psychology.entity.PayBean;
import com.belvalix.bean.psychology.entity.RenewalTimeBean;
import com.belvalix.bean.psychology.presenter.PurchasePaymentPresenter;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.Utils;
import com.belvalix.bean.wxapi.WinXinPay;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 咨询师购买: contact-type membership (yearly) or ranking (monthly), named by the "projectName"
 * extra, priced by "mBean"; shows the current expiry date and pays by Alipay or WeChat.
 */
public class PurchasePaymentActivity extends MyBaseActivity implements PurchasePaymentContract.View {

    TextView tvExpireDate;
    TextView tvProject;
    TextView tvCost;
    ImageView imgAliPay;
    ImageView imgWeiXin;

    private PurchasePaymentPresenter mPresenter;
    private String projectName;
    /**
     * Empty means no method is chosen; otherwise it holds "alipay" or "weixin", which pay uses to
     * pick the SDK.
     */
    private String payment = "";
    private String token;
    private int uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_purchase_payment);
        ButterKnife.bind(this);
        setIvBack();
        // Registered here and unregistered in onDestroy, so refresh events only reach a live
        // screen.
        EventBus.getDefault().register(this);
        RenewalTimeBean.DataBean bean = (RenewalTimeBean.DataBean) getIntent().getExtras().getSerializable("mBean");
        projectName = getIntent().getExtras().getString("projectName");
        setTvTitle(projectName);
        tvProject.setText(projectName);
        // Membership is priced per year and ranking per month. A money value of 98 shows as 98元/年
        // for the contact-type title and as 98元/月 for any other name.
        tvCost.setText(bean.getMoney() + (isMember() ? "元/年" : "元/月"));
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        mPresenter = new PurchasePaymentPresenter(this);
        requestDueDate();
    }

    private boolean isMember() {
        // Any projectName other than the contact-type title counts as ranking, including a missing
        // one.
        return TextUtils.equals(projectName, getResources().getString(R.string.title_buy_contact_type));
    }

    /**
     * Each presenter call opens the loading dialog, and each reply closes it in showExpireDate or
     * pay.
     */
    private void requestDueDate() {
        showLoadingDialog();
        if (isMember()) {
            mPresenter.postIsNewMember(token, uid);
        } else {
            mPresenter.postIsNewRanking(token, uid);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.purchase_payment_ll_alipay:
            // The row and its tick area select the same method, and the two tick images always
            // show opposite states.
            case R.id.purchase_payment_ll_alipay_select:
                payment = "alipay";
                imgAliPay.setImageResource(R.mipmap.dagou_ico_pre);
                imgWeiXin.setImageResource(R.mipmap.dagou_ico_nor);
                break;
            case R.id.purchase_payment_ll_weixin:
            case R.id.purchase_payment_ll_weixin_select:
                payment = "weixin";
                imgAliPay.setImageResource(R.mipmap.dagou_ico_nor);
                imgWeiXin.setImageResource(R.mipmap.dagou_ico_pre);
                break;
            case R.id.purchase_payment_tv_immediate_recharge:
                // Nothing is ordered until a method is picked; showExpireDate clears the choice
                // after every date reply.
                if (TextUtils.isEmpty(payment)) {
                    showToast(getResources().getString(R.string.please_select_the_payment_method));
                } else if (isMember()) {
                    showLoadingDialog();
                    mPresenter.postNewMember(token, uid, payment);
                } else {
                    showLoadingDialog();
                    mPresenter.postNewRanking(token, uid, payment);
                }
                break;
        }
    }

    /**
     * The order string goes to Alipay as it is; for WeChat it holds the pay request's fields.
     */
    private void pay(PayBean payBean) {
        closeLoadingDialog();
        // Only code 200 leads to payment. Any other code shows the server's message, and a null
        // reply returns silently with the dialog already closed.
        if (payBean == null || payBean.getCode() != 200) {
            if (payBean != null) {
                showToast(payBean.getMsg());
            }
            return;
        }
        if (TextUtils.equals(payment, "alipay")) {
            if (Utils.isInstallAliPay(this)) {
                new AliPay(this, payBean.getData());
            } else {
                showToast("请先安装支付宝");
            }
        } else if (Utils.isInstallWeChat(this)) {
            // For WeChat the order data is parsed as JSON into the fields of the pay request.
            JPushEntity entity = new Gson().fromJson(payBean.getData(), JPushEntity.class);
            new WinXinPay(this, entity.getAppId()).pay(entity.getAppId(), entity.getPartnerId(), entity.getPrepayId(),
                    entity.getPackageX(), entity.getNonceStr(), entity.getTimestamp(), entity.getSign());
        } else {
            showToast("请先安装微信");
        }
    }

    private void showExpireDate(IsMemberBean bean) {
        closeLoadingDialog();
        if (bean.getCode() == 200 && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getDate())) {
            tvExpireDate.setText(bean.getData().getDate());
        } else if (bean.getCode() == 200 || bean.getCode() == 202) {
            tvExpireDate.setText(getResources().getString(R.string.nonactivated));
        } else {
            showToast(bean.getMsg());
        }
        // The method is chosen again before the next order.
        payment = "";
        imgAliPay.setImageResource(R.mipmap.dagou_ico_nor);
        imgWeiXin.setImageResource(R.mipmap.dagou_ico_nor);
    }

    /**
     * A finished payment: the caller refreshes on RESULT_OK, and the expiry date is read again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean refresh) {
        // setResult comes first, so the caller sees RESULT_OK even if the screen closes before the
        // new date arrives.
        if (refresh.isRefresh()) {
            setResult(RESULT_OK);
            requestDueDate();
        }
    }

    @Override
    public void returnNewRanking(PayBean payBean) {
        pay(payBean);
    }

    @Override
    public void returnNewMember(PayBean payBean) {
        pay(payBean);
    }

    @Override
    public void returnIsNewRanking(IsMemberBean isMemberBean) {
        showExpireDate(isMemberBean);
    }

    @Override
    public void returnIsNewMember(IsMemberBean isMemberBean) {
        showExpireDate(isMemberBean);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
