/*
 * Fetches two kinds of data about another user, the whole profile and the friend data, both as a
 * PersonalBean through TargetUserDetailsModel. Each method passes the token, user id and target id
 * to the model, subscribes, and adds the subscription to mRxManager. It then reports to its own
 * callback, returnUserGetWhole or returnUserGetFriend.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.TargetUserDetailsContract;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.model.TargetUserDetailsModel;
import com.belvalix.bean.rx.RxSubscriber;

public class TargetUserDetailsPresenter implements TargetUserDetailsContract.Presenter {

    private TargetUserDetailsContract.View view;
    private TargetUserDetailsModel model;

    public TargetUserDetailsPresenter(TargetUserDetailsContract.View view) {
        this.model = new TargetUserDetailsModel();
        this.view = view;
    }

    @Override
    public void postUserGetWhole(String token, int userId, int targetId) {
        mRxManager.add(model.postUserGetWhole(token, userId, targetId).subscribe(new RxSubscriber<PersonalBean>(view.getContext(), new PersonalBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnUserGetWhole((PersonalBean) baseBean);
                } else {
                    // Non-200 replies become a new PersonalBean that holds only code and msg.
                    PersonalBean bean = new PersonalBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnUserGetWhole(bean);
                }
            }
        }));
    }

    @Override
    public void postUserGetFriend(String token, int userId, int targetId) {
        mRxManager.add(model.postUserGetFriend(token, userId, targetId).subscribe(new RxSubscriber<PersonalBean>(view.getContext(), new PersonalBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnUserGetFriend((PersonalBean) baseBean);
                } else {
                    // Both methods use the PersonalBean type, so a failure here matches the one in
                    // postUserGetWhole except for the callback it reaches.
                    PersonalBean bean = new PersonalBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnUserGetFriend(bean);
                }
            }
        }));
    }

}
