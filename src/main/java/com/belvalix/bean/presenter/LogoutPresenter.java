/*
 * Sends a logout request with a time value through LogoutModel and reports the result to the
 * view's returnLogout callback, adding the subscription to mRxManager.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.LogoutContract;
import com.belvalix.bean.model.LogoutModel;
import com.belvalix.bean.rx.RxSubscriber;

public class LogoutPresenter implements LogoutContract.Presenter {
    private LogoutContract.View view;
    private LogoutModel model = new LogoutModel();

    public LogoutPresenter(LogoutContract.View view) {
        this.view = view;
    }

    @Override
    public void postLogout(int time) {
        mRxManager.add(model.postLogout(time).subscribe(new RxSubscriber<BaseBean>
                (view.getContext(),new BaseBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                // Code 200 passes the response on unchanged; any other code, such as 500, is
                // copied with its msg into a new BaseBean, so a failure reaches the view with only
                // code and msg.
                if (bean.getCode() == 200) {
                    view.returnLogout(bean);
                } else {
                    BaseBean baseBean = new BaseBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnLogout(baseBean);
                }
            }
        }));
    }
}
