/*
 * Runs the phone-number requests of MobilePhoneContract through MobilePhoneModel: binding a
 * number, asking for an SMS code, and a direct call that takes phone, code and passwords. Binding
 * and the direct call expect a MobileBindBean, and the SMS call expects a BaseBean. Each
 * subscription is added to mRxManager and the outcome goes to the view's matching return method.
 * Code 200 forwards the reply cast to its type, while other codes yield a new bean of that type
 * carrying only the code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.MobilePhoneContract;
import com.belvalix.bean.entity.MobileBindBean;
import com.belvalix.bean.model.MobilePhoneModel;
import com.belvalix.bean.rx.RxSubscriber;

public class MobilePhonePresenter implements MobilePhoneContract.Presenter {

    private MobilePhoneContract.View view;

    private MobilePhoneModel model;

    public MobilePhonePresenter(MobilePhoneContract.View view) {

        this.model = new MobilePhoneModel();

        this.view = view;
    }

    @Override
    public void postBinding(String token, String notBindPhone, String notBindPhoneCode, String phone, String code, String password, String confirmPassword, String longitude, String latitude) {

        // All nine strings, including both password fields and the coordinates, pass to the model
        // unchanged. This method does not compare password with confirmPassword.
        mRxManager.add(model.postBinding(token, notBindPhone, notBindPhoneCode, phone, code, password, confirmPassword, longitude, latitude).subscribe(new RxSubscriber<MobileBindBean>(view.getContext(), new MobileBindBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {

                if (baseBean.getCode() == 200) {
                    view.returnBinding((MobileBindBean) baseBean);
                } else {
                    MobileBindBean bindBean = new MobileBindBean();
                    bindBean.setCode(baseBean.getCode());
                    bindBean.setMsg(baseBean.getMsg());
                    view.returnBinding(bindBean);
                }
            }
        }));
    }

    @Override
    public void postSms(String token, String phone) {

        // Sends only token and phone. A non-200 result is still delivered to returnSms, so the
        // view decides what to show from getCode.
        mRxManager.add(model.postSms(token, phone).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {

                if (baseBean.getCode() == 200) {
                    view.returnSms(baseBean);
                } else {
                    BaseBean bindBean = new BaseBean();
                    bindBean.setCode(baseBean.getCode());
                    bindBean.setMsg(baseBean.getMsg());
                    view.returnSms(bindBean);
                }
            }
        }));

    }

    @Override
    public void postDirect(String token, String phone, String code, String password, String confirmPassword, String longitude) {

        // Takes longitude but no latitude, unlike postBinding. The six strings pass to the model
        // as given.
        mRxManager.add(model.postDirect(token, phone, code, password, confirmPassword, longitude).subscribe(new RxSubscriber<MobileBindBean>(view.getContext(), new MobileBindBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {

                if (baseBean.getCode() == 200) {
                    view.returnDirect((MobileBindBean) baseBean);
                } else {
                    // The failure path rebuilds a MobileBindBean so that returnDirect never
                    // receives a bare BaseBean.
                    MobileBindBean bindBean = new MobileBindBean();
                    bindBean.setCode(baseBean.getCode());
                    bindBean.setMsg(baseBean.getMsg());
                    view.returnDirect(bindBean);
                }
            }
        }));
    }
}
