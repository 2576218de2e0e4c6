/*
 * Sends two status queries through StatusModel and hands each reply to StatusContract.View. Both
 * subscribers here pass false as the third RxSubscriber argument, where the other presenters in
 * this package pass true. The reply handling is otherwise the same: code 200 passes the typed
 * reply through, and any other code sends a fresh bean with just code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.StatusContract;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.entity.IsCloseBean;
import com.belvalix.bean.model.StatusModel;
import com.belvalix.bean.rx.RxSubscriber;

public class StatusPresenter implements StatusContract.Presenter {
    private StatusModel model = new StatusModel();
    private StatusContract.View view;

    public StatusPresenter(StatusContract.View view) {
        this.view = view;
    }

    @Override
    public void postResultCheck(String userId, int id) {
        mRxManager.add(model.postResultCheck(userId, id)
                .subscribe(new RxSubscriber<IsChattingBean>(view.getContext(), new IsChattingBean(), false) {
                    @Override
                    protected void _onNext(BaseBean data) {
                        if (data.getCode() == 200) {
                            // Only code 200 reaches this cast; the subscriber is built for
                            // IsChattingBean, so the reply is expected in that class.
                            view.returnResultCheck((IsChattingBean) data);
                        } else {
                            // For a non-200 code, the view gets an IsChattingBean built from code
                            // and message only; its other fields keep their defaults.
                            IsChattingBean bean = new IsChattingBean();
                            bean.setCode(data.getCode());
                            bean.setMsg(data.getMsg());
                            view.returnResultCheck(bean);
                        }
                    }
                }));
    }

    @Override
    public void postIsClose(String appId, int mobile) {
        // mobile is an int here and goes to the model unchanged, as does appId.
        mRxManager.add(model.postIsClose(appId, mobile)
                .subscribe(new RxSubscriber<IsCloseBean>(view.getContext(), new IsCloseBean(), false) {
                    @Override
                    protected void _onNext(BaseBean data) {
                        if (data.getCode() == 200) {
                            view.returnIsClose((IsCloseBean) data);
                        } else {
                            // Failure path mirrors postResultCheck: an IsCloseBean with only code
                            // and message goes to returnIsClose.
                            IsCloseBean bean = new IsCloseBean();
                            bean.setCode(data.getCode());
                            bean.setMsg(data.getMsg());
                            view.returnIsClose(bean);
                        }
                    }
                }));
    }
}
