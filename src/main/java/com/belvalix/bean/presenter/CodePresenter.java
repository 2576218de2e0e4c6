/*
 * Sends five kinds of request through one CodeModel: two overloads of postSms, postSmsLogin,
 * postImperfect and postBinding. Each method subscribes to the model's stream, adds the
 * subscription to mRxManager and reports through a view callback. Both postSms overloads report to
 * the same returnSms callback, so the view cannot tell which overload produced a result. Success
 * forwards the server's bean, and failure builds a new bean of the same type with code and
 * message. No order among these calls is enforced by this class.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.CodeContract;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.SmsBean;
import com.belvalix.bean.model.CodeModel;
import com.belvalix.bean.rx.RxSubscriber;

public class CodePresenter implements CodeContract.Presenter {

    private CodeContract.View view;
    private CodeModel model = new CodeModel();

    public CodePresenter(CodeContract.View view) {
        this.view = view;
    }

    @Override
    public void postSms(String phone) {
        mRxManager.add(model.postSms(phone).subscribe(new RxSubscriber<SmsBean>(view.getContext(), new SmsBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    SmsBean smsBean = (SmsBean) bean;
                    view.returnSms(smsBean);
                } else {
                    SmsBean smsBean = new SmsBean();
                    smsBean.setCode(bean.getCode());
                    smsBean.setMsg(bean.getMsg());
                    view.returnSms(smsBean);
                }
            }
        }));
    }

    @Override
    public void postSms(String userId, String token) {
        mRxManager.add(model.postSms(userId, token).subscribe(new RxSubscriber<SmsBean>(view.getContext(), new SmsBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    SmsBean smsBean = (SmsBean) bean;
                    view.returnSms(smsBean);
                } else {
                    // Failure yields an SmsBean with only code and message, the same shape the
                    // phone overload produces.
                    SmsBean smsBean = new SmsBean();
                    smsBean.setCode(bean.getCode());
                    smsBean.setMsg(bean.getMsg());
                    view.returnSms(smsBean);
                }
            }
        }));
    }

    @Override
    public void postSmsLogin(String token, String userName, String accountId, String timer, String deviceToken, String from) {
        mRxManager.add(model.postSmsLogin(token, userName, accountId, timer, deviceToken, from).subscribe(new RxSubscriber<LoginBean>(view.getContext(), new LoginBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    // The cast relies on the model emitting a LoginBean on code 200.
                    LoginBean loginBean = (LoginBean) bean;
                    view.returnSmsLogin(loginBean);
                } else {
                    LoginBean loginBean = new LoginBean();
                    loginBean.setCode(bean.getCode());
                    loginBean.setMsg(bean.getMsg());
                    view.returnSmsLogin(loginBean);
                }
            }
        }));
    }

    @Override
    public void postImperfect(String accountId, int registerSource) {
        mRxManager.add(model.postImperfect(accountId, registerSource).subscribe(new RxSubscriber<ImperfectBean>(view.getContext(), new ImperfectBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    ImperfectBean imperfectBean = (ImperfectBean) bean;
                    view.returnImperfect(imperfectBean);
                } else {
                    ImperfectBean imperfectBean = new ImperfectBean();
                    imperfectBean.setCode(bean.getCode());
                    imperfectBean.setMsg(bean.getMsg());
                    view.returnImperfect(imperfectBean);
                }
            }
        }));
    }

    @Override
    public void postBinding(String openid, String thirdType, String accountId, String userName, String uHead, String token, String registerSource, String deviceToken, String anOther) {
        mRxManager.add(model.postBinding(openid, thirdType, accountId, userName, uHead, token, registerSource, deviceToken, anOther).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnBinding(bean);
                } else {
                    // On failure, returnBinding gets a new BaseBean with just code and message,
                    // for example code 500 and its message text.
                    BaseBean baseBean = new BaseBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnBinding(baseBean);
                }
            }
        }));
    }
}
