/*
 * Drives four login-related requests through LoginModel: phone-and-key login, postImperfect by
 * phone and time, and QQ and WeChat logins by name and url. Each method subscribes to the model's
 * observable with an RxSubscriber built from the view's context, an empty bean of the type its
 * callback expects and true, then adds the subscription to mRxManager. On code 200 the response is
 * cast to that type and handed to the view; on any other code a new instance of that type is
 * filled with just the code and msg.
 */
package com.belvalix.bean.presenter;

import androidx.annotation.NonNull;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.LoginContract;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.ThirdLoginBean;
import com.belvalix.bean.model.LoginModel;
import com.belvalix.bean.rx.RxSubscriber;

public class LoginPresenter implements LoginContract.Presenter {

    private LoginContract.View view;
    private LoginModel model = new LoginModel();

    public LoginPresenter(@NonNull LoginContract.View view) {
        this.view = view;
    }

    @Override
    public void postLogin(String phone, String key) {
        mRxManager.add(model.postLogin(phone,key).subscribe(new RxSubscriber<LoginBean>(view.getContext(),new LoginBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                // A failing login, for example code 401 with a server msg, becomes a LoginBean
                // with code 401 and that msg and no other data.
                if (bean.getCode() == 200) {//登录成功
                    view.returnLogin((LoginBean) bean);
                } else {//登录失败
                    LoginBean loginBean = new LoginBean();
                    loginBean.setCode(bean.getCode());
                    loginBean.setMsg(bean.getMsg());
                    view.returnLogin(loginBean);
                }
            }
        }));
    }

    @Override
    public void postImperfect(String phone, int time) {
        // The 200 branch casts to ImperfectBean, which holds only if postImperfect's observable
        // emits that subtype on success.
        mRxManager.add(model.postImperfect(phone,time).subscribe(new RxSubscriber<ImperfectBean>(view.getContext(),new ImperfectBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnImperfect((ImperfectBean) bean);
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
    public void postQQLogin(String name, String url) {
        // QQ and WeChat logins share ThirdLoginBean as their response type but report to separate
        // view callbacks, returnQQLogin and returnWeChatLogin.
        mRxManager.add(model.postQQLogin(name,url).subscribe(new RxSubscriber<ThirdLoginBean>(view.getContext(),new ThirdLoginBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnQQLogin((ThirdLoginBean) bean);
                } else {
                    ThirdLoginBean myMessageBean = new ThirdLoginBean();
                    myMessageBean.setCode(bean.getCode());
                    myMessageBean.setMsg(bean.getMsg());
                    view.returnQQLogin(myMessageBean);
                }
            }
        }));
    }

    @Override
    public void postWeChatLogin(String name, String url) {
        mRxManager.add(model.postWeChatLogin(name,url).subscribe(new RxSubscriber<ThirdLoginBean>
                (view.getContext(),new ThirdLoginBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnWeChatLogin((ThirdLoginBean) bean);
                } else {
                    ThirdLoginBean bean1 = new ThirdLoginBean();
                    bean1.setCode(bean.getCode());
                    bean1.setMsg(bean.getMsg());
                    view.returnWeChatLogin(bean1);
                }
            }
        }));
    }
}
