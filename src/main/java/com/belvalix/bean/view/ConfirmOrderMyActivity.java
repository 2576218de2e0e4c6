/*
 * Shows an order confirmation screen for a membership plan passed in the launching intent, loads
 * the user's balance, lets the user pick the weixin or alipay payment option, then requests an
 * order and hands its data to the matching payment class. initView reads the login data and the
 * plan, starts the balance request and fills the name and price views; BalancePresenter answers
 * through returnBalance. Clicks on the payment rows and the continue button pass through
 * SingleClickAspect to onViewClicked_aroundBody0, which sets paymentType and calls
 * ConfirmOrderPresenter. The presenter replies through returnMember or returnTranslateAbVip, which
 * read paymentType again, while EventBus events end the screen with a result code.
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
import com.belvalix.bean.contract.BalanceContract;
import com.belvalix.bean.contract.ConfirmOrderContract;
import com.belvalix.bean.entity.AliPayBean;
import com.belvalix.bean.entity.BalanceBean;
import com.belvalix.bean.entity.JpushEntity;
import com.belvalix.bean.entity.OpeningMemberBean;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.presenter.BalancePresenter;
import com.belvalix.bean.presenter.ConfirmOrderPresenter;
import com.belvalix.bean.utils.NumberToChineseUtil;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.Utils;
import com.belvalix.bean.utils.event.ImageEvent;
import com.belvalix.bean.wxapi.WinXinPay;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderMyActivity extends BaseMyActivity implements ConfirmOrderContract.View, BalanceContract.View {
    /**
     * Static description of the onViewClicked execution, built once when the class loads and
     * reused for every click's join point.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart;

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
    @BindView(R.id.confirm_order_img_payment_weiXin)
    ImageView imgPaymentWeiXin;
    @BindView(R.id.confirm_order_img_payment_aliPay)
    ImageView imgPaymentAliPay;
    @BindView(R.id.confirm_order_tv_money)
    TextView tvMoney;

    private double balance, originalPrice;//余额,原价
    /**
     * discountPrice holds the plan's money value and is shown both as the discount price and as
     * the payment price.
     */
    private String name, discountPrice, token;
    private int uid;
    private OpeningMemberBean.DataBean mBean;
    /**
     * Null until a payment row is tapped; only "weixin" or "alipay" is ever assigned, and continue
     * is refused while it is neither.
     */
    private String paymentType;//支付方式
    private ConfirmOrderPresenter mPresenter;
    private BalancePresenter bPresenter;
    private String mobile;
    private String cid;
    /**
     * Plan id taken from the bean and sent with either order request.
     */
    private int pid;

    static {
        // Runs when the class loads, so onViewClickedStaticPart is set before any click can reach
        // onViewClicked.
        initStaticParts();
    }

    /**
     * Builds the join point description used when routing clicks through SingleClickAspect
     */
    private static void initStaticParts() {
        Factory factory = new Factory("ConfirmOrderMyActivity.java", ConfirmOrderMyActivity.class);
        // The signature describes the public void onViewClicked(View view) method; each click's
        // join point is built from it.
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belvalix.bean.view.ConfirmOrderMyActivity",
                        "android.view.View", "view", "", "void"), 144);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        // Binding has to follow setContentView so the views can be found in the inflated layout,
        // and it has to precede initView, which uses the bound fields.
        ButterKnife.bind(this);
        // EventBus rejects a second registration of the same subscriber, so the check guards
        // against registering twice; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        initImmersionBar();
        initView();
    }

    /**
     * 初始化沉浸式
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
        // The back button finishes directly and is not routed through onViewClicked.
        titleIBtnBack.setOnClickListener(view -> finish());
        titleTvTitle.setVisibility(View.VISIBLE);
        titleTvTitle.setTextColor(getResources().getColor(R.color.white));
        titleTvTitle.setText(getResources().getString(R.string.title_confirm_order));

        // The dialog stays up until returnBalance closes it.
        showLoadingDialog();
        //token和uid
        token = SpUtils.getLoginRecordLandBean(ConfirmOrderMyActivity.this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(ConfirmOrderMyActivity.this).getData().getId();
        // The launching intent must carry extras holding an OpeningMemberBean.DataBean under
        // "bean"; without extras getExtras returns null and this line throws.
        mBean = (OpeningMemberBean.DataBean) getIntent().getExtras().getSerializable("bean");
        mPresenter = new ConfirmOrderPresenter(this);
        bPresenter = new BalancePresenter(this);
        // The balance request starts before the bean's fields are read; its reply arrives later
        // through returnBalance.
        bPresenter.postBalance(token, uid);
        discountPrice = mBean.getMoney();
        originalPrice = mBean.getPrice();
        pid = mBean.getId();
        tvDiscountPrice.setText("" + discountPrice);
        tvOriginalPrice.setText("" + originalPrice);
        // 年 is tested first, so a title containing both units takes this branch. The text before
        // the first 年 must be a plain integer: for "3年会员" split gives "3", 3 goes to
        // NumberToChineseUtil.intToChinese, and its result is placed between 会员开通 and 年. A
        // non-numeric prefix makes Integer.valueOf throw NumberFormatException.
        if (mBean.getTitle().contains("年")) {
            String s = NumberToChineseUtil.intToChinese(Integer.valueOf(mBean.getTitle().split("年")[0]));
            tvName.setText("会员开通" + s + "年");
        } else if (mBean.getTitle().contains("个月")) {
            String s = NumberToChineseUtil.intToChinese(Integer.valueOf(mBean.getTitle().split("个月")[0]));
            tvName.setText("会员开通" + s + "个月");
        } else {
            // A title with neither unit is shown unchanged after the prefix.
            tvName.setText("会员开通" + mBean.getTitle());
        }
    }

    /**
     * Holds the real click body. onViewClicked does not call it directly but packs its arguments
     * into ConfirmOrderMyActivity$AjcClosure1, whose run calls this method. Because it is static,
     * every field is reached through activity.
     */
    static final void onViewClicked_aroundBody0(ConfirmOrderMyActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            // Choosing a row records the type and swaps the two check images, so only the chosen
            // row shows the pressed icon.
            case R.id.confirm_order_ll_payment_weiXin:
                activity.paymentType = "weixin";
                activity.imgPaymentWeiXin.setImageResource(R.mipmap.choose_press);
                activity.imgPaymentAliPay.setImageResource(R.mipmap.choose_normal);
                break;
            case R.id.confirm_order_ll_payment_aliPay:
                activity.paymentType = "alipay";
                activity.imgPaymentWeiXin.setImageResource(R.mipmap.choose_normal);
                activity.imgPaymentAliPay.setImageResource(R.mipmap.choose_press);
                break;
            case R.id.confirm_order_tv_continue_next:
                // No request is sent until a type has been chosen; a tap before any choice only
                // shows the toast.
                if (!TextUtils.equals(activity.paymentType, "weixin") &&
                        !TextUtils.equals(activity.paymentType, "alipay")) {
                    ToastUtils.showShortToast(activity, "请选择支付方式");
                } else {
                    activity.showLoadingDialog();
                    // The intent's "title" extra picks the request by comparison with two string
                    // resources: postMember for the open-member title, postTranslateAbVip for the
                    // other. A title matching neither sends no request.
                    String title = activity.getIntent().getExtras().getString("title");
                    String openTitle = activity.getResources().getString(R.string.title_open_member);
                    String yanpinTitle = activity.getResources().getString(R.string.yan_pin_member);
                    if (TextUtils.equals(title, openTitle)) {
                        activity.mPresenter.postMember(activity.token, activity.uid, activity.pid, activity.paymentType);
                    } else if (TextUtils.equals(title, yanpinTitle)) {
                        activity.mPresenter.postTranslateAbVip(activity.token, activity.uid, activity.pid,
                                activity.paymentType);
                    }
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.confirm_order_ll_payment_weiXin, R.id.confirm_order_ll_payment_aliPay,
            R.id.confirm_order_tv_continue_next})
    public void onViewClicked(View view) {
        // Routes the click through SingleClickAspect, which decides whether the body runs
        try {
            // The activity is both this and target of the join point, and view is its only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order here must match the casts in ConfirmOrderMyActivity$AjcClosure1.run:
            // activity, view, join point.
            Object[] state = {this, view, joinPoint};
            // The aspect receives the closure; if it proceeds, the closure's run executes
            // onViewClicked_aroundBody0.
            aspect.aroundJoinPoint(new ConfirmOrderMyActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // aroundJoinPoint is declared to throw Throwable; rethrow passes any such throwable on
            // unchanged, without wrapping it or declaring it.
            throw rethrow(throwable);
        }
    }

    /**
     * Handles the open-member order reply. Payment starts only when the reply has code 200 and
     * non-null data, and paymentType is read again here, so the type that was current at the
     * continue tap decides the path. The loading dialog shown at that tap is closed on every
     * outcome.
     */
    @Override
    public void returnMember(AliPayBean aliPayBean) {
        ToastUtils.showShortToast(ConfirmOrderMyActivity.this, aliPayBean.getMsg());
        if (aliPayBean != null && aliPayBean.getData() != null && aliPayBean.getCode() == 200) {
            // For alipay the data string is the order, handed as it is to AliPay.
            String order = aliPayBean.getData();
            if (TextUtils.equals(paymentType, "alipay")) {//支付宝支付
                boolean isInstallAli = Utils.isInstallAliPay(ConfirmOrderMyActivity.this);
                // Payment is tried only when Utils reports the app as installed; otherwise a toast
                // asks the user to install it.
                if (isInstallAli) {
                    new AliPay(ConfirmOrderMyActivity.this, order);
                } else {
                    ToastUtils.showShortToast(ConfirmOrderMyActivity.this, "请先安装支付宝");
                }
            } else if  (TextUtils.equals(paymentType, "weixin")) {//微信支付
                boolean isInstallWeChat = Utils.isInstallWeChat(ConfirmOrderMyActivity.this);
                if (isInstallWeChat) {
                    // For weixin the data is JSON whose app id, partner id, prepay id, package,
                    // nonce, timestamp and signature are parsed into JpushEntity and passed to
                    // WinXinPay.pay.
                    JpushEntity jBean = new Gson().fromJson(aliPayBean.getData(), JpushEntity.class);
                    new WinXinPay(ConfirmOrderMyActivity.this, jBean.getAppId())
                            .pay(jBean.getAppId(), jBean.getPartnerId(), jBean.getPrepayId(),
                                    jBean.getPackageX(), jBean.getNonceStr(), jBean.getTimestamp(), jBean.getSign());
                } else {
                    ToastUtils.showShortToast(ConfirmOrderMyActivity.this, "请先安装微信");
                }
            }
        }
        closeLoadingDialog();
    }

    /**
     * Same body as returnMember, applied to the postTranslateAbVip reply; a change to the payment
     * hand-off has to be made in both methods to keep them alike.
     */
    @Override
    public void returnTranslateAbVip(AliPayBean aliPayBean) {
        ToastUtils.showShortToast(ConfirmOrderMyActivity.this, aliPayBean.getMsg());
        if (aliPayBean != null && aliPayBean.getData() != null && aliPayBean.getCode() == 200) {
            String order = aliPayBean.getData();
            if (TextUtils.equals(paymentType, "alipay")) {//支付宝支付
                boolean isInstallAli = Utils.isInstallAliPay(ConfirmOrderMyActivity.this);
                if (isInstallAli) {
                    new AliPay(ConfirmOrderMyActivity.this, order);
                } else {
                    ToastUtils.showShortToast(ConfirmOrderMyActivity.this, "请先安装支付宝");
                }
            } else if  (TextUtils.equals(paymentType, "weixin")) {//微信支付
                boolean isInstallWeChat = Utils.isInstallWeChat(ConfirmOrderMyActivity.this);
                if (isInstallWeChat) {
                    JpushEntity jBean = new Gson().fromJson(aliPayBean.getData(), JpushEntity.class);
                    new WinXinPay(ConfirmOrderMyActivity.this, jBean.getAppId())
                            .pay(jBean.getAppId(), jBean.getPartnerId(), jBean.getPrepayId(),
                                    jBean.getPackageX(), jBean.getNonceStr(), jBean.getTimestamp(), jBean.getSign());
                } else {
                    ToastUtils.showShortToast(ConfirmOrderMyActivity.this, "请先安装微信");
                }
            }
        }
        closeLoadingDialog();
    }

    /**
     * Runs on the main thread, so setResult and finish are called from the UI thread. It uses the
     * same result code as the ImageEvent handler, so the caller cannot tell which event ended the
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean refreshBean) {
        if (refreshBean.isRefresh()) {
            setResult(11014);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageEvent imageEvent) {
        // Only flag 9 ends the screen; other flags are ignored.
        if (imageEvent.getFlag() == 9) {
            setResult(11014);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the destroyed activity stops receiving
        // events.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sets the payment price to discountPrice and shows the balance as a whole number in both
     * tvBalance and tvMoney. A null reply or a code other than 200 sets nothing, but the loading
     * dialog from initView is closed either way.
     */
    @Override
    public void returnBalance(BalanceBean balanceBean) {
        if (balanceBean != null && balanceBean.getCode() == 200) {
            String balance = balanceBean.getData().getBalance();
            tvPaymentPrice.setText("" + discountPrice);
            if (!TextUtils.isEmpty(balance)) {
                // A 元 suffix is stripped first and the fraction is then dropped without rounding:
                // "12.50元" becomes "12.50", then "12", and "99.99" shows as "99".
                if (balance.contains("元")) {
                    balance = balance.replace("元", "");
                }
                if (balance.contains(".")) {
                    // split takes a regex, so the dot is escaped; an unescaped "." would match
                    // every character.
                    String p = balance.split("\\.")[0];
                    tvBalance.setText(p);
                    tvMoney.setText(p);
                } else {
                    tvBalance.setText(balance);
                    tvMoney.setText(balance);
                }
            } else {
                // A null or empty balance is shown as 0.
                tvBalance.setText("0");
                tvMoney.setText("0");
            }
        }
        closeLoadingDialog();
    }

    /**
     * Throws any Throwable without a checked declaration. T is inferred as RuntimeException at the
     * call site, so no throws clause is required, and the erased cast lets the original exception
     * pass through unchanged. The RuntimeException return type lets callers write throw
     * rethrow(t); the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
