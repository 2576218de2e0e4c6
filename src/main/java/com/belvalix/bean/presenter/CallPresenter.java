/*
 * Issues four requests through one CallModel: postCall, postPullBlack, postSendConnect and
 * postGetMoney. Each method subscribes to the model's stream, adds the subscription to mRxManager
 * and reports through its own view callback. The first three use plain BaseBean, so on a 200 code
 * the server's bean is passed straight through. On any other code the view gets a new BaseBean
 * holding just the code and message. postGetMoney follows the same rule with GetMoneyBean.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.CallContract;
import com.belvalix.bean.entity.GetMoneyBean;
import com.belvalix.bean.model.CallModel;
import com.belvalix.bean.rx.RxSubscriber;

public class CallPresenter implements CallContract.Presenter {

    private CallContract.View view;
    private CallModel model = new CallModel();

    public CallPresenter(CallContract.View view) {
        this.view = view;
    }

    @Override
    public void postCall(String accountId, int videoType, String userName, String code, String fromUserName) {
        // All five arguments go to the model as given; nothing is checked here, so empty or null
        // strings are forwarded unchanged.
        mRxManager.add(model.postCall(accountId, videoType, userName, code, fromUserName).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnCall(bean);
                } else {
                    // Only code and message are copied from the server's bean, so on failure, for
                    // example code 403, the view sees that code and its message and nothing else.
                    BaseBean baseBean = new BaseBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnCall(baseBean);
                }
            }
        }));
    }

    @Override
    public void postPullBlack(String accountId, int identity, String userId, String token) {
        // view.getContext() is read at the moment of the call, so the view must be able to supply
        // a context whenever postPullBlack runs.
        mRxManager.add(model.postPullBlack(accountId, identity, userId, token).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnPullBlack(bean);
                } else {
                    BaseBean baseBean = new BaseBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnPullBlack(baseBean);
                }
            }
        }));
    }

    @Override
    public void postSendConnect(String accountId, int identity, String userId, String token, String userName, String code) {
        // A non-200 response still reaches returnSendConnect, so the view must check the code
        // itself to tell success from failure.
        mRxManager.add(model.postSendConnect(accountId, identity, userId, token, userName, code).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnSendConnect(bean);
                } else {
                    BaseBean baseBean = new BaseBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnSendConnect(baseBean);
                }
            }
        }));
    }

    @Override
    public void postGetMoney() {
        mRxManager.add(model.postGetMoney().subscribe(new RxSubscriber<GetMoneyBean>(view.getContext(), new GetMoneyBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    // Takes no arguments; the cast needs the stream to emit a GetMoneyBean on a
                    // 200 code.
                    GetMoneyBean getMoneyBean = (GetMoneyBean) bean;
                    view.returnGetMoney(getMoneyBean);
                } else {
                    // Failure produces a GetMoneyBean rather than a BaseBean, so returnGetMoney
                    // always receives its declared type.
                    GetMoneyBean getMoneyBean = new GetMoneyBean();
                    getMoneyBean.setCode(bean.getCode());
                    getMoneyBean.setMsg(bean.getMsg());
                    view.returnGetMoney(getMoneyBean);
                }
            }
        }));
    }
}
