/*
 * Sends two requests, a confirmation and a gender lookup, through HoldHandsModel and hands each
 * reply to HoldHandsContract.View. Each call subscribes a RxSubscriber built from the view's
 * context to the model's stream and registers the subscription with mRxManager. Code 200 passes
 * the reply on, and any other code passes a new bean with only code and msg set.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.HoldHandsContract;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.model.HoldHandsModel;
import com.belvalix.bean.rx.RxSubscriber;

/**
 * 牵手
 */
public class HoldHandsPresenter implements HoldHandsContract.Presenter {
    private HoldHandsModel model;
    private HoldHandsContract.View view;

    /**
     * The view must be non-null before either request, since both read view.getContext() when
     * subscribing.
     */
    public HoldHandsPresenter(HoldHandsContract.View view) {
        model = new HoldHandsModel();
        this.view = view;
    }

    @Override
    public void postConfirmAgree(String token, int uid) {
        // The reply is a plain BaseBean, so no cast is needed on success.
        mRxManager.add(model.postConfirmAgree(token, uid)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnConfirmAgree(bean);
                        } else {
                            BaseBean mBean = new BaseBean();
                            mBean.setCode(bean.getCode());
                            mBean.setMsg(bean.getMsg());
                            view.returnConfirmAgree(mBean);
                        }
                    }
                }));
    }

    @Override
    public void postGetGender(String token, int uid) {
        mRxManager.add(model.postGetGender(token, uid)
                .subscribe(new RxSubscriber<PersonalBean>(view.getContext(),new PersonalBean(),true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            // The cast needs the subscriber to deliver a PersonalBean; any other
                            // runtime type would throw ClassCastException here.
                            view.returnGetGender((PersonalBean) bean);
                        } else {
                            PersonalBean personalBean = new PersonalBean();
                            personalBean.setCode(bean.getCode());
                            personalBean.setMsg(bean.getMsg());
                            view.returnGetGender(personalBean);
                        }
                    }
                }));
    }
}
