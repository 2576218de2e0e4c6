/*
 * Drives four requests through PurchasePaymentModel. Two place a ranking or member request for a
 * userId with a remark, and two are keyed by phone. The placement calls reply with PayBean via
 * returnNewRanking and returnNewMember. The phone calls reply with IsMemberBean via
 * returnIsNewRanking and returnIsNewMember. Every method adds its subscription to mRxManager and
 * turns a non-200 reply into a new bean of the expected type carrying only code and message. The
 * methods share only the view and model fields, so the code imposes no call order.
 */
package com.belvalix.bean.payment.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.entity.PayBean;
import com.belvalix.bean.payment.contract.PurchasePaymentContract;
import com.belvalix.bean.payment.model.PurchasePaymentModel;
import com.belvalix.bean.rx.RxSubscriber;

public class PurchasePaymentPresenter implements PurchasePaymentContract.Presenter{

    private PurchasePaymentModel model = new PurchasePaymentModel();
    private PurchasePaymentContract.View view;
    public PurchasePaymentPresenter(PurchasePaymentContract.View view){
        this.view = view;
    }

    @Override
    public void postNewRanking(String userId, int newRanking, String remark) {
        // The int newRanking goes to the model unchanged, together with userId and remark.
        mRxManager.add(model.postNewRanking(userId,newRanking,remark)
        .subscribe(new RxSubscriber<PayBean>(view.getContext(),new PayBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                // For example, code 200 hands the view the server's PayBean; code 400 hands it a
                // new PayBean with code 400 and the server's message.
                if (bean.getCode()==200){
                    view.returnNewRanking((PayBean)bean);
                }else {
                    // Built so returnNewRanking always gets a PayBean on failure; fields other
                    // than code and message are not copied.
                    PayBean payBean = new PayBean();
                    payBean.setMsg(bean.getMsg());
                    payBean.setCode(bean.getCode());
                    view.returnNewRanking(payBean);
                }
            }
        }));
    }

    @Override
    public void postNewMember(String userId, int newMember, String remark) {
        // Mirrors postNewRanking with newMember in place of newRanking, reporting to
        // returnNewMember.
        mRxManager.add(model.postNewMember(userId,newMember,remark)
        .subscribe(new RxSubscriber<PayBean>(view.getContext(),new PayBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode()==200){
                    view.returnNewMember((PayBean)bean);
                }else {
                    PayBean payBean = new PayBean();
                    payBean.setMsg(bean.getMsg());
                    payBean.setCode(bean.getCode());
                    view.returnNewMember(payBean);
                }
            }
        }));
    }

    @Override
    public void postIsNewRanking(String phone, int newRanking) {
        // Keyed by phone rather than userId, and the reply is read as an IsMemberBean instead of a
        // PayBean.
        mRxManager.add(model.postIsNewRanking(phone,newRanking)
        .subscribe(new RxSubscriber<IsMemberBean>(view.getContext(),new IsMemberBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode()==200){
                    view.returnIsNewRanking((IsMemberBean)bean);
                }else {
                    // A fresh IsMemberBean so returnIsNewRanking receives the expected type even
                    // on failure; only code and message carry over.
                    IsMemberBean isMemberBean = new IsMemberBean();
                    isMemberBean.setCode(bean.getCode());
                    isMemberBean.setMsg(bean.getMsg());
                    view.returnIsNewRanking(isMemberBean);
                }
            }
        }));
    }

    @Override
    public void postIsNewMember(String phone, int newMember) {
        // Same pattern as postIsNewRanking using newMember, reporting to returnIsNewMember.
        mRxManager.add(model.postIsNewMember(phone,newMember)
        .subscribe(new RxSubscriber<IsMemberBean>(view.getContext(),new IsMemberBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode()==200){
                    view.returnIsNewMember((IsMemberBean)bean);
                }else {
                    IsMemberBean isMemberBean = new IsMemberBean();
                    isMemberBean.setCode(bean.getCode());
                    isMemberBean.setMsg(bean.getMsg());
                    view.returnIsNewMember(isMemberBean);
                }
            }
        }));
    }
}
