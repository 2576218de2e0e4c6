/*
 * Screen for buying communication access to one item, identified by the cid and cName extras. On
 * start it asks the presenter for the price and lets the user pick Alipay or WeChat. On pay it
 * sends token, uid, cid, the chosen method and the loaded price, and the order string returned in
 * returnPayConnect is handed to the matching payment client. Clicks pass through SingleClickAspect
 * before reaching onViewClickedBody. EventBus events close the screen with result 101.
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
import com.belvalix.bean.psychology.contract.BuyConnectContract;
import com.belvalix.bean.psychology.entity.CodeBean;
import com.belvalix.bean.psychology.entity.JPushEntity;
import com.belvalix.bean.psychology.entity.PayBean;
import com.belvalix.bean.psychology.entity.RefreshBean;
import com.belvalix.bean.psychology.jiguang.utils.ToastUtil;
import com.belvalix.bean.psychology.presenter.BuyConnectPresenter;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.Utils;
import com.belvalix.bean.utils.event.ImageEvent;
import com.belvalix.bean.wxapi.WinXinPay;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyConnectPowerActivity extends MyBaseActivity implements BuyConnectContract.View {

    //onViewClicked 的连接点，供单击切面使用
    private static final JoinPoint.StaticPart onViewClickedPart;

    static {
        Factory factory = new Factory("BuyConnectPowerActivity.java", BuyConnectPowerActivity.class);
        // Built once at class load, this records onViewClicked(View)'s signature as a
        // method-execution join point, which every click's JoinPoint reuses.
        onViewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belvalix.bean.psychology.view.BuyConnectPowerActivity",
                        "android.view.View", "view", "", "void"), 98);
    }

    @BindView(R.id.buy_connect_power_tv_project)
    TextView tvProject;
    @BindView(R.id.buy_connect_power_tv_cost)
    TextView tvCost;
    @BindView(R.id.buy_connect_power_img_alipay)
    ImageView imgAliPay;
    @BindView(R.id.buy_connect_power_img_weixin)
    ImageView imgWeiXin;
    private int uid;
    private String token = "";
    private int cid;
    private String cName = "";
    private String orderInfo = "";//支付宝
    /**
     * Defaults to Alipay; only "alipay" and "weixin" are acted on in returnPayConnect.
     */
    private String payment = "alipay";
    private BuyConnectPresenter mPresenter;
    /**
     * Stays 0.0 until returnMoney succeeds, so paying before the price loads sends 0.0.
     */
    private double money;//价格

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_buy_connect_power);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        initView();
    }

    private void initView() {
        setIvBack();
        setTvTitle("购买沟通权限");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .statusBarAlpha(0f)
                .statusBarColor(R.color.transparent)
                .init();

        // Token and uid come from the stored login record, which must exist before this screen
        // opens.
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();

        Bundle bundle = getIntent().getExtras();
        // The launching intent must put cid and cName in its extras; cName is shown before the
        // fixed cost label.
        cid = bundle.getInt("cid");
        cName = bundle.getString("cName");

        tvProject.setText(cName + "沟通费用");
        mPresenter = new BuyConnectPresenter(this);
        mPresenter.money(token, uid);
    }

    static void onViewClickedBody(BuyConnectPowerActivity activity, View view, JoinPoint point) {
        // Both a row and its tick image select a method. Each choice swaps the two tick icons so
        // exactly one shows as selected.
        switch (view.getId()) {
            case R.id.buy_connect_power_ll_alipay:
            case R.id.buy_connect_power_ll_alipay_select:
                activity.payment = "alipay";
                activity.imgAliPay.setImageResource(R.mipmap.dagou_ico_pre);
                activity.imgWeiXin.setImageResource(R.mipmap.dagou_ico_nor);
                break;
            case R.id.buy_connect_power_ll_weixin:
            case R.id.buy_connect_power_ll_weixin_select:
                activity.payment = "weixin";
                activity.imgAliPay.setImageResource(R.mipmap.dagou_ico_nor);
                activity.imgWeiXin.setImageResource(R.mipmap.dagou_ico_pre);
                break;
            case R.id.buy_connect_power_tv_pay:
                // Pay reads payment and money at click time, so the last selection and the last
                // loaded price are sent.
                activity.mPresenter.payConnect(activity.token, activity.uid, activity.cid, activity.payment,
                        activity.money);
                break;
        }
    }

    @OnClick({R.id.buy_connect_power_ll_alipay, R.id.buy_connect_power_ll_alipay_select, R.id.buy_connect_power_ll_weixin,
            R.id.buy_connect_power_ll_weixin_select, R.id.buy_connect_power_tv_pay})
    public void onViewClicked(View view) {
        //点击经由单击切面处理，防止重复点击
        try {
            JoinPoint point = Factory.makeJP(onViewClickedPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            // The closure carries {activity, view, point}. When the aspect proceeds,
            // ViewClickClosure.run calls onViewClickedBody with them; otherwise the click is
            // dropped.
            aspect.aroundJoinPoint(new ViewClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the aspect throws, checked or not, is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    //支付接口
    @Override
    public void returnPayConnect(PayBean data) {
        // The server message is shown for every reply, before the code is checked.
        ToastUtil.shortToast(this, data.getMsg());
        if (data == null || data.getData() == null) return;
        if (data.getCode() == 200) {
            // For Alipay the data string is the order info passed as is. For WeChat the same
            // string is parsed as JSON into app id, partner id, prepay id, package, nonce,
            // timestamp and sign.
            orderInfo = data.getData();
            if (TextUtils.equals(payment, "alipay")) {
                if (Utils.isInstallAliPay(this)) {//是否安装支付宝
                    new AliPay(this, orderInfo);
                } else {
                    ToastUtil.shortToast(this, "请先安装支付宝");
                }
            } else if (TextUtils.equals(payment, "weixin")) {
                if (Utils.isInstallWeChat(this)) {//是否安装微信
                    Gson gson = new Gson();
                    JPushEntity bean = gson.fromJson(data.getData(), JPushEntity.class);
                    WinXinPay pay = new WinXinPay(this, bean.getAppId());
                    pay.pay(bean.getAppId(), bean.getPartnerId(),
                            bean.getPrepayId(), bean.getPackageX(),
                            bean.getNonceStr(), bean.getTimestamp(),
                            bean.getSign());
                } else {
                    ToastUtil.shortToast(this, "请先安装微信");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {//注销注册
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean bus) {
        // A refresh event ends the screen with result 101 for the caller; a non-refresh event is
        // ignored.
        if (bus.isRefresh()) {
            setResult(101);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageEvent bean) {
        switch (bean.getFlag()) {
            // Only flag 9 is handled, with the same result 101 and finish; other flags do nothing
            // here.
            case 9:
                setResult(101);
                finish();
                break;
        }
    }

    @Override
    public void returnMoney(CodeBean data) {
        if (data == null || data.getData() == null) return;
        if (data.getCode() == 200) {
            money = data.getData().getMoney();
            // The double is shown as Java prints it, so 9.9 becomes "9.9元" and 10 becomes "10.0元".
            tvCost.setText(money + "元");
        }
    }

    //不声明地重新抛出切面中的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape without a throws clause. The
        // method never returns normally; its RuntimeException return type only lets callers write
        // throw sneakyThrow(t).
        throw (T) thrown;
    }
}
