/*
 * Runs a single imperfect request through StatusSuccessModel, registers the subscription with
 * mRxManager, and reports the reply to StatusSuccessContract.View.
 */
package com.belvalix.bean.presenter;

import androidx.annotation.NonNull;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.StatusSuccessContract;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.model.StatusSuccessModel;
import com.belvalix.bean.rx.RxSubscriber;

public class StatusSuccessPresenter implements StatusSuccessContract.Presenter {
    private StatusSuccessModel model = new StatusSuccessModel();
    private StatusSuccessContract.View view;

    public StatusSuccessPresenter(@NonNull StatusSuccessContract.View view) {
        this.view = view;
    }

    @Override
    public void postImperfect(String userId, int id) {
        mRxManager.add(model.postImperfect(userId, id)
                .subscribe(new RxSubscriber<ImperfectBean>(view.getContext(), new ImperfectBean(), true) {
                    @Override
                    protected void _onNext(BaseBean data) {
                        if (data.getCode() == 200) {
                            view.returnImperfect((ImperfectBean) data);
                        } else {
                            // For a code other than 200, e.g. 500, returnImperfect gets a new
                            // ImperfectBean holding code 500 and the server message only.
                            ImperfectBean bean = new ImperfectBean();
                            bean.setCode(data.getCode());
                            bean.setMsg(data.getMsg());
                            view.returnImperfect(bean);
                        }
                    }
                }));
    }
}
