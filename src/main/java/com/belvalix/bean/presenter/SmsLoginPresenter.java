/*
 * Sends the SMS-login screen's requests through SmsLoginModel and reports each reply to
 * SmsLoginContract.View. Every method builds the model's stream from its arguments, subscribes an
 * RxSubscriber made with the view's context, and registers it with mRxManager. Its _onNext then
 * passes either the typed reply on code 200 or a new bean of the same type holding only the code
 * and message. The four requests share no state besides the model and view, so nothing here fixes
 * their order.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.SmsLoginContract;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.MobileBindBean;
import com.belvalix.bean.entity.SmsBean;
import com.belvalix.bean.entity.ThirdLoginBean;
import com.belvalix.bean.model.SmsLoginModel;
import com.belvalix.bean.rx.RxSubscriber;

public class SmsLoginPresenter implements SmsLoginContract.Presenter {
    private SmsLoginModel model = new SmsLoginModel();
    /**
     * Set once in the constructor. Each request reads view.getContext() when it is called, so a
     * null view fails at that point.
     */
    private SmsLoginContract.View view;

    public SmsLoginPresenter(SmsLoginContract.View view) {
        this.view = view;
    }

    @Override
    public void postSms(String phone) {
        mRxManager.add(model.postSms(phone)
                .subscribe(new RxSubscriber<SmsBean>(view.getContext(), new SmsBean(), true) {
                    @Override
                    protected void _onNext(BaseBean data) {
                        // This cast stands because the subscriber is built for SmsBean; a reply of
                        // another class would throw here.
                        if (data.getCode() == 200) {
                            SmsBean bean = (SmsBean) data;
                            view.returnSms(bean);
                        } else {
                            // A non-200 reply, say code 500, becomes a blank SmsBean with code 500
                            // and the server message. returnSms therefore gets one type for both
                            // outcomes.
                            SmsBean bean = new SmsBean();
                            bean.setCode(data.getCode());
                            bean.setMsg(data.getMsg());
                            view.returnSms(bean);
                        }
                    }
                }));
    }

    @Override
    public void postDirect(String phone, String code, String head, String appId, String voyage, String rainbow) {
        // All six arguments go to the model unchanged; this presenter neither checks nor trims
        // them, so null or empty values reach the model as they are.
        mRxManager.add(model.postDirect(phone, code, head, appId, voyage, rainbow)
                .subscribe(new RxSubscriber<MobileBindBean>(view.getContext(), new MobileBindBean(), true) {
            @Override
            protected void _onNext(BaseBean data) {
                if (data.getCode() == 200) {
                    view.returnDirect((MobileBindBean) data);
                } else {
                    MobileBindBean bindBean = new MobileBindBean();
                    bindBean.setCode(data.getCode());
                    bindBean.setMsg(data.getMsg());
                    view.returnDirect(bindBean);
                }
            }
        }));
    }

    @Override
    public void postImperfect(String appId, int isFollow) {
        mRxManager.add(model.postImperfect(appId, isFollow)
                .subscribe(new RxSubscriber<ImperfectBean>(view.getContext(), new ImperfectBean(), true) {
            @Override
            protected void _onNext(BaseBean data) {
                // Same success test as the other requests: code 200 only, after which the reply is
                // cast to ImperfectBean.
                if (data.getCode() == 200) {
                    view.returnImperfect((ImperfectBean) data);
                } else {
                    ImperfectBean imperfectBean = new ImperfectBean();
                    imperfectBean.setCode(data.getCode());
                    imperfectBean.setMsg(data.getMsg());
                    view.returnImperfect(imperfectBean);
                }
            }
        }));
    }

    @Override
    public void postQQLogin(String qq, String mobile) {
        mRxManager.add(model.postQQLogin(qq, mobile)
                .subscribe(new RxSubscriber<ThirdLoginBean>(view.getContext(), new ThirdLoginBean(), true) {
            @Override
            protected void _onNext(BaseBean data) {
                if (data.getCode() == 200) {
                    view.returnQQLogin((ThirdLoginBean) data);
                } else {
                    // The local name matches the one in postImperfect, but the object is a
                    // ThirdLoginBean. It holds only code and message and is sent to returnQQLogin.
                    ThirdLoginBean imperfectBean = new ThirdLoginBean();
                    imperfectBean.setCode(data.getCode());
                    imperfectBean.setMsg(data.getMsg());
                    view.returnQQLogin(imperfectBean);
                }
            }
        }));
    }
}
