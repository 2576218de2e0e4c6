/*
 * Asks AuthenticationModel whether the user is attested and reports the outcome through
 * view.returnResultPhone. IsAtt subscribes with an RxSubscriber built from the view's context and
 * an AuthenticationBean, and adds the subscription to mRxManager. The view is called once for each
 * response delivered to _onNext.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.AuthenticationContract;
import com.belvalix.bean.psychology.entity.AuthenticationBean;
import com.belvalix.bean.psychology.model.AuthenticationModel;
import com.belvalix.bean.rx.RxSubscriber;

public class AuthenticationPresenter implements AuthenticationContract.Presenter {
    private AuthenticationContract.View view;
    private AuthenticationModel model = new AuthenticationModel();

    public AuthenticationPresenter(AuthenticationContract.View view) {
        this.view = view;
    }

    @Override
    public void IsAtt(String token, int t) {
        mRxManager.add(model.getIsAtt(token, t).subscribe(new RxSubscriber<AuthenticationBean>(view.getContext(), new AuthenticationBean(), true) {
            @Override
            protected void _onNext(BaseBean o) {
                if (o.getCode() == 200) {
                    // The cast to AuthenticationBean assumes the subscriber delivers the concrete
                    // type it was built with. On any other code, a fresh bean with only code and
                    // msg copied is sent instead.
                    view.returnResultPhone((AuthenticationBean) o);
                } else {
                    AuthenticationBean commonBean = new AuthenticationBean();
                    commonBean.setCode(o.getCode());
                    commonBean.setMsg(o.getMsg());
                    view.returnResultPhone(commonBean);
                }
            }
        }));
    }
}
