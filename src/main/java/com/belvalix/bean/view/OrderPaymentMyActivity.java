/*
 * Shows an order-payment screen: it reads name, cid, mobile and price from the launching Intent,
 * lets the user pick WeChat or Alipay, and submits the choice through
 * PurchaseServicePresenter.postChatting. Taps on the four bound views enter onViewClicked, which
 * wraps each click as an AspectJ join point and hands it to SingleClickAspect; the per-view
 * handling is in onViewClickedBody. The presenter's answer arrives in returnChatting, which passes
 * the returned data to AliPay or WinXinPay. The screen closes itself with result code 10 when a
 * matching RefreshBean or ImageEvent is posted, so it stays registered on EventBus from onCreate
 * until onDestroy.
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
import com.belvalix.bean.base.BaseMyActivity;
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

//  订单支付
public class OrderPaymentMyActivity extends BaseMyActivity implements PurchaseServiceContact.View {

    /**
     * Static description of the onViewClicked(View) execution, built once in initJoinPoints and
     * reused to create a fresh JoinPoint for every click.
     */
    private static JoinPoint.StaticPart clickPoint;

    @BindView(R.id.title_btn_back)
    ImageButton titleIBtnBack;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.order_payment_tv_name)
    TextView tvName;
    @BindView(R.id.order_payment_tv_price)
    TextView tvPrice;
    @BindView(R.id.order_payment_img_payment_weiXin)
    ImageView imgPaymentWeiXin;
    @BindView(R.id.order_payment_img_payment_aliPay)
    ImageView imgPaymentAliPay;
    /**
     * Order fields copied from the launching Intent in onCreate; token and uid come from the
     * stored login record and go into both postChatting calls.
     */
    private String name, cid, mobile, price, token;
    private int uid;

    private PurchaseServicePresenter mPresenter;
    /**
     * Stays null until the user taps one of the two payment rows; the continue button refuses to
     * go on unless it is "weixin" or "alipay", and returnChatting uses it to choose the payment
     * path.
     */
    private String paymentType;

    static {
        // Runs at class load, so clickPoint is set before onViewClicked can run.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("OrderPaymentMyActivity.java", OrderPaymentMyActivity.class);
        // Records onViewClicked(View view) as a method-execution join point; Factory.makeJP in
        // onViewClicked pairs this static part with each click's target and view.
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.belvalix.bean.view.OrderPaymentMyActivity", "android.view.View", "view", "", "void"), 106);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_payment);
        //butterKnife
        ButterKnife.bind(this);
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // Guarded so a second registration is skipped; onDestroy unregisters with the matching
            // check.
            EventBus.getDefault().register(this);
        }
        titleIBtnBack.setVisibility(View.VISIBLE);
        titleIBtnBack.setImageResource(R.mipmap.jiantou_baise_ico);
        titleIBtnBack.setOnClickListener(new BackClickListener(this));

        titleTvTitle.setVisibility(View.VISIBLE);
        titleTvTitle.setTextColor(getResources().getColor(R.color.white));
        titleTvTitle.setText(getResources().getString(R.string.title_order_payment));

        // The displayed price in tvPrice, not the price field, is what onViewClickedBody later
        // sends with the order.
        name = getIntent().getStringExtra("name");
        cid = getIntent().getExtras().getString("cid");
        mobile = getIntent().getExtras().getString("mobile");
        price = getIntent().getExtras().getString("price");
        tvName.setText(name);
        tvPrice.setText(price);
        // Assumes a login record is stored; the record is read twice, once for the token and once
        // for the numeric user id.
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        // The activity passes itself because it implements PurchaseServiceContact.View, whose
        // returnChatting method handles the order response.
        mPresenter = new PurchaseServicePresenter(this);
        //初始化沉浸式
        ImmersionBar.with(this)
                .statusBarAlpha(0.3f)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a destroyed screen no longer receives
        // RefreshBean or ImageEvent posts.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //eventBus刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean refresh) {
        // Only a true refresh flag closes the screen; the caller then receives result code 10.
        if (refresh.isRefresh()) {
            setResult(10);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageEvent refresh) {
        // Flag 9 is the only ImageEvent value that closes this screen; other flags are ignored.
        if (refresh.getFlag() == 9) {
            setResult(10);
            finish();
        }
    }

    static final void onViewClickedBody(OrderPaymentMyActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.order_payment_ll_payment_weiXin:
                // Selecting a row stores the type and swaps the two check images, so only the
                // chosen one shows as pressed.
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
                // With neither option chosen (paymentType still null), a toast asks for a choice
                // and no request is sent.
                if (!TextUtils.equals(activity.paymentType, "weixin")
                        && !TextUtils.equals(activity.paymentType, "alipay")) {
                    ToastUtils.showShortToast(activity, "请选择支付方式");
                    return;
                }

                // returnChatting closes this dialog on each of its paths.
                activity.showLoadingDialog();
                // The mobile number is sent only when cid is null or empty; when a cid is present
                // an empty string goes in its place. In both cases the price is the text shown in
                // tvPrice.
                if (TextUtils.isEmpty(activity.cid)) {
                    activity.mPresenter.postChatting(activity.token, activity.uid, activity.cid, activity.paymentType, activity.tvPrice.getText().toString(), activity.mobile);
                } else {
                    activity.mPresenter.postChatting(activity.token, activity.uid, activity.cid, activity.paymentType, activity.tvPrice.getText().toString(), "");
                }

                break;
            case R.id.order_payment_ll_discount:
                // Opens the discount screen with the cid under the key "id"; concatenating ""
                // turns a null cid into the string "null". This screen then finishes, so the
                // discount screen replaces it.
                Intent intent = new Intent(activity, DiscountOrderPaymentMyActivity.class);
                intent.putExtra("name", activity.tvName.getText().toString());
                intent.putExtra("id", activity.cid + "");
                intent.putExtra("mobile", activity.mobile);
                activity.startActivity(intent);
                activity.finish();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.order_payment_ll_payment_weiXin, R.id.order_payment_ll_payment_aliPay
            , R.id.order_payment_tv_continue_next, R.id.order_payment_ll_discount})
    public void onViewClicked(View view) {
        // routes the click through SingleClickAspect, which filters repeated taps
        try {
            // Each click builds its own JoinPoint from the shared clickPoint, with this activity
            // as both this and target and the clicked view as the argument.
            JoinPoint point = Factory.makeJP(clickPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Packs the activity, the view and the join point, in that order, for
            // ViewClickClosure.
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new ViewClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or not, propagates unchanged; rethrow never
            // returns, and its RuntimeException return type only lets this line read as a throw.
            throw rethrow(throwable);
        }
    }

    @Override
    public void returnChatting(AliPayBean aliPayEntity) {
        // A null response, missing data or any code other than 200 only closes the dialog, with no
        // message to the user.
        if (aliPayEntity == null || aliPayEntity.getData() == null || aliPayEntity.getCode() != 200) {
            closeLoadingDialog();
            return;
        }
        String info = "";
        // For Alipay the data string goes to AliPay as is; for WeChat it is parsed as JSON into
        // JpushEntity and its fields are passed to WinXinPay.pay in the listed order. If the
        // matching app is not installed, a toast is shown and no payment starts.
        if (TextUtils.equals(paymentType, "alipay")) {
            info = aliPayEntity.getData();
            if (Utils.isInstallAliPay(this))
                new AliPay(this, info);
            else
                ToastUtils.showShortToast(this, "请先安装支付宝");
        } else if (TextUtils.equals(paymentType, "weixin")) {
            if (Utils.isInstallWeChat(this)) {
                JpushEntity jpushEntity = new Gson().fromJson(aliPayEntity.getData(), JpushEntity.class);
                WinXinPay winXinPay = new WinXinPay(this, jpushEntity.getAppId());
                winXinPay.pay(jpushEntity.getAppId(),
                        jpushEntity.getPartnerId(),
                        jpushEntity.getPrepayId(),
                        jpushEntity.getPackageX(),
                        jpushEntity.getNonceStr(),
                        jpushEntity.getTimestamp(),
                        jpushEntity.getSign()
                );
            } else
                ToastUtils.showShortToast(this, "请先安装微信");
        }
        // Reached after either payment path, including when the app was missing.
        closeLoadingDialog();
    }

    // throws a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original Throwable object is
        // thrown as is.
        throw (T) thrown;
    }
}
