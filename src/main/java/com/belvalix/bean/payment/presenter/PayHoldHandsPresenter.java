/*
 * Sends a payment request and a gender lookup for a user through PayHoldHandsModel and reports
 * both results to the view. Each call registers its subscription with mRxManager and uses the
 * view's context for the RxSubscriber. Replies with code 200 are passed on, cast to the requested
 * type. Any other code yields a new bean holding only the reply's code and message, so a view
 * callback must check getCode before relying on other fields.
 */
package com.belvalix.bean.payment.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.payment.contract.PayHoldHandsContract;
import com.belvalix.bean.payment.entity.AliPayBean;
import com.belvalix.bean.payment.model.PayHoldHandsModel;
import com.belvalix.bean.rx.RxSubscriber;

public class PayHoldHandsPresenter implements PayHoldHandsContract.Presenter{

    private PayHoldHandsModel model = new PayHoldHandsModel();
    private PayHoldHandsContract.View view;

    public PayHoldHandsPresenter(PayHoldHandsContract.View view){
        this.view = view;
    }

    @Override
    public void postPayHoldHands(String userId, int type, int count, String payType) {
        // userId, type, count and payType reach the model in the order received.
        mRxManager.add(model.postPayHoldHands(userId,type,count,payType)
        .subscribe(new RxSubscriber<AliPayBean>(view.getContext(),new AliPayBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode()==200){
                    view.returnPayHoldHands((AliPayBean)bean);
                }else {
                    AliPayBean aliPayBean = new AliPayBean();
                    aliPayBean.setMsg(bean.getMsg());
                    aliPayBean.setCode(bean.getCode());
                    view.returnPayHoldHands(aliPayBean);
                }
            }
        }));
    }

    @Override
    public void postGetGender(String userId, int type) {
        // Only userId and type are sent, and the reply is read as a PersonalBean rather than a
        // payment bean.
        mRxManager.add(model.postGetGender(userId,type)
        .subscribe(new RxSubscriber<PersonalBean>(view.getContext(),new PersonalBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                // For example, code 200 gives the view the cast PersonalBean; code 404 gives a
                // fresh PersonalBean with code 404 and the reply's message.
                if (bean.getCode()==200){
                    view.returnGetGender((PersonalBean)bean);
                }else {
                    PersonalBean pBean = new PersonalBean();
                    pBean.setCode(bean.getCode());
                    pBean.setMsg(bean.getMsg());
                    view.returnGetGender(pBean);
                }
            }
        }));
    }
}
