/*
 * Sends two payment requests through PurchaseMemberModel and reports each one as a PayBean to its
 * own view callback. Both follow the same steps: subscribe with the view's context, then register
 * the subscription in mRxManager. A code-200 response is passed through with a cast. Any other
 * code produces a new PayBean with the message and code copied over.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.PurchaseMemberContract;
import com.belvalix.bean.psychology.entity.PayBean;
import com.belvalix.bean.psychology.model.PurchaseMemberModel;
import com.belvalix.bean.rx.RxSubscriber;

public class PurchaseMemberPresenter implements PurchaseMemberContract.Presenter {
    private PurchaseMemberContract.View view;
    private PurchaseMemberModel model = new PurchaseMemberModel();

    public PurchaseMemberPresenter(PurchaseMemberContract.View view) {
        this.view = view;
    }

    /**
     * Passes type and cityAreaId as strings without checking them, so an empty cityAreaId still
     * goes to the model.
     */
    @Override
    public void payCity(String sessionId, int code, String type, String cityAreaId) {
        mRxManager.add(model.payCity(sessionId, code, type, cityAreaId).subscribe(new RxSubscriber<PayBean>
                (view.getContext(), new PayBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnPayCity((PayBean) baseBean);
                } else {
                    PayBean payBean = new PayBean();
                    payBean.setMsg(baseBean.getMsg());
                    payBean.setCode(baseBean.getCode());
                    view.returnPayCity(payBean);
                }
            }
        }));
    }

    /**
     * membersTime and money go to the model unchanged. returnMember gets a PayBean on both
     * branches, so the view can read its code first.
     */
    @Override
    public void member(String sessionId, int code, String type, int membersTime, double money) {
        mRxManager.add(model.member(sessionId, code, type, membersTime, money).subscribe(new RxSubscriber<PayBean>
                (view.getContext(), new PayBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnMember((PayBean) baseBean);
                } else {
                    PayBean payBean = new PayBean();
                    payBean.setMsg(baseBean.getMsg());
                    payBean.setCode(baseBean.getCode());
                    view.returnMember(payBean);
                }
            }
        }));
    }
}
