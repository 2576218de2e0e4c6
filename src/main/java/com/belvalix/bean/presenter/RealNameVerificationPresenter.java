/*
 * Sends two requests through RealNameVerificationModel: postGetMobile with mine and mLevel, and
 * postAttestation, which adds a name and an ID for the same level. Both decode replies as
 * AttestationBean and pass code-200 replies to the view as delivered. Any other reply is replaced
 * with a new AttestationBean holding only code and msg.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.RealNameVerificationContract;
import com.belvalix.bean.entity.AttestationBean;
import com.belvalix.bean.model.RealNameVerificationModel;
import com.belvalix.bean.rx.RxSubscriber;

/**
 * 真实姓名-
 */

public class RealNameVerificationPresenter implements RealNameVerificationContract.Presenter {

    private RealNameVerificationModel model;
    private RealNameVerificationContract.View view;

    public RealNameVerificationPresenter(RealNameVerificationContract.View view) {
        this.model = new RealNameVerificationModel();
        this.view = view;
    }

    /**
     * Reports through returnGetMobile. A reply with code 404 and message m arrives as an
     * AttestationBean whose code is 404 and msg is m, with everything else at its default.
     */
    @Override
    public void postGetMobile(String mine, int mLevel) {
        mRxManager.add(model.postGetMobile(mine, mLevel).subscribe(new RxSubscriber<AttestationBean>(view.getContext(), new AttestationBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnGetMobile((AttestationBean) bean);
                } else {
                    AttestationBean attestationBean = new AttestationBean();
                    attestationBean.setCode(bean.getCode());
                    attestationBean.setMsg(bean.getMsg());
                    view.returnGetMobile(attestationBean);
                }
            }
        }));
    }

    /**
     * mRealName and ID go to the model exactly as passed, since this method does not check them,
     * and the result arrives at returnAttestation.
     */
    @Override
    public void postAttestation(String mine, int mLevel, String mRealName, String ID) {
        mRxManager.add(model.postAttestation(mine, mLevel, mRealName, ID).subscribe(new RxSubscriber<AttestationBean>(view.getContext(), new AttestationBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnAttestation((AttestationBean) bean);
                } else {
                    AttestationBean attestationBean = new AttestationBean();
                    attestationBean.setCode(bean.getCode());
                    attestationBean.setMsg(bean.getMsg());
                    view.returnAttestation(attestationBean);
                }
            }
        }));
    }
}
