/*
 * Sends a connect request from the chatting screen. postSendConnect forwards words, money and sign
 * with token and t to ChattingModel, subscribes through an RxSubscriber typed to BaseBean, and
 * registers the subscription with mRxManager. The result reaches the view through
 * returnSendConnect on both the 200 and the non-200 path.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.ChattingContract;
import com.belvalix.bean.psychology.model.ChattingModel;
import com.belvalix.bean.rx.RxSubscriber;

public class ChattingPresenter implements ChattingContract.Presenter {
    private ChattingContract.View view;
    private ChattingModel model = new ChattingModel();

    public ChattingPresenter(ChattingContract.View view) {
        this.view = view;
    }

    @Override
    public void postSendConnect(String token, int t, String words, String money, String sign) {
        // money is a String here, unlike the double price in BuyConnectPresenter, so no numeric
        // conversion happens in this layer.
        mRxManager.add(model.postSendConnect(token, t, words, money, sign).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean o) {
                if (o.getCode() == 200) {
                    view.returnSendConnect(o);
                } else {
                    BaseBean commonBean = new BaseBean();
                    commonBean.setCode(o.getCode());
                    commonBean.setMsg(o.getMsg());
                    view.returnSendConnect(commonBean);
                }
            }
        }));
    }
}
