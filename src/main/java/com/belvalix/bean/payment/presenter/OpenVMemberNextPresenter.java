/*
 * Sends a payment request and a member-list request for a beanId through OpenVMemberNextModel and
 * returns each result to the view. Both methods follow one pattern. Each subscribes an
 * RxSubscriber built with the view's context and adds the subscription to mRxManager. In _onNext,
 * a bean with code 200 is passed on as is; otherwise its code and message are wrapped in a new
 * bean of the expected type. The two calls share only view and model, so the code imposes no order
 * between them.
 */
package com.belvalix.bean.payment.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.entity.OpeningMemberBean;
import com.belvalix.bean.payment.contract.OpenVMemberNextContract;
import com.belvalix.bean.payment.entity.AliPayBean;
import com.belvalix.bean.payment.model.OpenVMemberNextModel;
import com.belvalix.bean.rx.RxSubscriber;

public class OpenVMemberNextPresenter implements OpenVMemberNextContract.Presenter{

    private OpenVMemberNextContract.View view;
    private OpenVMemberNextModel model = new OpenVMemberNextModel();

    public OpenVMemberNextPresenter(OpenVMemberNextContract.View view){
        this.view = view;
    }

    @Override
    public void postPayVMember(String beanId, int type, int count, String payType) {
        // beanId, type, count and payType pass straight to the model; no check on count or type
        // happens here.
        mRxManager.add(model.postPayVMember(beanId,type,count,payType)
        .subscribe(new RxSubscriber<AliPayBean>(view.getContext(),new AliPayBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode()==200){
                    view.returnPayVMember((AliPayBean)bean);
                }else {
                    AliPayBean payBean = new AliPayBean();
                    payBean.setCode(bean.getCode());
                    payBean.setMsg(bean.getMsg());
                    view.returnPayVMember(payBean);
                }
            }
        }));
    }

    @Override
    public void postMemberList(String beanId) {
        mRxManager.add(model.postMemberList(beanId)
        .subscribe(new RxSubscriber<OpeningMemberBean>(view.getContext(),new OpeningMemberBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                // The list payload is forwarded only on code 200. For example, code 401 gives
                // returnMemberList an OpeningMemberBean holding just 401 and the reply's message.
                if (bean.getCode()==200){
                    view.returnMemberList((OpeningMemberBean)bean);
                }else {
                    OpeningMemberBean memberBean = new OpeningMemberBean();
                    memberBean.setCode(bean.getCode());
                    memberBean.setMsg(bean.getMsg());
                    view.returnMemberList(memberBean);
                }
            }
        }));
    }
}
