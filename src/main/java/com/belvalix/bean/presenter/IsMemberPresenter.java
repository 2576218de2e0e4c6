/*
 * Sends a clear request through IsMemberModel and hands the result to the view's returnClear
 * callback, from either of two postClear overloads that differ only in the last RxSubscriber
 * argument. Each call subscribes to the model's observable, adds that subscription to mRxManager,
 * and branches on the response code. Code 200 passes the response through, cast to IsMemberBean;
 * any other code yields a fresh IsMemberBean carrying just the code and msg.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.IsMemberContract;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.model.IsMemberModel;
import com.belvalix.bean.rx.RxSubscriber;

public class IsMemberPresenter   implements IsMemberContract.Presenter {
    private IsMemberContract.View view;
    private IsMemberModel model = new IsMemberModel();
    public IsMemberPresenter(IsMemberContract.View view) {
        this.view = view;
    }
    @Override
    public void postClear(String id, int show) {
        // The third RxSubscriber argument is fixed at false here; the other overload lets the
        // caller choose it.
        mRxManager.add(model.postClear(id,show).subscribe(new RxSubscriber<IsMemberBean>(view.getContext(),
                new IsMemberBean(),false) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnClear((IsMemberBean) bean);
                } else {
                    IsMemberBean isBean = new IsMemberBean();
                    isBean.setCode(bean.getCode());
                    isBean.setMsg(bean.getMsg());
                    view.returnClear(isBean);
                }
            }
        }));
    }

    @Override
    public void postClear(String id, int type, boolean isDialog) {
        // Same request as the two-argument overload, with the caller's isDialog forwarded as the
        // third RxSubscriber argument in place of false.
        mRxManager.add(model.postClear(id,type).subscribe(new RxSubscriber<IsMemberBean>(view.getContext(),
                new IsMemberBean(),isDialog) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnClear((IsMemberBean) bean);
                } else {
                    IsMemberBean isBean = new IsMemberBean();
                    isBean.setCode(bean.getCode());
                    isBean.setMsg(bean.getMsg());
                    view.returnClear(isBean);
                }
            }
        }));
    }
}
