/*
 * Fetches a notice through NoFunctionModel and reports it to the view through returnNotice, in two
 * forms: one sends only init_id and the other also sends a token. Both subscribe with the view's
 * context and a fresh NoFunctionBean and register the subscription with mRxManager. On any code
 * other than 200, they pass a new NoFunctionBean that carries just the code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.NoFunctionContract;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.model.NoFunctionModel;
import com.belvalix.bean.rx.RxSubscriber;

public class NoFunctionPresenter implements NoFunctionContract.Presenter {

    private NoFunctionContract.View view;
    private NoFunctionModel model = new NoFunctionModel();

    public NoFunctionPresenter(NoFunctionContract.View view) {
        this.view = view;
    }

    @Override
    public void postNotice(String init_id) {
        // Unlike the token overload, this subscriber is built with false as its last argument.
        mRxManager.add(model.postNotice(init_id).subscribe(new RxSubscriber<NoFunctionBean>(view.getContext(), new NoFunctionBean(), false) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                // Both overloads end in returnNotice, so the view cannot tell from the callback
                // which one produced the reply.
                if (baseBean.getCode() == 200) {
                    view.returnNotice((NoFunctionBean) baseBean);
                } else {
                    NoFunctionBean noFunctionBean = new NoFunctionBean();
                    noFunctionBean.setCode(baseBean.getCode());
                    noFunctionBean.setMsg(baseBean.getMsg());
                    view.returnNotice(noFunctionBean);
                }
            }
        }));
    }

    @Override
    public void postNotice(String init_id, String token) {
        mRxManager.add(model.postNotice(init_id, token).subscribe(new RxSubscriber<NoFunctionBean>(view.getContext(), new NoFunctionBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnNotice((NoFunctionBean) baseBean);
                } else {
                    NoFunctionBean noFunctionBean = new NoFunctionBean();
                    noFunctionBean.setCode(baseBean.getCode());
                    noFunctionBean.setMsg(baseBean.getMsg());
                    view.returnNotice(noFunctionBean);
                }
            }
        }));
    }
}
