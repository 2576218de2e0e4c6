/*
 * Sends a withdrawal request with payee name, account and amount to WithdrawModel and returns the
 * server's result to the view through returnWithdraw.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.WithdrawContract;
import com.belvalix.bean.model.WithdrawModel;
import com.belvalix.bean.rx.RxSubscriber;

public class WithdrawPresenter implements WithdrawContract.Presenter {

    private WithdrawModel model = new WithdrawModel();
    private WithdrawContract.View view;

    public WithdrawPresenter(WithdrawContract.View view) {
        this.view = view;
    }

    @Override
    public void postWithdraw(String token, int uid, String name, String account,String amount) {
        // The amount travels as a String and is passed to the model unchanged, with no parsing or
        // range check in this class.
        mRxManager.add(model.postWithdraw(token,uid,name,account,amount).subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if(bean.getCode()==200){
                    view.returnWithdraw(bean);
                }else{
                    // A non-200 reply is copied into a new BaseBean that holds only code and
                    // message.
                    BaseBean baseBean=new BaseBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnWithdraw(baseBean);
                }
            }
        }));
    }
}
