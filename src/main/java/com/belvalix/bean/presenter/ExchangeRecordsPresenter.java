/*
 * Fetches a user's exchange records through ExchangeRecordsModel and reports them through
 * returnProductRecord. The subscription is registered with mRxManager. The view always receives an
 * ExchangeRecordsBean: the parsed response on code 200, or a new one holding only the code and
 * message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.ExchangeRecordsContract;
import com.belvalix.bean.entity.ExchangeRecordsBean;
import com.belvalix.bean.model.ExchangeRecordsModel;
import com.belvalix.bean.rx.RxSubscriber;

public class ExchangeRecordsPresenter implements ExchangeRecordsContract.Presenter {
    private ExchangeRecordsModel model = new ExchangeRecordsModel();
    private ExchangeRecordsContract.View view;

    public ExchangeRecordsPresenter(ExchangeRecordsContract.View view) {
        this.view = view;
    }

    @Override
    public void postProductRecord(String userTokenInfo, int userId) {
        mRxManager.add(model.postProductRecord(userTokenInfo, userId)
                .subscribe(new RxSubscriber<ExchangeRecordsBean>(
                        view.getContext(), new ExchangeRecordsBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        // On any non-200 code the replacement bean has no record data, so the view
                        // must check getCode() before reading records.
                        if (bean.getCode() == 200) {
                            // The cast assumes the subscriber produced an ExchangeRecordsBean;
                            // another type would throw ClassCastException.
                            view.returnProductRecord((ExchangeRecordsBean) bean);
                        } else {
                            ExchangeRecordsBean exchangeRecordsBean = new ExchangeRecordsBean();
                            exchangeRecordsBean.setCode(bean.getCode());
                            exchangeRecordsBean.setMsg(bean.getMsg());
                            view.returnProductRecord(exchangeRecordsBean);
                        }
                    }
                })
        );
    }

}
