/*
 * Sells the online hand-holding service. The screen first loads the user's gender and uses it to
 * choose a notice key, whose image is fetched and shown. The user then picks WeChat or Alipay and
 * sends a purchase for package 21, and the server's order data is passed to the payment app.
 * PayHoldHandsPresenter answers the gender and purchase requests; NoFunctionPresenter, created
 * only after the gender reply arrives, answers notice-image requests. A completion event from
 * EventBus swaps the purchase layout for the success layout and fetches a second image, while the
 * fields payment, gender and sign carry state between these callbacks.
 */
package com.belvalix.bean.payment.view;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.Gson;
import com.belvalix.bean.R;
import com.belvalix.bean.alipay.AliPay;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.NoFunctionContract;
import com.belvalix.bean.entity.JpushEntity;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.payment.contract.PayHoldHandsContract;
import com.belvalix.bean.payment.entity.AliPayBean;
import com.belvalix.bean.payment.presenter.PayHoldHandsPresenter;
import com.belvalix.bean.presenter.NoFunctionPresenter;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.Utils;
import com.belvalix.bean.utils.event.ImageEvent;
import com.belvalix.bean.view.HoldHandsSettingActivity;
import com.belvalix.bean.view.NoFunctionActivity;
import com.belvalix.bean.wxapi.WinXinPay;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 网络牵手购买服务
 */

