/*
 * Sends one identity check through RealNameVerificationModel and reports it to the view as a
 * VerificationBean. The view gets the server's bean when the code is 200, or otherwise a new
 * VerificationBean with only the code and message set. The subscription is added to mRxManager.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.RealNameVerificationContract;
import com.belvalix.bean.psychology.entity.VerificationBean;
import com.belvalix.bean.psychology.model.RealNameVerificationModel;
import com.belvalix.bean.rx.RxSubscriber;

public class RealNameVerificationPresenter implements RealNameVerificationContract.Presenter {
    private RealNameVerificationModel model = new RealNameVerificationModel();
    private RealNameVerificationContract.View view;

    public RealNameVerificationPresenter(RealNameVerificationContract.View view) {
        this.view = view;
    }

    /**
     * name and idCard go to the model as given, with no trimming or emptiness check. Blank input
     * is passed on unchanged.
     */
    @Override
    public void attestation(String sessionId, int code, final String name, String idCard) {
        mRxManager.add(model.attestation(sessionId, code, name, idCard).subscribe(new RxSubscriber<VerificationBean>
                (view.getContext(), new VerificationBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnAttestation((VerificationBean) baseBean);
                } else {
                    VerificationBean verificationBean = new VerificationBean();
                    verificationBean.setCode(baseBean.getCode());
                    verificationBean.setMsg(baseBean.getMsg());
                    view.returnAttestation(verificationBean);
                }
            }
        }));
    }
}
