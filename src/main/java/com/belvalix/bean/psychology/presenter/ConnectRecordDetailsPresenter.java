/*
 * Loads a page of connection-record details, sends a connect action, and posts heartbeats for a
 * record through ConnectRecordDetailsModel, and returns every reply to the
 * ConnectRecordDetailsContract.View. Each call subscribes to the model's stream, registers the
 * subscription with mRxManager, and in _onNext forwards a code-200 reply as it is. Any other code
 * is replaced with a new bean of the same type that holds only the code and message. The three
 * methods share only the view and model fields, so they can be called in any order.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.ConnectRecordDetailsContract;
import com.belvalix.bean.psychology.entity.ConnectRecordDetailsBean;
import com.belvalix.bean.psychology.entity.HeartBeatBean;
import com.belvalix.bean.psychology.model.ConnectRecordDetailsModel;
import com.belvalix.bean.rx.RxSubscriber;

public class ConnectRecordDetailsPresenter implements ConnectRecordDetailsContract.Presenter {
    private ConnectRecordDetailsContract.View view;
    private ConnectRecordDetailsModel model = new ConnectRecordDetailsModel();

    public ConnectRecordDetailsPresenter(ConnectRecordDetailsContract.View view) {
        this.view = view;
    }

    @Override
    public void getConnectRecord(String userId, int pageNum, int pageSize) {
        // pageNum and pageSize are passed to the model unchecked, so zero or negative values are
        // not caught here.
        mRxManager.add(model.getConnectRecord(userId, pageNum, pageSize)
                .subscribe(new RxSubscriber<ConnectRecordDetailsBean>(view.getContext(), new ConnectRecordDetailsBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        ConnectRecordDetailsBean resultBean;
                        // The cast to ConnectRecordDetailsBean relies on the subscriber delivering
                        // that subtype for code 200.
                        if (bean.getCode() == 200) {
                            resultBean = (ConnectRecordDetailsBean) bean;
                            view.returnGetConnectRecord(resultBean);
                        } else {
                            resultBean = new ConnectRecordDetailsBean();
                            resultBean.setCode(bean.getCode());
                            resultBean.setMsg(bean.getMsg());
                            view.returnGetConnectRecord(resultBean);
                        }
                    }
                })
        );
    }

    @Override
    public void sendConnect(String userId, int recordId, int status, String content) {
        // The status and content values are passed through unchanged. The reply carries no
        // payload, so it stays a plain BaseBean.
        mRxManager.add(model.sendConnect(userId, recordId, status, content)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        BaseBean resultBean;
                        if (bean.getCode() == 200) {
                            resultBean = bean;
                            view.returnSendConnect(resultBean);
                        } else {
                            resultBean = new BaseBean();
                            resultBean.setCode(bean.getCode());
                            resultBean.setMsg(bean.getMsg());
                            view.returnSendConnect(resultBean);
                        }
                    }
                })
        );
    }

    @Override
    public void heartBeat(String userId, int recordId, int userType, int duration) {
        // Each heartBeat call starts a separate request and subscription. The presenter keeps no
        // timer, so any repetition is up to the caller.
        mRxManager.add(model.heartBeat(userId, recordId, userType, duration)
                .subscribe(new RxSubscriber<HeartBeatBean>(view.getContext(), new HeartBeatBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        HeartBeatBean resultBean;
                        // On code 200 the reply is cast to HeartBeatBean before it reaches
                        // returnHeartBeat.
                        if (bean.getCode() == 200) {
                            resultBean = (HeartBeatBean) bean;
                            view.returnHeartBeat(resultBean);
                        } else {
                            // On a non-200 reply a new HeartBeatBean carries only the code and
                            // message, so the view has to check the code first.
                            resultBean = new HeartBeatBean();
                            resultBean.setCode(bean.getCode());
                            resultBean.setMsg(bean.getMsg());
                            view.returnHeartBeat(resultBean);
                        }
                    }
                })
        );
    }
}
