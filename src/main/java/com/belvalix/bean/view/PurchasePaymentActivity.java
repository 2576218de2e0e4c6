/*
 * Lets the user pick Alipay or WeChat Pay for one of two purchasable projects, shows its price and
 * current expiry date, and starts the payment. onCreate binds views, registers with EventBus and
 * reads the project from the intent. The project name decides which presenter calls run, both for
 * the expiry lookup and for placing the order. Clicks pass through SingleClickAspect before
 * handleViewClick records the payment choice or submits. The presenter answers through the return
 * callbacks, which launch the chosen payment SDK or show the expiry date, and EventBus refresh
 * events rerun the expiry lookup.
 */
package com.belvalix.bean.view;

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
import com.belvalix.bean.contract.PurchasePaymentContract;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.entity.JpushEntity;
import com.belvalix.bean.entity.PayBean;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.entity.RenewalTimeBean;
import com.belvalix.bean.presenter.PurchasePaymentPresenter;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.Utils;
import com.belvalix.bean.utils.event.ImageEvent;
import com.belvalix.bean.wxapi.WinXinPay;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PurchasePaymentActivity extends MyBaseActivity implements PurchasePaymentContract.View {
    // Join point of onViewClicked, routed through SingleClickAspect
    private static JoinPoint.StaticPart ajc$tjp_0;

    @BindView(R.id.purchase_payment_img_alipay)
    ImageView imgAliPay;
    @BindView(R.id.purchase_payment_img_weixin)
    ImageView imgWeiXin;
    @BindView(R.id.purchase_payment_tv_project)
    TextView tvProject;
    @BindView(R.id.purchase_payment_tv_cost)
    TextView tvCost;
    @BindView(R.id.purchase_payment_tv_expire_date)
    TextView tvExpireDate;
    /**
     * An empty string means no method is chosen, and initPurchasePayment then places no order.
     * Clicks set it to "alipay" or "weixin", and every expiry response resets it to empty.
     */
    private String payment = "";
    private PurchasePaymentPresenter mPresenter;
    /**
     * Comes from the launching intent and supplies the price and day count.
     */
    private RenewalTimeBean.DataBean mBean;
    private String projectName;
    private double projectPrice;
    private int projectDay;
    /**
     * buyContactType and buyRank hold the two string resources that projectName is compared with.
     * A name matching neither gets no price text and triggers no requests.
     */
    private String buyContactType;
    private String buyRank;
    /**
     * token and uid are cached from the stored login record by requestDueDate, and the event
     * handlers reuse them without reading the record again.
     */
    private String token;
    private int uid;
    /**
     * The order payload returned by the server, handed to the Alipay SDK as is.
     */
    private String orderInfo;

    static {
        // Builds the join point description before any instance exists, so onViewClicked always
        // finds ajc$tjp_0 set.
        ajc$preClinit();
    }

    /**
     * Records onViewClicked as a method-execution join point, with its owner, View parameter and
     * void return, for SingleClickAspect to inspect.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("PurchasePaymentActivity.java", PurchasePaymentActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belvalix.bean.view.PurchasePaymentActivity",
                        "android.view.View", "view", "", "void"), 136);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_purchase_payment);
        // Must follow setBaseContentView, so the @BindView ids already exist in the layout.
        ButterKnife.bind(this);
        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(PurchasePaymentActivity.this);
        }
        initView();
    }

    private void initView() {
        setIvBack();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarAlpha(0.0f)
                .init();
        initData();
    }

    private void initData() {
        // Requires the intent extras to carry a Serializable "mBean" and a "projectName" string.
        mBean = (RenewalTimeBean.DataBean) getIntent().getExtras().getSerializable("mBean");
        projectName = getIntent().getExtras().getString("projectName");
        projectPrice = mBean.getMoney();
        projectDay = mBean.getDay();
        setTvTitle(projectName);
        tvProject.setText(projectName);
        buyContactType = getResources().getString(R.string.title_buy_contact_type);
        buyRank = getResources().getString(R.string.title_buy_rank);
        // The unit follows the project: a price of 30.0 shows "30.0元/年" (per year) for the contact
        // type and "30.0元/月" (per month) for the rank. Any other name leaves the cost text
        // unchanged.
        if (TextUtils.equals(projectName, buyContactType)) {
            tvCost.setText(projectPrice + "元/年");
        } else if (TextUtils.equals(projectName, buyRank)) {
            tvCost.setText(projectPrice + "元/月");
        }
        requestDueDate();
    }

    /**
     * Opens the loading dialog that returnIsNewMember or returnIsNewRanking closes when the
     * presenter answers.
     */
    private void requestDueDate() {
        showLoadingDialog();
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        // A new presenter replaces any earlier one on each call; initPurchasePayment does the
        // same.
        mPresenter = new PurchasePaymentPresenter(this);
        buyContactType = getResources().getString(R.string.title_buy_contact_type);
        buyRank = getResources().getString(R.string.title_buy_rank);
        if (TextUtils.equals(projectName, buyContactType)) {
            mPresenter.postIsNewMember(token, uid);
        } else if (TextUtils.equals(projectName, buyRank)) {
            mPresenter.postIsNewRanking(token, uid);
        }
    }

    /**
     * Holds the actual click logic and is reached only through the closure once the aspect lets
     * the click through. The row and its select icon pick the same method, and the chosen icon
     * gets the checked image while the other gets the unchecked one.
     */
    static final void handleViewClick(PurchasePaymentActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.purchase_payment_ll_alipay:
            case R.id.purchase_payment_ll_alipay_select:
                activity.payment = "alipay";
                activity.imgAliPay.setImageResource(R.mipmap.dagou_ico_pre);
                activity.imgWeiXin.setImageResource(R.mipmap.dagou_ico_nor);
                break;
            case R.id.purchase_payment_ll_weixin:
            case R.id.purchase_payment_ll_weixin_select:
                activity.payment = "weixin";
                activity.imgAliPay.setImageResource(R.mipmap.dagou_ico_nor);
                activity.imgWeiXin.setImageResource(R.mipmap.dagou_ico_pre);
                break;
            // Submits using whatever payment value is set at this moment, possibly empty.
            case R.id.purchase_payment_tv_immediate_recharge:
                activity.initPurchasePayment();
                break;
        }
    }

    @OnClick({R.id.purchase_payment_ll_alipay, R.id.purchase_payment_ll_weixin,
            R.id.purchase_payment_ll_alipay_select, R.id.purchase_payment_ll_weixin_select,
            R.id.purchase_payment_tv_immediate_recharge})
    public void onViewClicked(View view) {
        // Packs this, the view and a new join point into the closure state, then lets
        // SingleClickAspect decide whether to run the closure, whose run calls handleViewClick.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new PurchasePaymentActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // aroundJoinPoint declares Throwable, so anything it throws is rethrown unchanged
            // without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    private void initPurchasePayment() {
        showLoadingDialog();
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        mPresenter = new PurchasePaymentPresenter(this);
        buyContactType = getResources().getString(R.string.title_buy_contact_type);
        buyRank = getResources().getString(R.string.title_buy_rank);
        // With no method chosen, the dialog opened above is closed and a toast asks for a choice;
        // no request is sent.
        if (TextUtils.isEmpty(payment)) {
            closeLoadingDialog();
            showToast(getResources().getString(R.string.please_select_the_payment_method));
        } else {
            if (TextUtils.equals(projectName, buyContactType)) {
                mPresenter.postNewMember(token, uid, payment);
            } else if (TextUtils.equals(projectName, buyRank)) {
                mPresenter.postNewRanking(token, uid, payment);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the destroyed activity and releases EventBus's
        // reference to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(PurchasePaymentActivity.this);
        }
    }

    /**
     * A refresh event reruns the expiry lookup without opening the loading dialog; the callback
     * still calls closeLoadingDialog and clears the payment choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean refresh) {
        if (refresh.isRefresh()) {
            if (TextUtils.equals(projectName, buyContactType)) {
                mPresenter.postIsNewMember(token, uid);
            } else if (TextUtils.equals(projectName, buyRank)) {
                mPresenter.postIsNewRanking(token, uid);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageEvent event) {
        // Only events whose flag equals 9 trigger the lookup; all others are ignored.
        if (event.getFlag() == 9) {
            if (TextUtils.equals(projectName, buyContactType)) {
                mPresenter.postIsNewMember(token, uid);
            } else if (TextUtils.equals(projectName, buyRank)) {
                mPresenter.postIsNewRanking(token, uid);
            }
        }
    }

    /**
     * Closes the dialog, then acts only on code 200. For Alipay the data string goes to AliPay
     * directly. For WeChat the same data is parsed as JSON into JpushEntity, whose fields feed
     * WinXinPay.pay. A null bean or any other code ends silently with the dialog closed.
     */
    @Override
    public void returnNewRanking(PayBean payBean) {
        closeLoadingDialog();
        if (payBean != null && payBean.getCode() == 200) {
            orderInfo = payBean.getData();
            if (TextUtils.equals(payment, "alipay")) {
                // If the chosen payment app is not installed, a toast is shown instead and no
                // payment starts.
                if (Utils.isInstallAliPay(PurchasePaymentActivity.this)) {
                    new AliPay(PurchasePaymentActivity.this, orderInfo);
                } else {
                    showToast("请先安装支付宝");
                }
            } else if (TextUtils.equals(payment, "weixin")) {
                if (Utils.isInstallWeChat(PurchasePaymentActivity.this)) {
                    JpushEntity jpushEntity = new Gson().fromJson(payBean.getData(), JpushEntity.class);
                    new WinXinPay(PurchasePaymentActivity.this, jpushEntity.getAppId()).pay(jpushEntity.getAppId(), jpushEntity.getPartnerId(), jpushEntity.getPrepayId(), jpushEntity.getPackageX(), jpushEntity.getNonceStr(), jpushEntity.getTimestamp(), jpushEntity.getSign());
                } else {
                    showToast("请先安装微信");
                }
            }
        }
    }

    /**
     * Same flow as returnNewRanking, for the contact type order.
     */
    @Override
    public void returnNewMember(PayBean payBean) {
        closeLoadingDialog();
        if (payBean != null && payBean.getCode() == 200) {
            orderInfo = payBean.getData();
            if (TextUtils.equals(payment, "alipay")) {
                if (Utils.isInstallAliPay(PurchasePaymentActivity.this)) {
                    new AliPay(PurchasePaymentActivity.this, orderInfo);
                } else {
                    showToast("请先安装支付宝");
                }
            } else if (TextUtils.equals(payment, "weixin")) {
                if (Utils.isInstallWeChat(PurchasePaymentActivity.this)) {
                    JpushEntity jpushEntity = new Gson().fromJson(payBean.getData(), JpushEntity.class);
                    new WinXinPay(PurchasePaymentActivity.this, jpushEntity.getAppId()).pay(jpushEntity.getAppId(), jpushEntity.getPartnerId(), jpushEntity.getPrepayId(), jpushEntity.getPackageX(), jpushEntity.getNonceStr(), jpushEntity.getTimestamp(), jpushEntity.getSign());
                } else {
                    showToast("请先安装微信");
                }
            }
        }
    }

    /**
     * On code 200 shows the returned date, or the not-activated text when data or date is missing.
     * Code 202 also shows the not-activated text, and any other code shows the server message.
     */
    @Override
    public void returnIsNewRanking(IsMemberBean isMemberBean) {
        if (isMemberBean != null && isMemberBean.getCode() == 200) {
            if (isMemberBean.getData() != null) {
                String expirationTime = isMemberBean.getData().getDate();
                if (TextUtils.isEmpty(expirationTime)) {
                    tvExpireDate.setText(getResources().getString(R.string.nonactivated));
                } else {
                    tvExpireDate.setText(expirationTime);
                }
            } else {
                tvExpireDate.setText(getResources().getString(R.string.nonactivated));
            }
        } else if (isMemberBean.getCode() == 202) {
            tvExpireDate.setText(getResources().getString(R.string.nonactivated));
        } else {
            showToast(isMemberBean.getMsg());
        }
        // Every lookup result clears the payment choice and both icons, so the user must choose
        // again after each refresh.
        payment = "";
        imgAliPay.setImageResource(R.mipmap.dagou_ico_nor);
        imgWeiXin.setImageResource(R.mipmap.dagou_ico_nor);
        closeLoadingDialog();
    }

    /**
     * Mirrors returnIsNewRanking for the contact type project.
     */
    @Override
    public void returnIsNewMember(IsMemberBean isMemberBean) {
        if (isMemberBean != null && isMemberBean.getCode() == 200) {
            if (isMemberBean.getData() != null) {
                String expirationTime = isMemberBean.getData().getDate();
                if (TextUtils.isEmpty(expirationTime)) {
                    tvExpireDate.setText(getResources().getString(R.string.nonactivated));
                } else {
                    tvExpireDate.setText(expirationTime);
                }
            } else {
                tvExpireDate.setText(getResources().getString(R.string.nonactivated));
            }
        } else if (isMemberBean.getCode() == 202) {
            tvExpireDate.setText(getResources().getString(R.string.nonactivated));
        } else {
            showToast(isMemberBean.getMsg());
        }
        payment = "";
        imgAliPay.setImageResource(R.mipmap.dagou_ico_nor);
        imgWeiXin.setImageResource(R.mipmap.dagou_ico_nor);
        closeLoadingDialog();
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // unchanged; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
