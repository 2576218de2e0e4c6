/*
 * Drives the buy-connect screen. payConnect sends a payment request with id, sign and price and
 * reports a PayBean, while money fetches a CodeBean for returnMoney. Both subscribe through
 * RxSubscriber with the view's context and register with mRxManager. On a non-200 code, each
 * builds a fresh bean of the expected type carrying only msg and code.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.BuyConnectContract;
import com.belvalix.bean.psychology.entity.CodeBean;
import com.belvalix.bean.psychology.entity.PayBean;
import com.belvalix.bean.psychology.model.BuyConnectModel;
import com.belvalix.bean.rx.RxSubscriber;

public class BuyConnectPresenter implements BuyConnectContract.Presenter {
    private BuyConnectContract.View view;
    private BuyConnectModel model = new BuyConnectModel();

    public BuyConnectPresenter(BuyConnectContract.View view) {
        this.view = view;
    }

    @Override
    public void payConnect(String token, int t, int id, String sign, double price) {
        mRxManager.add(model.payConnect(token, t, id, sign, price).subscribe(new RxSubscriber<PayBean>(view.getContext(), new PayBean(), true) {
            @Override
            protected void _onNext(BaseBean o) {
                if (o.getCode() == 200) {
                    view.returnPayConnect((PayBean) o);
                } else {
                    // The fallback bean lets returnPayConnect always receive a PayBean. Only on
                    // code 200 is the received bean itself passed on, so payment fields come from
                    // the server only in that case.
                    PayBean commonBean = new PayBean();
                    commonBean.setMsg(o.getMsg());
                    commonBean.setCode(o.getCode());
                    view.returnPayConnect(commonBean);
                }
            }
        }));
    }

    @Override
    public void money(String token, int t) {
        mRxManager.add(model.money(token, t).subscribe(new RxSubscriber<CodeBean>(view.getContext(), new CodeBean(), true) {
            @Override
            protected void _onNext(BaseBean o) {
                if (o.getCode() == 200) {
                    view.returnMoney((CodeBean) o);
                } else {
                    // As with payConnect, a failure still reaches returnMoney as a CodeBean, here
                    // holding just the message and code from the response.
                    CodeBean commonBean = new CodeBean();
                    commonBean.setMsg(o.getMsg());
                    commonBean.setCode(o.getCode());
                    view.returnMoney(commonBean);
                }
            }
        }));
    }
}
