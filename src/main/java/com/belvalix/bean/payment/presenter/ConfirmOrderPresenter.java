/*
 * Forwards two order requests from the view to ConfirmOrderModel and hands each reply back to the
 * view. Each method subscribes an RxSubscriber built with the view's context to the model's
 * observable and adds that subscription to mRxManager. On code 200 the received bean is passed on
 * cast to AliPayBean. On any other code a fresh AliPayBean carrying only the code and message is
 * sent instead. Either way, each reply that reaches _onNext produces exactly one view callback.
 */
package com.belvalix.bean.payment.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.payment.contract.ConfirmOrderContract;
import com.belvalix.bean.payment.entity.AliPayBean;
import com.belvalix.bean.payment.model.ConfirmOrderModel;
import com.belvalix.bean.rx.RxSubscriber;

public class ConfirmOrderPresenter implements ConfirmOrderContract.Presenter{

    private ConfirmOrderContract.View view;
    /**
     * Created with the presenter, so each presenter instance owns its own model.
     */
    private ConfirmOrderModel model = new ConfirmOrderModel();

    public ConfirmOrderPresenter(ConfirmOrderContract.View view){
        this.view = view;
    }

    @Override
    public void postMember(String userId, int type, int count, String remark, String payType, String ip) {
        // The six arguments reach the model unchanged and in the same order.
        mRxManager.add(model.postMember(userId,type,count,remark,payType,ip)
        .subscribe(new RxSubscriber<AliPayBean>(view.getContext(),new AliPayBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                // Only code 200 counts as success; for example, a reply with code 500 takes the
                // else branch.
                if (bean.getCode()==200){
                    view.returnMember((AliPayBean)bean);
                }else {
                    // A new bean is built so the view still receives an AliPayBean when the reply
                    // is a failure; only code and message are copied from the reply.
                    AliPayBean aliPayBean = new AliPayBean();
                    aliPayBean.setCode(bean.getCode());
                    aliPayBean.setMsg(bean.getMsg());
                    view.returnMember(aliPayBean);
                }
            }
        }));
    }

    @Override
    public void postTranslateAbVip(String userId, int type, int count, String remark) {
        // Same flow as postMember without payType and ip, reporting to returnTranslateAbVip.
        mRxManager.add(model.postTranslateAbVip(userId,type,count,remark)
        .subscribe(new RxSubscriber<AliPayBean>(view.getContext(),new AliPayBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode()==200){
                    view.returnTranslateAbVip((AliPayBean)bean);
                }else {
                    AliPayBean aliPayBean = new AliPayBean();
                    aliPayBean.setCode(bean.getCode());
                    aliPayBean.setMsg(bean.getMsg());
                    view.returnTranslateAbVip(aliPayBean);
                }
            }
        }));
    }
}
