/*
 * Saves a user's identity choice and name through IdentitySelectionModel and reports the reply to
 * the IdentitySelectionContract.View. A code-200 reply is forwarded as it is. Any other code is
 * replaced with a new BaseBean that holds only the code and message.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.IdentitySelectionContract;
import com.belvalix.bean.psychology.model.IdentitySelectionModel;
import com.belvalix.bean.rx.RxSubscriber;

public class IdentitySelectionPresenter implements IdentitySelectionContract.Presenter {
    private IdentitySelectionContract.View view;
    private IdentitySelectionModel model = new IdentitySelectionModel();

    public IdentitySelectionPresenter(IdentitySelectionContract.View view) {
        this.view = view;
    }

    @Override
    public void setIdentity(String userId, int identity, String name) {
        // The identity value and name are passed on unchecked. The subscription is added to
        // mRxManager.
        mRxManager.add(model.setIdentity(userId, identity, name)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        BaseBean resultBean;
                        // Code 200 is the only value treated as success. Every other code,
                        // including other 2xx values, takes the rebuild branch below.
                        if (bean.getCode() == 200) {
                            resultBean = bean;
                            view.returnSetIdentity(resultBean);
                        } else {
                            resultBean = new BaseBean();
                            resultBean.setCode(bean.getCode());
                            resultBean.setMsg(bean.getMsg());
                            view.returnSetIdentity(resultBean);
                        }
                    }
                })
        );
    }
}
