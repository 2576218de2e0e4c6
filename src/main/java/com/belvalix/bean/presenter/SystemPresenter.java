/*
 * Fetches advise data for a user through SystemModel and reports it to the view as an AdviseBean
 * via returnAdvise. The view and model are fixed at construction, and each call adds one
 * subscription to mRxManager.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.SystemContract;
import com.belvalix.bean.entity.AdviseBean;
import com.belvalix.bean.model.SystemModel;
import com.belvalix.bean.rx.RxSubscriber;

public class SystemPresenter implements SystemContract.Presenter {

    private SystemContract.View view;
    private SystemModel model;

    public SystemPresenter(SystemContract.View view) {
        this.model = new SystemModel();
        this.view = view;
    }

    @Override
    public void postAdvise(String token, int userId) {
        mRxManager.add(model.postAdvise(token, userId).subscribe(new RxSubscriber<AdviseBean>(view.getContext(), new AdviseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnAdvise((AdviseBean) baseBean);
                } else {
                    // The received bean is cast to AdviseBean only on code 200; any other code
                    // gets a new AdviseBean holding just that code and msg.
                    AdviseBean bean = new AdviseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnAdvise(bean);
                }
            }
        }));
    }

}
