/*
 * Payment screen for raising a ranking. The user picks Alipay or WeChat, and the recharge button
 * asks the presenter to create an order from the cached token, id and chosen payment. Clicks pass
 * through SingleClickAspect into onViewClicked_aroundBody0. On code 200, returnRanking passes the
 * order string from the reply to AliPay. An ImageEvent with flag 9, handled on the main thread,
 * sets result 101 and closes the screen.
 */
package com.belvalix.bean.psychology.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.alipay.AliPay;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.psychology.contract.IncreaseRankingContract;
import com.belvalix.bean.psychology.entity.PayBean;
import com.belvalix.bean.psychology.presenter.IncreaseRankingPresenter;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.event.ImageEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IncreaseRankingActivity extends MyBaseActivity implements IncreaseRankingContract.View {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(R.id.increase_ranking_img_alipay)
    ImageView imgAliPay;
    @BindView(R.id.increase_ranking_img_weixin)
    ImageView imgWeiXin;

    /**
     * Holds "alipay" or "weixin"; it starts as "alipay" to match the checked icon that initView
     * sets.
     */
    private String payment = "alipay";
    private int id;
    private IncreaseRankingPresenter mPresenter;
    private String token;
    /**
     * Last order string received; it stays empty until a successful reply.
     */
    private String orderInfo = "";

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("IncreaseRankingActivity.java", IncreaseRankingActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.belvalix.bean.psychology.view.IncreaseRankingActivity", "android.view.View", "view", "", "void"), 75);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_increase_ranking);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setIvBack();
        setTvTitle("提升排名");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarAlpha(0.0f).init();

        imgAliPay.setImageResource(R.mipmap.dagou_ico_pre);

        imgWeiXin.setImageResource(R.mipmap.dagou_ico_nor);

        // Token and id are read once here, so a login change made while the screen is open is not
        // seen by later recharges.
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        id = SpUtils.getLoginRecordLandBean(this).getData().getId();
        mPresenter = new IncreaseRankingPresenter(this);
    }

    static final void onViewClicked_aroundBody0(IncreaseRankingActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.increase_ranking_ll_alipay:
            // Each method has two ids, the row and its selector, in one case group, so tapping
            // either one selects that method.
            case R.id.increase_ranking_ll_alipay_select:
                //支付宝
                activity.payment = "alipay";

                activity.imgAliPay.setImageResource(R.mipmap.dagou_ico_pre);

                activity.imgWeiXin.setImageResource(R.mipmap.dagou_ico_nor);
                break;
            case R.id.increase_ranking_ll_weixin:
            case R.id.increase_ranking_ll_weixin_select:
                //微信
                activity.payment = "weixin";

                activity.imgAliPay.setImageResource(R.mipmap.dagou_ico_nor);

                activity.imgWeiXin.setImageResource(R.mipmap.dagou_ico_pre);
                break;
            // Sends whatever payment is currently chosen; the switch has no default, so any other
            // id does nothing.
            case R.id.increase_ranking_tv_immediate_recharge:
                //立即充值
                activity.mPresenter.ranking(activity.token, activity.id, activity.payment);
                break;

        }
    }

    // Runs the click body through SingleClickAspect to suppress repeated clicks
    @OnClick({R.id.increase_ranking_ll_weixin, R.id.increase_ranking_ll_alipay, R.id.increase_ranking_tv_immediate_recharge, R.id.increase_ranking_ll_weixin_select, R.id.increase_ranking_ll_alipay_select})
    public void onViewClicked(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, point};
            aspect.aroundJoinPoint(new IncreaseRankingActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @Override
    public void returnRanking(PayBean payBean) {
        // A null reply or any code other than 200 leaves the screen as it is, with no message.
        if (payBean != null && payBean.getCode() == 200) {
            orderInfo = payBean.getData();
            // The new AliPay object is not stored; only its construction with this activity and
            // the order string is used.
            new AliPay(this, orderInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageEvent event) {
        // Any flag other than 9 is ignored; on 9 the screen reports result code 101 to its caller
        // and closes.
        if (event.getFlag() == 9) {
            setResult(101);
            finish();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
