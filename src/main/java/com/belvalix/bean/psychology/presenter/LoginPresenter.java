/*
 * Handles four login-related requests through LoginModel: requesting an sms for a mobile number,
 * logging in with a mobile number and sms value, loading personal data for a userId, and posting a
 * must request. Each call subscribes to the matching model observable, registers the subscription
 * with mRxManager and hands its own view callback a typed bean. That bean is the response itself
 * on code 200, or a new bean of the same type holding only the code and message. sms and login
 * take no token, whereas getCoach and postMust both require one.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.psychology.contract.LoginContract;
import com.belvalix.bean.psychology.entity.PersonalDataBean;
import com.belvalix.bean.psychology.entity.SmsBean;
import com.belvalix.bean.psychology.model.LoginModel;
import com.belvalix.bean.rx.RxSubscriber;

public class LoginPresenter implements LoginContract.Presenter {
    private LoginModel model = new LoginModel();
    private LoginContract.View view;

    public LoginPresenter(LoginContract.View view) {
        this.view = view;
    }

    @Override
    public void sms(String mobile) {
        mRxManager.add(model.postSms(mobile).subscribe(new RxSubscriber<SmsBean>(view.getContext(), new SmsBean(), true) {
            @Override
            protected void _onNext(BaseBean t) {
                // The cast relies on the model emitting an SmsBean. A non-200 response becomes a
                // fresh SmsBean with only code and msg; for example, code 400 reaches returnSms
                // with its message and no other response data.
                if (t.getCode() == 200) {
                    SmsBean bean = (SmsBean) t;
                    view.returnSms(bean);
                } else {
                    SmsBean bean = new SmsBean();
                    bean.setCode(t.getCode());
                    bean.setMsg(t.getMsg());
                    view.returnSms(bean);
                }
            }
        }));
    }

    @Override
    public void login(String mobile, String sms) {
        mRxManager.add(model.postLogin(mobile, sms).subscribe(new RxSubscriber<LoginBean>(view.getContext(), new LoginBean(), true) {
            @Override
            protected void _onNext(BaseBean t) {
                // In the failure branch the view gets a newly built LoginBean, so any login data
                // on it is whatever a new LoginBean holds. The view must check getCode before
                // reading such data.
                if (t.getCode() == 200) {
                    LoginBean bean = (LoginBean) t;
                    view.returnLogin(bean);
                } else {
                    LoginBean bean = new LoginBean();
                    bean.setCode(t.getCode());
                    bean.setMsg(t.getMsg());
                    view.returnLogin(bean);
                }
            }
        }));
    }

    @Override
    public void getCoach(String token, int userId) {
        // The token and userId go to the model's getCoach. The result is delivered to
        // returnGetCoach as a PersonalDataBean, the same type MyPresenter.getUser reports.
        mRxManager.add(model.getCoach(token, userId).subscribe(new RxSubscriber<PersonalDataBean>(view.getContext(), new PersonalDataBean(), true) {
            @Override
            protected void _onNext(BaseBean t) {
                if (t.getCode() == 200) {
                    PersonalDataBean bean = (PersonalDataBean) t;
                    view.returnGetCoach(bean);
                } else {
                    PersonalDataBean bean = new PersonalDataBean();
                    bean.setCode(t.getCode());
                    bean.setMsg(t.getMsg());
                    view.returnGetCoach(bean);
                }
            }
        }));
    }

    @Override
    public void postMust(String token, int is_new) {
        mRxManager.add(model.postMust(token, is_new).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean t) {
                // postMust reports a plain BaseBean, so on 200 the response passes straight
                // through to returnMust with no cast.
                if (t.getCode() == 200) {
                    view.returnMust(t);
                } else {
                    BaseBean t1 = new BaseBean();
                    t1.setCode(t.getCode());
                    t1.setMsg(t.getMsg());
                    view.returnMust(t1);
                }
            }
        }));
    }
}
