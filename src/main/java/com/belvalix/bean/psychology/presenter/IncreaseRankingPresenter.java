/*
 * Submits a ranking request of a given type and date through IncreaseRankingModel and returns the
 * reply to the IncreaseRankingContract.View as a PayBean. On code 200 the reply is cast to
 * PayBean. On any other code a new PayBean holding only the code and message is passed instead.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.IncreaseRankingContract;
import com.belvalix.bean.psychology.entity.PayBean;
import com.belvalix.bean.psychology.model.IncreaseRankingModel;
import com.belvalix.bean.rx.RxSubscriber;

public class IncreaseRankingPresenter implements IncreaseRankingContract.Presenter {
    private IncreaseRankingContract.View view;
    private IncreaseRankingModel model = new IncreaseRankingModel();

    public IncreaseRankingPresenter(IncreaseRankingContract.View view) {
        this.view = view;
    }

    @Override
    public void ranking(String userId, int type, String date) {
        // The date string goes to the model unparsed, so its format is not checked here.
        mRxManager.add(model.ranking(userId, type, date)
                .subscribe(new RxSubscriber<PayBean>(view.getContext(), new PayBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        PayBean resultBean;
                        if (bean.getCode() == 200) {
                            // The cast relies on the subscriber delivering a PayBean for code 200,
                            // and otherwise throws ClassCastException.
                            resultBean = (PayBean) bean;
                            view.returnRanking(resultBean);
                        } else {
                            // On failure returnRanking still receives a PayBean, so the view has
                            // to check the code before it reads any payment fields.
                            resultBean = new PayBean();
                            resultBean.setCode(bean.getCode());
                            resultBean.setMsg(bean.getMsg());
                            view.returnRanking(resultBean);
                        }
                    }
                })
        );
    }
}
