/*
 * Requests verification details and sends approve or refuse decisions for an application
 * identified by applyId, with a reason for refusal. Each request comes from AuditConsultantModel
 * and is subscribed with an RxSubscriber that is added to mRxManager. The result goes to the
 * view's matching return method. A code of 200 forwards the response itself; any other code
 * forwards a new bean holding only the code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.AuditConsultantContract;
import com.belvalix.bean.entity.VerifyDetailsBean;
import com.belvalix.bean.model.AuditConsultantModel;
import com.belvalix.bean.rx.RxSubscriber;

public class AuditConsultantPresenter implements AuditConsultantContract.Presenter {
    private AuditConsultantContract.View view;
    private AuditConsultantModel model = new AuditConsultantModel();

    public AuditConsultantPresenter(AuditConsultantContract.View view) {
        this.view = view;
    }

    @Override
    public void postVerifyDetails() {
        // No token or id is passed from here, so the request is whatever model.postVerifyDetails()
        // builds on its own.
        mRxManager.add(model.postVerifyDetails().subscribe(new RxSubscriber<VerifyDetailsBean>(
                view.getContext(), new VerifyDetailsBean(), true) {
            @Override
            protected void _onNext(BaseBean baseResponse) {
                if (baseResponse.getCode() == 200) {
                    view.returnVerifyDetails((VerifyDetailsBean) baseResponse);
                } else {
                    VerifyDetailsBean bean = new VerifyDetailsBean();
                    bean.setCode(baseResponse.getCode());
                    bean.setMsg(baseResponse.getMsg());
                    view.returnVerifyDetails(bean);
                }
            }
        }));
    }

    @Override
    public void postVerifyAdopt(int applyId) {
        mRxManager.add(model.postVerifyAdopt(applyId).subscribe(new RxSubscriber<BaseBean>(
                view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseResponse) {
                if (baseResponse.getCode() == 200) {
                    // baseResponse is already a BaseBean, so success and failure reach
                    // returnVerifyAdopt with the same type; the view can tell them apart only by
                    // getCode().
                    view.returnVerifyAdopt((BaseBean) baseResponse);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseResponse.getCode());
                    bean.setMsg(baseResponse.getMsg());
                    view.returnVerifyAdopt(bean);
                }
            }
        }));
    }

    @Override
    public void postVerifyRefuse(int applyId, String reason) {
        // reason is forwarded unchanged; this presenter does no check on it, so a null or empty
        // reason reaches the model as is.
        mRxManager.add(model.postVerifyRefuse(applyId,reason).subscribe(new RxSubscriber<BaseBean>(
                view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseResponse) {
                if (baseResponse.getCode() == 200) {
                    view.returnVerifyRefuse((BaseBean) baseResponse);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseResponse.getCode());
                    bean.setMsg(baseResponse.getMsg());
                    view.returnVerifyRefuse(bean);
                }
            }
        }));
    }
}
