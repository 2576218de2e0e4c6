/*
 * Sends the member and translate VIP orders and reports each to the view as an AliPayBean. Each
 * method subscribes an RxSubscriber, built with the view's Context and an empty AliPayBean, to the
 * model's Observable and adds it to mRxManager. A code of 200 passes the parsed bean to the view;
 * any other code passes a new AliPayBean holding only that code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.ConfirmOrderContract;
import com.belvalix.bean.entity.AliPayBean;
import com.belvalix.bean.model.ConfirmOrderModel;
import com.belvalix.bean.rx.RxSubscriber;

/**
 * 订单确认页Presenter逻辑层
 */
public class ConfirmOrderPresenter implements ConfirmOrderContract.Presenter {

    private ConfirmOrderContract.View view;

    private ConfirmOrderModel model;

    public ConfirmOrderPresenter(ConfirmOrderContract.View view) {
        this.view = view;
        this.model = new ConfirmOrderModel();
    }

    @Override
    public void postMember(String token, int month, int price, String goodId) {
        mRxManager.add(model.postMember(token, month, price, goodId)
                .subscribe(new RxSubscriber<AliPayBean>(view.getContext(), new AliPayBean(), true) {
                    @Override
                    protected void _onNext(BaseBean base) {
                        if (base.getCode() == 200) {
                            // The cast relies on RxSubscriber delivering an AliPayBean, matching
                            // the bean passed to its constructor.
                            view.returnMember((AliPayBean) base);
                        } else {
                            // A new bean is built rather than casting, so the view always gets an
                            // AliPayBean, with every field other than code and message left at its
                            // default.
                            AliPayBean errorBean = new AliPayBean();
                            errorBean.setCode(base.getCode());
                            errorBean.setMsg(base.getMsg());
                            view.returnMember(errorBean);
                        }
                    }
                }));
    }

    @Override
    public void postTranslateAbVip(String token, int month, int price, String goodId) {
        mRxManager.add(model.postTranslateAbVip(token, month, price, goodId)
                .subscribe(new RxSubscriber<AliPayBean>(view.getContext(), new AliPayBean(), true) {
                    @Override
                    protected void _onNext(BaseBean base) {
                        if (base.getCode() == 200) {
                            view.returnTranslateAbVip((AliPayBean) base);
                        } else {
                            AliPayBean errorBean = new AliPayBean();
                            errorBean.setCode(base.getCode());
                            errorBean.setMsg(base.getMsg());
                            view.returnTranslateAbVip(errorBean);
                        }
                    }
                }));
    }
}
