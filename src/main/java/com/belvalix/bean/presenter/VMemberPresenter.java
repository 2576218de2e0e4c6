/*
 * Makes a single request through VMemberModel and reports the IsChattingBean reply to
 * returnResultAll. The success bean passes through as is, and any other code becomes a new
 * IsChattingBean holding only code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.VMemberContract;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.model.VMemberModel;
import com.belvalix.bean.rx.RxSubscriber;

public class VMemberPresenter implements VMemberContract.Presenter {
    private VMemberContract.View view;
    private VMemberModel model = new VMemberModel();

    public VMemberPresenter(VMemberContract.View view){
        this.view = view;
    }

    @Override
    public void postResultAll(String token, int quessId) {
        mRxManager.add(model.postResultAll(token, quessId)
                .subscribe(new RxSubscriber<IsChattingBean>(view.getContext(),new IsChattingBean(),true) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            // The cast relies on the subscriber returning the IsChattingBean type
                            // it was constructed with.
                            view.returnResultAll((IsChattingBean) baseBean);
                        } else {
                            IsChattingBean mBaseBean = new IsChattingBean();
                            mBaseBean.setCode(baseBean.getCode());
                            mBaseBean.setMsg(baseBean.getMsg());
                            view.returnResultAll(mBaseBean);
                        }
                    }
                }));
    }
}
