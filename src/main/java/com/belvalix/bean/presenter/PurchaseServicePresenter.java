/*
 * Sends the purchase service order and reports it to the view as an AliPayBean. The subscription
 * is built with the view's Context and an empty AliPayBean and added to mRxManager. Code 200
 * passes the parsed bean through, while any other code passes a new AliPayBean with just the code
 * and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.PurchaseServiceContact;
import com.belvalix.bean.entity.AliPayBean;
import com.belvalix.bean.model.PurchaseServiceModel;
import com.belvalix.bean.rx.RxSubscriber;

/**
 * 购买服务页面Presenter逻辑层
 */
public class PurchaseServicePresenter implements PurchaseServiceContact.Presenter {

    private PurchaseServiceModel model;

    private PurchaseServiceContact.View view;

    public PurchaseServicePresenter(PurchaseServiceContact.View view) {
        this.view = view;
        this.model = new PurchaseServiceModel();
    }

    @Override
    public void postChatting(String token, int goodId, String username, String phone, String eborder, String remark) {
        // All six arguments reach the model unchanged and in the same order.
        mRxManager.add(model.postChatting(token, goodId, username, phone, eborder, remark)
                .subscribe(new RxSubscriber<AliPayBean>(view.getContext(), new AliPayBean(), true) {
                    @Override
                    protected void _onNext(BaseBean base) {
                        if (base.getCode() == 200) {
                            // The cast assumes RxSubscriber delivers the AliPayBean type given to
                            // its constructor.
                            view.returnChatting((AliPayBean) base);
                        } else {
                            AliPayBean errorBean = new AliPayBean();
                            errorBean.setCode(base.getCode());
                            errorBean.setMsg(base.getMsg());
                            view.returnChatting(errorBean);
                        }
                    }
                }));
    }
}
