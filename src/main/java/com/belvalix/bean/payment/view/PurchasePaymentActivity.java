/*
 * Shows a purchase screen for one of two products, chosen by comparing the intent's project name
 * with two string resources, and drives a presenter for both the expiry-date lookup and order
 * creation. onCreate registers with EventBus, reads the intent and requests the current expiry
 * date. Tapping a payment row stores the method in payment, and the recharge button asks the
 * presenter to create an order. The presenter answers through returnNewMember/returnNewRanking,
 * which launch Alipay or WeChat Pay from the returned order data, and through
 * returnIsNewMember/returnIsNewRanking, which show the expiry date and clear the chosen method.
 * EventBus refresh events repeat the expiry lookup.
 */
package com.belvalix.bean.payment.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.alipay.AliPay;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.entity.JpushEntity;
import com.belvalix.bean.entity.PayBean;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.entity.RenewalTimeBean;
import com.belvalix.bean.payment.contract.PurchasePaymentContract;
import com.belvalix.bean.payment.presenter.PurchasePaymentPresenter;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.Utils;
import com.belvalix.bean.utils.event.ImageEvent;
import com.belvalix.bean.wxapi.WinXinPay;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购买支付页面
 */
public class PurchasePaymentActivity extends MyBaseActivity implements PurchasePaymentContract.View {

    @BindView(R.id.purchase_payment_tv_expire_date)
    TextView tvExpireDate;
    @BindView(R.id.purchase_payment_tv_project)
    TextView tvProject;
    @BindView(R.id.purchase_payment_tv_cost)
    TextView tvCost;
    @BindView(R.id.purchase_payment_img_alipay)
    ImageView imgAliPay;
    @BindView(R.id.purchase_payment_img_weixin)
    ImageView imgWeiXin;

    /**
     * Recreated on every expiry request and every recharge; the event handlers reuse the last
     * instance, so they rely on requestDueDate having already run from initData.
     */
    private PurchasePaymentPresenter mPresenter;

    // 支付方式类型<1、alipay; 2、weixin>
    private String payment = "";

    /**
     * Read once from the intent extra "mBean"; only its money and day are read.
     */
    private RenewalTimeBean.DataBean mBean;
    /**
     * Order data from the last successful order response, handed to AliPay unchanged.
     */
    private String orderInfo;

    /**
     * Must equal title_buy_contact_type or title_buy_rank; any other value leaves the cost blank
     * and sends no request from any branch below.
     */
    private String projectName;
    private double projectPrice;
    private int projectDay;

    /**
     * Re-read from resources in initData, requestDueDate and initPurchasePayment; the event
     * handlers compare against the values already stored here.
     */
    private String buyContactType;
    private String buyRank;

