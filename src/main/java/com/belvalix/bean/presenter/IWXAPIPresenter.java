package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.IWXAPIContract;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.MobileBindBean;
import com.belvalix.bean.entity.ThirdLoginBean;
import com.belvalix.bean.model.IWXAPIModel;
import com.belvalix.bean.rx.RxSubscriber;

/**
 * Handles the WeChat login steps for a view: it exchanges a code for a login result, fetches a
 * user's incomplete profile, and binds a mobile number together with profile details. Each method
 * subscribes an RxSubscriber to the IWXAPIModel stream using the view's context and passes the
 * subscription to mRxManager. A reply with code 200 is cast and forwarded. Any other code becomes
 * a new bean of the expected type holding just code and message.
 */
public class IWXAPIPresenter implements IWXAPIContract.Presenter{
    /**
     * One model per presenter, created with it and used by all three post methods.
     */
    private IWXAPIModel model = new IWXAPIModel();
    private IWXAPIContract.View view;

    /**
     * The view is stored without a null check and read at each call for getContext() and the
     * return callbacks.
     */
    public IWXAPIPresenter(IWXAPIContract.View view) {
        this.view = view;
    }

    /**
     * 微信登录
     * @param code
     * @param second
     */
    @Override
    public void postWeChatLogin(String code,String second) {
        // code and second are forwarded unchanged. The reply, or its code-and-message copy,
        // reaches returnWeChatLogin as a ThirdLoginBean.
        mRxManager.add(model.postWeChatLogin(code,second).subscribe(new RxSubscriber<ThirdLoginBean>(view.getContext(), new ThirdLoginBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnWeChatLogin((ThirdLoginBean) baseBean);
                } else {
                    ThirdLoginBean bean = new ThirdLoginBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnWeChatLogin(bean);
                }
            }
        }));
    }

    /**
     * 获取用户不完整的信息
     * @param platformToken
     * @param platformUserId
     */
    @Override
    public void postImperfect(String platformToken, int platformUserId) {
        mRxManager.add(model.postImperfect(platformToken, platformUserId).subscribe(new RxSubscriber<ImperfectBean>(view.getContext(), new ImperfectBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                // A 200 reply is cast to ImperfectBean, so the model's stream must emit that type
                // for success.
                if (baseBean.getCode() == 200) {
                    view.returnImperfect((ImperfectBean) baseBean);
                } else {
                    ImperfectBean bean = new ImperfectBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnImperfect(bean);
                }
            }
        }));
    }

    /**
     * 微信登录成功后补全信息绑定手机号
     * @param platformToken
     * @param unionid
     * @param nickname
     * @param headurl
     * @param sex
     * @param mobile
     */
    @Override
    public void postDirect(String platformToken, String unionid, String nickname, String headurl, String sex, String mobile) {
        // All six String arguments, sex included, go to the model as given, with no null or format
        // checks here. The MobileBindBean reply is routed to returnDirect.
        mRxManager.add(model.postDirect(platformToken, unionid, nickname, headurl, sex, mobile).subscribe(new RxSubscriber<MobileBindBean>(view.getContext(), new MobileBindBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnDirect((MobileBindBean) baseBean);
                } else {
                    MobileBindBean bean = new MobileBindBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnDirect(bean);
                }
            }
        }));
    }
}