public class PayHoldHandsActivity extends MyBaseActivity implements PayHoldHandsContract.View,
        NoFunctionContract.View {
    private PayHoldHandsPresenter mPresenter;
    private NoFunctionPresenter nPresenter;
    /**
     * Reused by the three navigation branches of onViewClicked.
     */
    private Intent intent;
    @BindView(R.id.pay_hold_hands_tv_back)
    TextView tvBack;//返回首页
    @BindView(R.id.pay_hold_hands_tv_open)
    TextView tvOpen;//立即开通

    @BindView(R.id.pay_hold_hands_img_wechat)
    ImageView imgWechat;//微信
    @BindView(R.id.pay_hold_hands_img_alipay)
    ImageView imgAlipay;//支付宝
    @BindView(R.id.pay_hold_hands_tv_original_price)
    TextView tvOriginalPrice;//原价
    @BindView(R.id.pay_hold_hands_tv_price)
    TextView tvPrice;//价格
    @BindView(R.id.pay_hold_hands_tv_holding_promise)
    TextView tvHoldingPromise;//牵手承诺
    @BindView(R.id.pay_hold_hands_tv_holding_instructions)
    TextView tvHoldingInstructions;//牵手说明
    @BindView(R.id.pay_hold_hands_tv_holding_setting)
    TextView tvHoldingSetting;//牵手设置
    @BindView(R.id.pay_hold_hands_tv_title)
    TextView tvTitle;//牵手标题
    @BindView(R.id.pay_hold_hands_img_photo)
    RoundedImageView imgPhoto;//牵手说明图片

    @BindView(R.id.pay_hold_hands_ll_purchase)
    LinearLayout llPurchase;//购买入口
    @BindView(R.id.pay_hold_hands_ll_success)
    LinearLayout llSuccess;//购买成功入口

    /**
     * Starts as "xiaomi", which matches neither accepted value, so tapping open before choosing a
     * method only shows a toast.
     */
    private String payment = "xiaomi";//支付方式,微信:weixin,支付宝:alipay
    /**
     * sign is the notice key sent to NoFunctionPresenter; it stays null while gender matches none
     * of the known values.
     */
    private String token, sign, gender;
    /**
     * uid comes from the login record; pid is the fixed package id 21, sent with every purchase.
     */
    private int uid, pid = 21;//pid:套餐id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_purchase_hands);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTvTitle(getResources().getString(R.string.apply_to_hold_hands_online));
        setIvBack();
        tvTitle.setText(getResources().getString(R.string.holding_hands_with_members));
        // Starts in purchase mode, with the purchase block and open button shown and the success
        // block and back-to-home button hidden; initPaySuccess reverses all four.
        llPurchase.setVisibility(View.VISIBLE);
        tvOpen.setVisibility(View.VISIBLE);
        llSuccess.setVisibility(View.GONE);
        tvBack.setVisibility(View.GONE);
        // setFlags replaces every paint flag with the strike-through flag, which also drops
        // anti-aliasing, so anti-aliasing is turned back on in the next line.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线并加清晰
        tvOriginalPrice.getPaint().setAntiAlias(true);
        initData();
    }

    private void initData() {
        // The stored gender is a fallback; a successful gender reply overwrites it.
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        gender = SpUtils.getLoginRecordLandBean(this).getData().getGender();
        mPresenter = new PayHoldHandsPresenter(this);
        // The reply goes to returnGetGender, which starts the notice-image request; purchasing
        // does not wait for it.
        mPresenter.postGetGender(token, uid);
    }

    @OnClick({R.id.pay_hold_hands_ll_wechat, R.id.pay_hold_hands_ll_alipay, R.id.pay_hold_hands_tv_back,
            R.id.pay_hold_hands_tv_open, R.id.pay_hold_hands_tv_holding_promise, R.id.pay_hold_hands_tv_holding_instructions,
            R.id.pay_hold_hands_tv_holding_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_hold_hands_ll_wechat://微信
                payment = "weixin";
                imgWechat.setImageResource(R.mipmap.choose_press);
                imgAlipay.setImageResource(R.mipmap.choose_normal);
                break;
            case R.id.pay_hold_hands_ll_alipay://支付宝
                payment = "alipay";
                imgWechat.setImageResource(R.mipmap.choose_normal);
                imgAlipay.setImageResource(R.mipmap.choose_press);
                break;
            case R.id.pay_hold_hands_tv_back://返回
                finish();
                break;
            case R.id.pay_hold_hands_tv_open://立即开通
                initPurchasePayment();
                break;
            case R.id.pay_hold_hands_tv_holding_promise://牵手承诺
                intent = new Intent(PayHoldHandsActivity.this, NoFunctionActivity.class);
                intent.putExtra("title", "牵手承诺");
                startActivity(intent);
                break;
            case R.id.pay_hold_hands_tv_holding_instructions://牵手说明
                intent = new Intent(PayHoldHandsActivity.this, NoFunctionActivity.class);
                intent.putExtra("title", "牵手说明");
                startActivity(intent);
                break;
            case R.id.pay_hold_hands_tv_holding_setting://牵手设置
                intent = new Intent(PayHoldHandsActivity.this, HoldHandsSettingActivity.class);
                startActivity(intent);
                break;
        }
    }

    /****************************
     * 购买牵手服务
     **********************************/
    private void initPurchasePayment() {
        // Only the two accepted methods start a request; returnPayHoldHands closes the loading
        // dialog.
        if (TextUtils.equals(payment, "weixin")
                || (TextUtils.equals(payment, "alipay"))) {
            showLoadingDialog();
            mPresenter.postPayHoldHands(token, uid, pid, payment);
        } else
            showToast("请选择支付方式");

    }

    //购买牵手服务
    @Override
    public void returnPayHoldHands(AliPayBean bean) {
        // The server message is shown for every non-null reply, whether it succeeded or not.
        if (bean != null) {
            showToast(bean.getMsg());
        }
        // Payment starts only for code 200 with data: Alipay gets the string as it is, and WeChat
        // gets it parsed as JSON into JpushEntity for its call fields.
        if (bean != null && bean.getData() != null && bean.getCode() == 200) {
            String s = bean.getData();
            if (TextUtils.equals(payment, "alipay")) {
                if (Utils.isInstallAliPay(PayHoldHandsActivity.this))
                    new AliPay(PayHoldHandsActivity.this, s);
                else
                    showToast("请先安装支付宝");
            } else if (TextUtils.equals(payment, "weixin")) {
                if (Utils.isInstallWeChat(PayHoldHandsActivity.this)) {
                    Gson gson = new Gson();
                    JpushEntity jpushEntity = gson.fromJson(bean.getData(), JpushEntity.class);
                    new WinXinPay(PayHoldHandsActivity.this, jpushEntity.getAppId())
                            .pay(jpushEntity.getAppId(), jpushEntity.getPartnerId(), jpushEntity.getPrepayId(), jpushEntity.getPackageX()
                                    , jpushEntity.getNonceStr(), jpushEntity.getTimestamp(), jpushEntity.getSign());
                } else
                    showToast("请先安装微信");
            }
        }
        // Runs on every path, so the dialog opened in initPurchasePayment is closed even after a
        // null reply.
        closeLoadingDialog();
    }

    /*****************************
     * 设置性别判断
     ******************************/
    @Override
    public void returnGetGender(PersonalBean bean) {
        // A null or non-200 reply falls back to the gender saved at login.
        if (bean != null && bean.getCode() == 200) {
            gender = bean.getData().getGender();
        } else {
            gender = SpUtils.getLoginRecordLandBean(this).getData().getGender();
        }
        // Created here rather than in onCreate, so initPaySuccess can request its image only after
        // this callback has run.
        nPresenter = new NoFunctionPresenter(this);
        // Gender may come as a code or as text: "1" or "男" picks the male key, and "2" or "女"
        // picks the female key. Any other value leaves sign unchanged, and if sign is still empty
        // no request is sent.
        if (TextUtils.equals(gender, "1") || TextUtils.equals(gender, "男")) {
            sign = "qs-fukuan-nan";
        } else if (TextUtils.equals(gender, "2") || TextUtils.equals(gender, "女")) {
            sign = "qs-fukuan-nv";
        }
        if (!TextUtils.isEmpty(sign)) {
            // returnNotice closes this dialog.
            showLoadingDialog();
            nPresenter.postNotice(sign);
        }
    }

    /*****************************
     * 获取说明图片数据
     *******************************/
    @Override
    public void returnNotice(NoFunctionBean bean) {
        // The reply's val is used as the image URL; a failed reply leaves the current image in
        // place and only closes the dialog.
        if (bean != null && bean.getCode() == 200) {
            String url = bean.getData().getVal();
            //宽度
            int imageWidthPx = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(15) * 2;
            //高度
            int imageHeightPx = ScreenUtils.getScreenHeight();
            // The override box is the screen width minus 15dp on each side by the full screen
            // height. For example, on a 1080px-wide screen at density 3, 15dp is 45px, so the
            // width is 1080 - 90 = 990px. fitCenter keeps the aspect ratio inside that box, and
            // the default image shows while loading and on error.
            Glide.with(this).load(url)
                    .error(R.mipmap.default_long_image)
                    .placeholder(R.mipmap.default_long_image)
                    .dontAnimate()
                    .override(imageWidthPx, imageHeightPx)
                    .fitCenter()
                    .into(imgPhoto);
        }
        // Closes the dialog opened before postNotice, whatever the reply.
        closeLoadingDialog();
    }

    /*****************************
     * 购买成功后切换界面
     ***********************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean bean) {
        // A refresh event switches to the success layout; events with isRefresh false are ignored.
        if (bean.isRefresh()) {
            initPaySuccess();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageEvent bean) {
        // An ImageEvent with flag 9 has the same effect; other flags are ignored.
        if (bean.getFlag() == 9) {
            initPaySuccess();
        }
    }

    private void initPaySuccess() {
        // Both genders get the same success key; if gender matches neither pair, sign keeps its
        // earlier value.
        if (TextUtils.equals(gender, "1") || TextUtils.equals(gender, "男")) {
            sign = "qs-kaitongchenggong";
        } else if (TextUtils.equals(gender, "2") || TextUtils.equals(gender, "女")) {
            sign = "qs-kaitongchenggong";
        }
        // Switches to success mode by reversing the four visibility settings made in onCreate.
        tvTitle.setText(getResources().getString(R.string.congratulations_you_opened_hold_hand_service));
        llPurchase.setVisibility(View.GONE);
        tvOpen.setVisibility(View.GONE);
        llSuccess.setVisibility(View.VISIBLE);
        tvBack.setVisibility(View.VISIBLE);
        // nPresenter is null until returnGetGender has run; in that case the success image is not
        // requested and the purchase image stays.
        if (nPresenter != null && !TextUtils.isEmpty(sign)) {
            showLoadingDialog();
            nPresenter.postNotice(sign);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so events stop reaching the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
