/*
 * Runs login-related requests through ThirdPartyLoginModel: a direct login with social profile
 * fields, a lookup keyed by keyCode and user id, a QQ login and a one-click mobile login. Each
 * method passes its arguments to the model in the order received and adds the subscription to
 * mRxManager. It answers through its own view callback with its own bean type: MobileBindBean,
 * ImperfectBean, ThirdLoginBean or LoginBean. When the code is not 200, a new bean of that type
 * holding only code and msg is passed instead.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.ThirdPartyLoginContract;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.MobileBindBean;
import com.belvalix.bean.entity.ThirdLoginBean;
import com.belvalix.bean.model.ThirdPartyLoginModel;
import com.belvalix.bean.rx.RxSubscriber;

/**
 * @Annotation 第三方登录
 */
public class ThirdPartyLoginPresenter implements ThirdPartyLoginContract.Presenter {

    private ThirdPartyLoginContract.View view;
    private ThirdPartyLoginModel model;

    public ThirdPartyLoginPresenter(ThirdPartyLoginContract.View view) {
        this.model = new ThirdPartyLoginModel();
        this.view = view;
    }

    @Override
    public void postDirect(String openID, String accessToken, String userName, String avatarUrl, String gender, String unionId) {
        // All six strings, openID through unionId, go to the model as given, with no null or empty
        // checks at this level.
        mRxManager.add(model.postDirect(openID, accessToken, userName, avatarUrl, gender, unionId).subscribe(new RxSubscriber<MobileBindBean>(view.getContext(), new MobileBindBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnDirect((MobileBindBean) baseBean);
                } else {
                    // A failed direct login, say code 400, reaches returnDirect as a
                    // MobileBindBean with code 400, the server msg and default values in the
                    // remaining fields.
                    MobileBindBean bean = new MobileBindBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnDirect(bean);
                }
            }
        }));
    }

    @Override
    public void postImperfect(String keyCode, int userId) {
        // Sends a keyCode where the other calls in this package send a token.
        mRxManager.add(model.postImperfect(keyCode, userId).subscribe(new RxSubscriber<ImperfectBean>(view.getContext(), new ImperfectBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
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

    @Override
    public void postQQLogin(String openId, String accessToken) {
        // Only openId and accessToken are sent for the QQ login, and the reply is typed
        // ThirdLoginBean.
        mRxManager.add(model.postQQLogin(openId, accessToken).subscribe(new RxSubscriber<ThirdLoginBean>(view.getContext(), new ThirdLoginBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnQQLogin((ThirdLoginBean) baseBean);
                } else {
                    ThirdLoginBean bean = new ThirdLoginBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnQQLogin(bean);
                }
            }
        }));
    }

    @Override
    public void postOneClickLogin(String token, String mobile, String operator, String loginToken, String outId) {
        // The five strings are passed by position, so callers must keep the order token, mobile,
        // operator, loginToken, outId.
        mRxManager.add(model.postOneClickLogin(token, mobile, operator, loginToken, outId).subscribe(new RxSubscriber<LoginBean>(view.getContext(), new LoginBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnOneClickLogin((LoginBean) baseBean);
                } else {
                    LoginBean bean = new LoginBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnOneClickLogin(bean);
                }
            }
        }));
    }

}
