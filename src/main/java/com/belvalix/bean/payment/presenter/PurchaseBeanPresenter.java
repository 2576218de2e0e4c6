/*
 * Submits one purchase request through PurchaseBeanModel and reports the result to the view via
 * returnPurchaseBean. The subscription is added to mRxManager. A reply with code 200 is passed on
 * cast to AliPayBean; any other code is copied, with its message, into a new AliPayBean.
 */
package com.belvalix.bean.payment.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.payment.contract.PurchaseBeanContract;
import com.belvalix.bean.payment.entity.AliPayBean;
import com.belvalix.bean.payment.model.PurchaseBeanModel;
import com.belvalix.bean.rx.RxSubscriber;

public class PurchaseBeanPresenter implements PurchaseBeanContract.Presenter{

    private PurchaseBeanContract.View view;
    private PurchaseBeanModel model = new PurchaseBeanModel();

    public PurchaseBeanPresenter(PurchaseBeanContract.View view){
        this.view = view;
    }

    @Override
    public void postPurchaseBean(String userId, int type, String remark, int beanCount, String payType) {
        // Here remark comes before beanCount, and the model receives the five arguments in exactly
        // this order.
        mRxManager.add(model.postPurchaseBean(userId,type,remark,beanCount,payType)
        .subscribe(new RxSubscriber<AliPayBean>(view.getContext(),new AliPayBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                // For example, code 200 forwards the server's AliPayBean; code 403 forwards a new
                // AliPayBean with 403 and the message.
                if (bean.getCode()==200){
                    view.returnPurchaseBean((AliPayBean)bean);
                }else {
                    AliPayBean aliPayBean = new AliPayBean();
                    aliPayBean.setMsg(bean.getMsg());
                    aliPayBean.setCode(bean.getCode());
                    view.returnPurchaseBean(aliPayBean);
                }
            }
        }));
    }
}
