/*
 * Runs the purchase payment screen's requests and reports each one back through the matching view
 * method. The two order calls deliver PayBean results and the two check calls deliver IsMemberBean
 * results. Every call subscribes an RxSubscriber made with the view's Context and an empty bean of
 * the result type and adds the subscription to mRxManager. On code 200 it passes the parsed bean
 * on; otherwise it passes a new bean of the same type with only code and message copied.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.PurchasePaymentContract;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.entity.PayBean;
import com.belvalix.bean.model.PurchasePaymentModel;
import com.belvalix.bean.rx.RxSubscriber;

/**
 * 购买支付页Presenter逻辑层
 */
public class PurchasePaymentPresenter implements PurchasePaymentContract.Presenter{

    /**
     * Held for the presenter's lifetime; its Context is read each time a request starts, so the
     * view must still be usable whenever a post method is called.
     */
    private PurchasePaymentContract.View view;
    private PurchasePaymentModel model;
    /**
     * Each presenter builds its own model; PurchasePaymentModel holds no fields, so nothing is
     * shared through it.
     */
    public PurchasePaymentPresenter(PurchasePaymentContract.View view){
        this.view = view;
        this.model = new PurchasePaymentModel();
    }
    @Override
    public void postNewRanking(String token, int month, String goodId) {
        mRxManager.add(model.postNewRanking(token,month,goodId)
                .subscribe(new RxSubscriber<PayBean>(view.getContext(),new PayBean(),true) {
                    @Override
                    protected void _onNext(BaseBean base) {
                        if(base.getCode()==200){
                            // The cast needs RxSubscriber to deliver a PayBean, matching the bean
                            // passed to its constructor; any other type throws ClassCastException.
                            view.returnNewRanking((PayBean)base);
                        }else {
                            // For code 403 and message m, the view gets a PayBean with code 403
                            // and message m, and other fields keep their defaults.
                            PayBean errorBean = new PayBean();
                            errorBean.setMsg(base.getMsg());
                            errorBean.setCode(base.getCode());
                            view.returnNewRanking(errorBean);
                        }
                    }
                }));
    }

    @Override
    public void postNewMember(String token, int month, String goodId) {
        mRxManager.add(model.postNewMember(token,month,goodId)
                .subscribe(new RxSubscriber<PayBean>(view.getContext(),new PayBean(),true) {
                    @Override
                    protected void _onNext(BaseBean base) {
                        if(base.getCode()==200){
                            view.returnNewMember((PayBean)base);
                        }else {
                            PayBean errorBean = new PayBean();
                            errorBean.setMsg(base.getMsg());
                            errorBean.setCode(base.getCode());
                            view.returnNewMember(errorBean);
                        }
                    }
                }));
    }

    @Override
    public void postIsNewRanking(String token, int type) {
        mRxManager.add(model.postIsNewRanking(token,type)
                .subscribe(new RxSubscriber<IsMemberBean>(view.getContext(),new IsMemberBean(),true) {
                    @Override
                    protected void _onNext(BaseBean base) {
                        if(base.getCode()==200){
                            view.returnIsNewRanking((IsMemberBean)base);
                        }else {
                            // The view is called with an IsMemberBean on both branches, and its
                            // code tells which branch produced it.
                            IsMemberBean memberBean = new IsMemberBean();
                            memberBean.setCode(base.getCode());
                            memberBean.setMsg(base.getMsg());
                            view.returnIsNewRanking(memberBean);
                        }
                    }
                }));
    }

    @Override
    public void postIsNewMember(String token, int type) {
        mRxManager.add(model.postIsNewMember(token,type)
                .subscribe(new RxSubscriber<IsMemberBean>(view.getContext(),new IsMemberBean(),true) {
                    @Override
                    protected void _onNext(BaseBean base) {
                        if(base.getCode()==200){
                            view.returnIsNewMember((IsMemberBean)base);
                        }else {
                            IsMemberBean memberBean = new IsMemberBean();
                            memberBean.setCode(base.getCode());
                            memberBean.setMsg(base.getMsg());
                            view.returnIsNewMember(memberBean);
                        }
                    }
                }));
    }
}
