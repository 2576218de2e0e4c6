/*
 * Drives a payment screen through PurchasePaymentModel with four requests: two payment requests
 * that return PayBean and two checks that return IsMemberBean. Each method subscribes with the
 * view's context and adds the subscription to mRxManager. A code-200 result goes to the view cast
 * to its subtype. Any other code goes as a new bean of that subtype holding only code and message.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.psychology.contract.PurchasePaymentContract;
import com.belvalix.bean.psychology.entity.PayBean;
import com.belvalix.bean.psychology.model.PurchasePaymentModel;
import com.belvalix.bean.rx.RxSubscriber;

public class PurchasePaymentPresenter implements PurchasePaymentContract.Presenter {
    private PurchasePaymentContract.View view;
    private PurchasePaymentModel model = new PurchasePaymentModel();

    public PurchasePaymentPresenter(PurchasePaymentContract.View view) {
        this.view = view;
    }


    /**
     * Sends a payment request for the given cityAreaId. On success the server's PayBean is passed
     * on; on failure a new PayBean with only message and code set.
     */
    @Override
    public void postNewRanking(String sessionId, int code, String cityAreaId) {
        mRxManager.add(model.postNewRanking(sessionId, code, cityAreaId).subscribe(new RxSubscriber<PayBean>
                (view.getContext(), new PayBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnNewRanking((PayBean) baseBean);
                } else {
                    PayBean payBean = new PayBean();
                    payBean.setMsg(baseBean.getMsg());
                    payBean.setCode(baseBean.getCode());
                    view.returnNewRanking(payBean);
                }
            }
        }));
    }

    /**
     * Same as postNewRanking but through model.postNewMember and returnNewMember, so the two
     * payment flows report to separate callbacks.
     */
    @Override
    public void postNewMember(String sessionId, int code, String cityAreaId) {
        mRxManager.add(model.postNewMember(sessionId, code, cityAreaId).subscribe(new RxSubscriber<PayBean>
                (view.getContext(), new PayBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnNewMember((PayBean) baseBean);
                } else {
                    PayBean payBean = new PayBean();
                    payBean.setMsg(baseBean.getMsg());
                    payBean.setCode(baseBean.getCode());
                    view.returnNewMember(payBean);
                }
            }
        }));
    }


    /**
     * Copy of PsychologyMainPresenter.postIsNewRanking that calls this screen's model and view
     * instead, so edits to one do not reach the other.
     */
    @Override
    public void postIsNewRanking(String sessionId, int code) {
        mRxManager.add(model.postIsNewRanking(sessionId, code).subscribe(new RxSubscriber<IsMemberBean>
                (view.getContext(), new IsMemberBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                // A code of 404, for example, falls through to the else branch and arrives as a
                // new IsMemberBean with code 404 and the server's message.
                if (baseBean.getCode() == 200) {
                    view.returnIsNewRanking((IsMemberBean) baseBean);
                } else {
                    IsMemberBean isMemberBean = new IsMemberBean();
                    isMemberBean.setCode(baseBean.getCode());
                    isMemberBean.setMsg(baseBean.getMsg());
                    view.returnIsNewRanking(isMemberBean);

                }
            }
        }));
    }

    /**
     * Same as postIsNewRanking but through model.postIsNewMember and returnIsNewMember.
     */
    @Override
    public void postIsNewMember(String sessionId, int code) {
        mRxManager.add(model.postIsNewMember(sessionId, code).subscribe(new RxSubscriber<IsMemberBean>
                (view.getContext(), new IsMemberBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnIsNewMember((IsMemberBean) baseBean);
                } else {
                    IsMemberBean isMemberBean = new IsMemberBean();
                    isMemberBean.setCode(baseBean.getCode());
                    isMemberBean.setMsg(baseBean.getMsg());
                    view.returnIsNewMember(isMemberBean);
                }
            }
        }));
    }

}
