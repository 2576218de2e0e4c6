/*
 * Fetches a user's balance and gives it to the view. postBalance subscribes to BalanceModel's
 * request with an RxSubscriber added to mRxManager. In _onNext a 200 code forwards the
 * BalanceBean, and any other code forwards a new BalanceBean holding just code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.BalanceContract;
import com.belvalix.bean.entity.BalanceBean;
import com.belvalix.bean.model.BalanceModel;
import com.belvalix.bean.rx.RxSubscriber;

public class BalancePresenter implements BalanceContract.Presenter {
    private BalanceContract.View view;
    private BalanceModel model = new BalanceModel();

    public BalancePresenter(BalanceContract.View view) {
        this.view = view;
    }

    @Override
    public void postBalance(String token, int userId) {
        mRxManager.add(model.postBalance(token, userId).subscribe(new RxSubscriber<BalanceBean>(
                view.getContext(), new BalanceBean(), true) {
            @Override
            protected void _onNext(BaseBean baseResponse) {
                if (baseResponse.getCode() == 200) {
                    view.returnBalance((BalanceBean) baseResponse);
                } else {
                    // Only code and msg are copied, so the view must check getCode() before
                    // reading any balance field from this bean.
                    BalanceBean bean = new BalanceBean();
                    bean.setCode(baseResponse.getCode());
                    bean.setMsg(baseResponse.getMsg());
                    view.returnBalance(bean);
                }
            }
        }));
    }
}
