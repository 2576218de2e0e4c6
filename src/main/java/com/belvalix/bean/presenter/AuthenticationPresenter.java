/*
 * Looks up a phone authentication result by id and reports it to the view. postResultPhone gets
 * its request from AuthenticationModel and subscribes with an RxSubscriber that is added to
 * mRxManager. In _onNext it passes the response on for a 200 code, or otherwise a new
 * AuthenticationBean holding only code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.AuthenticationContract;
import com.belvalix.bean.entity.AuthenticationBean;
import com.belvalix.bean.model.AuthenticationModel;
import com.belvalix.bean.rx.RxSubscriber;

public class AuthenticationPresenter implements AuthenticationContract.Presenter {
    private AuthenticationContract.View view;
    private AuthenticationModel model = new AuthenticationModel();

    public AuthenticationPresenter(AuthenticationContract.View view) {
        this.view = view;
    }

    @Override
    public void postResultPhone(String token, int id) {
        mRxManager.add(model.postResultPhone(token,id).subscribe(new RxSubscriber<AuthenticationBean>(
                view.getContext(), new AuthenticationBean(), true) {
            @Override
            protected void _onNext(BaseBean baseResponse) {
                if (baseResponse.getCode() == 200) {
                    view.returnResultPhone((AuthenticationBean) baseResponse);
                } else {
                    // Copying code and msg into a new bean means returnResultPhone always receives
                    // an AuthenticationBean; the view detects failure through getCode().
                    AuthenticationBean artBal = new AuthenticationBean();
                    artBal.setCode(baseResponse.getCode());
                    artBal.setMsg(baseResponse.getMsg());
                    view.returnResultPhone(artBal);
                }
            }
        }));
    }
}