    /**
     * Cached from the stored login record on each request, so event-driven refreshes reuse the
     * values from the most recent request.
     */
    private String token;
    private int uid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_purchase_payment);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so the check guards against it;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs after ButterKnife.bind so the bound views exist when initData writes into them.
        initView();
    }

    private void initView() {
        setIvBack();
        // 沉浸式状态栏
        ImmersionBar.with(this).
                fitsSystemWindows(true).
                statusBarDarkFont(true).
                statusBarAlpha(0f).
                init();
        initData();
    }

    private void initData() {
        // Both extras are expected; without "mBean" the getMoney() call below throws.
        mBean = (RenewalTimeBean.DataBean) getIntent().getExtras().getSerializable("mBean");
        projectName = getIntent().getExtras().getString("projectName");

        projectPrice = mBean.getMoney();
        projectDay = mBean.getDay();

        setTvTitle(projectName);
        tvProject.setText(projectName);

        buyContactType = getResources().getString(R.string.title_buy_contact_type);
        buyRank = getResources().getString(R.string.title_buy_rank);

        // 年、月价格显示
        if (TextUtils.equals(projectName, buyContactType)) {
            // A double concatenated into a string keeps its decimal part, so a money of 98 shows
            // as "98.0元/年".
            tvCost.setText(projectPrice + "元/年");
        } else if (TextUtils.equals(projectName, buyRank)) {
            tvCost.setText(projectPrice + "元/月");
        }

        // 查询到期时间
        requestDueDate();

    }

    private void requestDueDate() {
        // Closed again by returnIsNewMember or returnIsNewRanking once the lookup answers.
        showLoadingDialog();

        // The login record is read twice, once for the token and once for the id; both are kept
        // for later refreshes.
        token = SpUtils.getLoginRecordLandBean(PurchasePaymentActivity.this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(PurchasePaymentActivity.this).getData().getId();

        // Built before either branch so the callbacks and the event handlers have a live instance.
        mPresenter = new PurchasePaymentPresenter(this);

        buyContactType = getResources().getString(R.string.title_buy_contact_type);
        buyRank = getResources().getString(R.string.title_buy_rank);

        // 联系方式:到期时间
        if (TextUtils.equals(projectName, buyContactType)) {
            mPresenter.postIsNewMember(token, uid);
        } else if (TextUtils.equals(projectName, buyRank)) {
            // 排名:到期时间
            mPresenter.postIsNewRanking(token, uid);
        }

    }

    @OnClick({
            R.id.purchase_payment_ll_alipay_select,
            R.id.purchase_payment_ll_alipay,
            R.id.purchase_payment_ll_weixin_select,
            R.id.purchase_payment_ll_weixin,
            R.id.purchase_payment_tv_immediate_recharge
    })
    public void onViewClicked(View view) {
        // Each payment has a row and a select indicator that share one case, so tapping either
        // selects it; the two check images are always set opposite each other.
        switch (view.getId()) {
            case R.id.purchase_payment_ll_alipay_select:
            case R.id.purchase_payment_ll_alipay:
                // These exact strings are what the order callbacks compare against.
                payment = "alipay";

                imgAliPay.setImageResource(R.mipmap.dagou_ico_pre);
                imgWeiXin.setImageResource(R.mipmap.dagou_ico_nor);

                break;
            case R.id.purchase_payment_ll_weixin_select:
            case R.id.purchase_payment_ll_weixin:
                payment = "weixin";

                imgAliPay.setImageResource(R.mipmap.dagou_ico_nor);
                imgWeiXin.setImageResource(R.mipmap.dagou_ico_pre);

                break;
            // Starts order creation, which first checks that a method was chosen.
            case R.id.purchase_payment_tv_immediate_recharge:
                // 立即充值
                initPurchasePayment();

                break;
            default:
                break;
        }

    }

    private void initPurchasePayment() {

        showLoadingDialog();

        token = SpUtils.getLoginRecordLandBean(PurchasePaymentActivity.this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(PurchasePaymentActivity.this).getData().getId();

        mPresenter = new PurchasePaymentPresenter(this);

        buyContactType = getResources().getString(R.string.title_buy_contact_type);
        buyRank = getResources().getString(R.string.title_buy_rank);

        // The expiry callbacks reset payment to "", so after every expiry refresh the user must
        // choose a method again before this passes.
        if (TextUtils.isEmpty(payment)) {
            closeLoadingDialog();
            showToast(getResources().getString(R.string.please_select_the_payment_method));
            return;
        }

        // 联系方式:生成订单
        if (TextUtils.equals(projectName, buyContactType)) {
            // The response data is then read as an Alipay order string or as WeChat JSON,
            // depending on payment.
            mPresenter.postNewMember(token, uid, payment);
        } else if (TextUtils.equals(projectName, buyRank)) {
            // 排名:生成订单
            mPresenter.postNewRanking(token, uid, payment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread; when isRefresh is true the expiry date is fetched again, and
     * that callback also clears the chosen method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean bean) {
        if (bean.isRefresh()) {

            // 数据更新:到期时间
            if (TextUtils.equals(projectName, buyContactType)) {
                mPresenter.postIsNewMember(token, uid);
            } else if (TextUtils.equals(projectName, buyRank)) {
                mPresenter.postIsNewRanking(token, uid);
            }
        }
    }

    /**
     * Same refresh as above, run only for an ImageEvent whose flag is 9.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageEvent event) {
        if (event.getFlag() == 9) {
            // 数据更新:到期时间
            if (TextUtils.equals(projectName, buyContactType)) {
                mPresenter.postIsNewMember(token, uid);
            } else if (TextUtils.equals(projectName, buyRank)) {
                mPresenter.postIsNewRanking(token, uid);
            }
        }
    }

    @Override
    public void returnNewRanking(PayBean bean) {
        // The dialog is closed before any check, so it is dismissed even for a null bean or a code
        // other than 200, which otherwise do nothing.
        closeLoadingDialog();
        if (bean != null) {
            if (bean.getCode() == 200) {
                orderInfo = bean.getData();
                // payment still holds the method chosen at order time, since only the expiry
                // callbacks clear it.
                if (TextUtils.equals(payment, "alipay")) {
                    //支付宝支付
                    if (Utils.isInstallAliPay(PurchasePaymentActivity.this)) {
                        // Payment starts from the AliPay constructor with the order string.
                        new AliPay(PurchasePaymentActivity.this, orderInfo);
                    } else {
                        showToast("请先安装支付宝");
                    }
                } else if (TextUtils.equals(payment, "weixin")) {
                    //微信支付
                    if (Utils.isInstallWeChat(PurchasePaymentActivity.this)) {
                        // For WeChat the data is parsed as JSON into JpushEntity, whose fields are
                        // passed in the order pay expects.
                        JpushEntity mEntity = new Gson().fromJson(bean.getData(), JpushEntity.class);
                        new WinXinPay(PurchasePaymentActivity.this, mEntity.getAppId())
                                .pay(
                                        mEntity.getAppId(),
                                        mEntity.getPartnerId(),
                                        mEntity.getPrepayId(),
                                        mEntity.getPackageX(),
                                        mEntity.getNonceStr(),
                                        mEntity.getTimestamp(),
                                        mEntity.getSign()
                                );
                    } else {
                        showToast("请先安装微信");
                    }
                }
            }
        }
    }

    @Override
    public void returnNewMember(PayBean bean) {
        // Same handling as returnNewRanking, for the contact-type order.
        closeLoadingDialog();
        if (bean != null) {
            if (bean.getCode() == 200) {
                orderInfo = bean.getData();
                if (TextUtils.equals(payment, "alipay")) {
                    //支付宝支付
                    if (Utils.isInstallAliPay(PurchasePaymentActivity.this)) {
                        new AliPay(PurchasePaymentActivity.this, orderInfo);
                    } else {
                        showToast("请先安装支付宝");
                    }
                } else if (TextUtils.equals(payment, "weixin")) {
                    //微信支付
                    if (Utils.isInstallWeChat(PurchasePaymentActivity.this)) {
                        JpushEntity mEntity = new Gson().fromJson(bean.getData(), JpushEntity.class);
                        new WinXinPay(PurchasePaymentActivity.this, mEntity.getAppId())
                                .pay(
                                        mEntity.getAppId(),
                                        mEntity.getPartnerId(),
                                        mEntity.getPrepayId(),
                                        mEntity.getPackageX(),
                                        mEntity.getNonceStr(),
                                        mEntity.getTimestamp(),
                                        mEntity.getSign()
                                );
                    } else {
                        showToast("请先安装微信");
                    }
                }
            }
        }
    }

    @Override
    public void returnIsNewRanking(IsMemberBean bean) {
        // Code 200 shows the date, or the not-activated text if data or date is missing; 202 also
        // shows not-activated; any other code shows the server message and keeps the previous
        // text.
        if (bean != null) {
            if (bean.getCode() == 200) {
                if (bean.getData() != null) {
                    String date = bean.getData().getDate();
                    if (TextUtils.isEmpty(date)) {
                        tvExpireDate.setText(getResources().getString(R.string.nonactivated));
                    } else {
                        tvExpireDate.setText(date);
                    }
                } else {
                    tvExpireDate.setText(getResources().getString(R.string.nonactivated));
                }
            } else if (bean.getCode() == 202) {
                tvExpireDate.setText(getResources().getString(R.string.nonactivated));
            } else {
                showToast(bean.getMsg());
            }
        }

        // Runs for every response, even a null one, so each expiry lookup resets the payment
        // choice and both check images.
        payment = "";
        imgAliPay.setImageResource(R.mipmap.dagou_ico_nor);
        imgWeiXin.setImageResource(R.mipmap.dagou_ico_nor);

        // Closes the dialog opened by requestDueDate, whatever the response was.
        closeLoadingDialog();
    }

    @Override
    public void returnIsNewMember(IsMemberBean bean) {
        // Same handling as returnIsNewRanking, for the contact-type expiry date.
        if (bean != null) {
            if (bean.getCode() == 200) {
                if (bean.getData() != null) {
                    String date = bean.getData().getDate();

                    if (TextUtils.isEmpty(date)) {
                        tvExpireDate.setText(getResources().getString(R.string.nonactivated));
                    } else {
                        tvExpireDate.setText(date);
                    }
                } else {
                    tvExpireDate.setText(getResources().getString(R.string.nonactivated));
                }
            } else if (bean.getCode() == 202) {
                tvExpireDate.setText(getResources().getString(R.string.nonactivated));
            } else {
                showToast(bean.getMsg());
            }

        }

        payment = "";
        imgAliPay.setImageResource(R.mipmap.dagou_ico_nor);
        imgWeiXin.setImageResource(R.mipmap.dagou_ico_nor);

        closeLoadingDialog();

    }
}
