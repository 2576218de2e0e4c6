/*
 * Sends the member payment and member list requests and passes the results to the view. Each
 * subscription uses the view's Context and an empty bean of the result type, AliPayBean for
 * payment and OpeningMemberBean for the list, and is added to mRxManager. Code 200 hands the
 * parsed bean to the view; any other code hands over a new bean of the same type carrying just the
 * code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.OpenVMemberNextContract;
import com.belvalix.bean.entity.AliPayBean;
import com.belvalix.bean.entity.OpeningMemberBean;
import com.belvalix.bean.model.OpenVMemberNextModel;
import com.belvalix.bean.rx.RxSubscriber;

public class OpenVMemberNextPresenter implements OpenVMemberNextContract.Presenter{

    private OpenVMemberNextContract.View view;
    private OpenVMemberNextModel model;
    public OpenVMemberNextPresenter(OpenVMemberNextContract.View view){
        this.view = view;
        this.model = new OpenVMemberNextModel();
    }
    @Override
    public void postPayVMember(String token, int price, int month, String goodId) {
        // Arguments stay in price, month order when passed to the model.
        mRxManager.add(model.postPayVMember(token,price,month,goodId)
                .subscribe(new RxSubscriber<AliPayBean>(view.getContext(),new AliPayBean(),true) {
                    @Override
                    protected void _onNext(BaseBean base) {
                        if(base.getCode()==200){
                            view.returnPayVMember((AliPayBean)base);
                        }else {
                            AliPayBean errorBean = new AliPayBean();
                            errorBean.setCode(base.getCode());
                            errorBean.setMsg(base.getMsg());
                            view.returnPayVMember(errorBean);
                        }
                    }
                }));
    }

    @Override
    public void postMemberList(String userId) {
        mRxManager.add(model.postMemberList(userId)
                .subscribe(new RxSubscriber<OpeningMemberBean>(view.getContext(),new OpeningMemberBean(),true) {
                    @Override
                    protected void _onNext(BaseBean base) {
                        if(base.getCode()==200){
                            // The cast depends on RxSubscriber delivering an OpeningMemberBean,
                            // the type of the bean passed to its constructor.
                            view.returnMemberList((OpeningMemberBean)base);
                        }else {
                            // With code 500 and message m, the view gets an OpeningMemberBean with
                            // code 500 and message m, and all other fields at their defaults.
                            OpeningMemberBean errorBean = new OpeningMemberBean();
                            errorBean.setCode(base.getCode());
                            errorBean.setMsg(base.getMsg());
                            view.returnMemberList(errorBean);
                        }
                    }
                }));
    }
}
