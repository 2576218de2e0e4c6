/*
 * Runs the single COTICE request for a token through NoFunctionModel, registering the subscription
 * with mRxManager, and reports a NoFunctionBean to the view's returnCOTICE.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.NoFunctionContract;
import com.belvalix.bean.psychology.entity.NoFunctionBean;
import com.belvalix.bean.psychology.model.NoFunctionModel;
import com.belvalix.bean.rx.RxSubscriber;

public class NoFunctionPresenter implements NoFunctionContract.Presenter {
    private NoFunctionModel model = new NoFunctionModel();
    private NoFunctionContract.View view;

    public NoFunctionPresenter(NoFunctionContract.View view) {
        this.view = view;
    }

    @Override
    public void COTICE(String token) {
        mRxManager.add(model.COTICE(token).subscribe(new RxSubscriber<NoFunctionBean>(view.getContext(), new NoFunctionBean(), true) {
            @Override
            protected void _onNext(BaseBean t) {
                // On 200 the response is cast to NoFunctionBean and passed on. Otherwise a new
                // NoFunctionBean carrying only code and msg is sent, so the view must check
                // getCode before using any other data on it.
                if (t.getCode() == 200) {
                    NoFunctionBean bean = (NoFunctionBean) t;
                    view.returnCOTICE(bean);
                } else {
                    NoFunctionBean bean = new NoFunctionBean();
                    bean.setCode(t.getCode());
                    bean.setMsg(t.getMsg());
                    view.returnCOTICE(bean);
                }
            }
        }));
    }
}
