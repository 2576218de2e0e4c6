/*
 * Sends one postChatting request through PurchaseServiceModel and reports the result via
 * returnChatting. The request carries userId, type, remark, the Phone and WeChat values, and
 * payType. The subscription goes to mRxManager. Code 200 passes the reply on cast to AliPayBean;
 * any other code is copied, with its message, into a new AliPayBean.
 */
package com.belvalix.bean.payment.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.payment.contract.PurchaseServiceContact;
import com.belvalix.bean.payment.entity.AliPayBean;
import com.belvalix.bean.payment.model.PurchaseServiceModel;
import com.belvalix.bean.rx.RxSubscriber;

public class PurchaseServicePresenter implements PurchaseServiceContact.Presenter{

    private PurchaseServiceContact.View view;
    private PurchaseServiceModel model = new PurchaseServiceModel();

    public PurchaseServicePresenter(PurchaseServiceContact.View view){
        this.view = view;
    }

    @Override
    public void postChatting(String userId, int type, String remark, String Phone, String WeChat,String payType) {
        // All six arguments, including the capitalized Phone and WeChat parameters, reach the
        // model in the order received.
        mRxManager.add(model.postChatting(userId,type,remark,Phone,WeChat,payType)
        .subscribe(new RxSubscriber<AliPayBean>(view.getContext(),new AliPayBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                // For example, code 200 forwards the server's AliPayBean; code 500 forwards a new
                // AliPayBean with 500 and the reply's message.
                if (bean.getCode()==200){
                    view.returnChatting((AliPayBean)bean);
                }else {
                    AliPayBean aliPayBean = new AliPayBean();
                    aliPayBean.setCode(bean.getCode());
                    aliPayBean.setMsg(bean.getMsg());
                    view.returnChatting(aliPayBean);
                }
            }
        }));
    }
}
