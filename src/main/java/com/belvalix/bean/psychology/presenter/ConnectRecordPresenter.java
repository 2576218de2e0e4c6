/*
 * Requests one page of connection records through ConnectRecordModel and returns the reply to the
 * ConnectRecordContract.View. On code 200 the reply is cast to ConnectRecordBean. On any other
 * code a new bean holding only the code and message is passed instead.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.ConnectRecordContract;
import com.belvalix.bean.psychology.entity.ConnectRecordBean;
import com.belvalix.bean.psychology.model.ConnectRecordModel;
import com.belvalix.bean.rx.RxSubscriber;

public class ConnectRecordPresenter implements ConnectRecordContract.Presenter {
    private ConnectRecordContract.View view;
    private ConnectRecordModel model = new ConnectRecordModel();

    public ConnectRecordPresenter(ConnectRecordContract.View view) {
        this.view = view;
    }

    @Override
    public void getConnect(String userId, int pageNum, int pageSize) {
        // The page arguments go to the model unchecked. The subscription is added to mRxManager.
        mRxManager.add(model.getConnect(userId, pageNum, pageSize)
                .subscribe(new RxSubscriber<ConnectRecordBean>(view.getContext(), new ConnectRecordBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        ConnectRecordBean resultBean;
                        if (bean.getCode() == 200) {
                            resultBean = (ConnectRecordBean) bean;
                            view.returnGetConnect(resultBean);
                        } else {
                            // Failure still yields a ConnectRecordBean, so returnGetConnect
                            // receives one type on both branches.
                            resultBean = new ConnectRecordBean();
                            resultBean.setCode(bean.getCode());
                            resultBean.setMsg(bean.getMsg());
                            view.returnGetConnect(resultBean);
                        }
                    }
                })
        );
    }
}
