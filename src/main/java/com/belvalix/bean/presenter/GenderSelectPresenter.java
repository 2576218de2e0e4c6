/*
 * Sends three profile requests through GenderSelectModel: postUserModify, postGetGender and
 * postImperfect. Each method subscribes, adds the subscription to mRxManager and sorts the
 * response code three ways. Code 200 forwards the parsed bean, 2106 calls view.loginOut() and
 * skips the result callback, and any other code forwards a new bean holding only the code and
 * message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.GenderSelectContract;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.model.GenderSelectModel;
import com.belvalix.bean.rx.RxSubscriber;

public class GenderSelectPresenter implements GenderSelectContract.Presenter {
    private GenderSelectModel model = new GenderSelectModel();
    private GenderSelectContract.View view;

    public GenderSelectPresenter(GenderSelectContract.View view) {
        this.view = view;
    }

    @Override
    public void postUserModify(String userTokenInfo, int userId, String type, String sex) {
        // type and sex are forwarded unchanged; this method does not check either value.
        mRxManager.add(model.postUserModify(userTokenInfo, userId, type, sex)
                .subscribe(new RxSubscriber<PersonalBean>(view.getContext(), new PersonalBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        // The 200 check runs first. Code 2106 takes the second branch, so
                        // returnUserModify is never called for it and loginOut is the view's only
                        // response, while a code such as 500 falls through to the last branch.
                        if (bean.getCode() == 200) {
                            view.returnUserModify((PersonalBean) bean);
                        } else if (bean.getCode() == 2106) {
                            view.loginOut();
                        } else {
                            PersonalBean personalBean = new PersonalBean();
                            personalBean.setCode(bean.getCode());
                            personalBean.setMsg(bean.getMsg());
                            view.returnUserModify(personalBean);
                        }
                    }
                })
        );
    }

    @Override
    public void postGetGender(String userTokenInfo, int userId) {
        mRxManager.add(model.postGetGender(userTokenInfo, userId)
                .subscribe(new RxSubscriber<PersonalBean>(view.getContext(), new PersonalBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            // Same three-way split as postUserModify. The gender lookup and the
                            // modify request share PersonalBean as their result type.
                            view.returnGetGender((PersonalBean) bean);
                        } else if (bean.getCode() == 2106) {
                            view.loginOut();
                        } else {
                            PersonalBean personalBean = new PersonalBean();
                            personalBean.setCode(bean.getCode());
                            personalBean.setMsg(bean.getMsg());
                            view.returnGetGender(personalBean);
                        }
                    }
                })
        );
    }

    @Override
    public void postImperfect(String userTokenInfo, int userId) {
        mRxManager.add(model.postImperfect(userTokenInfo, userId)
                .subscribe(new RxSubscriber<ImperfectBean>(view.getContext(), new ImperfectBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            // On 200 the parsed ImperfectBean is forwarded. Code 2106 ends in
                            // loginOut with no returnImperfect call, and any other code yields an
                            // ImperfectBean carrying only code and message.
                            view.returnImperfect((ImperfectBean) bean);
                        } else if (bean.getCode() == 2106) {
                            view.loginOut();
                        } else {
                            ImperfectBean imperfectBean = new ImperfectBean();
                            imperfectBean.setCode(bean.getCode());
                            imperfectBean.setMsg(bean.getMsg());
                            view.returnImperfect(imperfectBean);
                        }
                    }
                })
        );
    }

}
