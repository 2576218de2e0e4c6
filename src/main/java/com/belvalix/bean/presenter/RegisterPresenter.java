/*
 * Sends the register, SMS-code, QQ-login and imperfect requests through a RegisterModel and
 * reports each reply back to the view. Every public method follows the same path: the model builds
 * the request, an RxSubscriber subscribes to it, and the resulting subscription is handed to
 * mRxManager. When the reply arrives, _onNext delivers it to the matching view callback. On code
 * 200 it passes the reply itself; on any other code it passes a fresh bean of the view's expected
 * type that carries only the code and message. The view and model are set once in the constructor
 * and shared by all requests.
 */
package com.belvalix.bean.presenter;

import androidx.annotation.NonNull;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.RegisterContract;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.ThirdLoginBean;
import com.belvalix.bean.model.RegisterModel;
import com.belvalix.bean.rx.RxSubscriber;

public class RegisterPresenter implements RegisterContract.Presenter {

    private RegisterContract.View view;
    private RegisterModel module;

    /**
     * Creates its own RegisterModel. No request is sent here.
     */
    public RegisterPresenter(@NonNull RegisterContract.View view) {
        this.module = new RegisterModel();
        this.view = view;
    }

    @Override
    public void postRegister(String phone, String password, String relPass) {
        // phone, password and relPass go to the model unchanged. No check for matching passwords
        // or empty input happens here.
        mRxManager.add(module.postRegister(phone, password, relPass)
                .subscribe(new RxSubscriber<LoginBean>(view.getContext(), new LoginBean(), true) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        // Only 200 counts as success; any other code, for example 500, takes the
                        // else branch.
                        if (baseBean.getCode() == 200) {
                            // The cast relies on the model's stream emitting a LoginBean for
                            // successful replies.
                            view.returnRegister((LoginBean) baseBean);
                        } else {
                            // Building a new LoginBean instead of casting means the view always
                            // gets a LoginBean. On failure, every field besides code and msg is
                            // left at its default. For example, a reply with code 401 and a
                            // message arrives as a bean holding just those two values.
                            LoginBean bean = new LoginBean();
                            bean.setCode(baseBean.getCode());
                            bean.setMsg(baseBean.getMsg());
                            view.returnRegister(bean);
                        }
                    }
                }));
    }

    @Override
    public void postRegister(String phone, String code, String smsCode, String qq) {
        mRxManager.add(module.postRegister(phone, code, smsCode, qq)
                .subscribe(new RxSubscriber<LoginBean>(view.getContext(), new LoginBean(), true) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            view.returnRegister((LoginBean) baseBean);
                        } else {
                            LoginBean bean = new LoginBean();
                            bean.setCode(baseBean.getCode());
                            bean.setMsg(baseBean.getMsg());
                            view.returnRegister(bean);
                        }
                    }
                }));
    }

    @Override
    public void postSms(String phone) {
        // On failure the view still gets a new BaseBean rather than the reply object, holding only
        // the code and message.
        mRxManager.add(module.postSms(phone)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            view.returnSms(baseBean);
                        } else {
                            BaseBean bean = new BaseBean();
                            bean.setCode(baseBean.getCode());
                            bean.setMsg(baseBean.getMsg());
                            view.returnSms(bean);
                        }
                    }
                }));
    }

    @Override
    public void postQQLogin(String openId, String accessToken) {
        // openId and accessToken pass to the model as given. A 200 reply is cast to
        // ThirdLoginBean, so the model must emit that type on success.
        mRxManager.add(module.postQQLogin(openId, accessToken)
                .subscribe(new RxSubscriber<ThirdLoginBean>(view.getContext(), new ThirdLoginBean(), true) {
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
    public void postImperfect(String token, int appId) {
        // appId is passed through as an int. Failures reach returnImperfect as an ImperfectBean
        // carrying only code and msg.
        mRxManager.add(module.postImperfect(token, appId)
                .subscribe(new RxSubscriber<ImperfectBean>(view.getContext(), new ImperfectBean(), true) {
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
}
