/*
 * Sends the required personal details (name, ID card number and phone, with token and uid) through
 * TutorModel and returns the reply to the view's returnMustInfo. As in the other presenters, a 200
 * reply is cast to MustInfoBean and passed on. Any other code is copied with its message into an
 * empty MustInfoBean.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.TutorContract;
import com.belvalix.bean.psychology.entity.MustInfoBean;
import com.belvalix.bean.psychology.model.TutorModel;
import com.belvalix.bean.rx.RxSubscriber;

public class TutorPresenter implements TutorContract.Presenter {

    private TutorContract.View view;
    private TutorModel model;

    public TutorPresenter(TutorContract.View view) {
        model = new TutorModel();
        this.view = view;
    }

    @Override
    public void mustInfo(String token, int uid, String name, String idCard,String phone) {
        mRxManager.add(model.mustInfo(token, uid, name, idCard,phone)
                .subscribe(new RxSubscriber<MustInfoBean>(view.getContext(),
                        new MustInfoBean(), true) {

                    @Override
                    protected void _onNext(BaseBean code) {
                        if (code.getCode() == 200) {
                            MustInfoBean bean = (MustInfoBean) code;
                            view.returnMustInfo(bean);
                        } else {
                            // The view therefore always receives a MustInfoBean and must check
                            // getCode() before reading its data.
                            MustInfoBean bean = new MustInfoBean();
                            bean.setCode(code.getCode());
                            bean.setMsg(code.getMsg());
                            view.returnMustInfo(bean);
                        }
                    }
                }));
    }

}
