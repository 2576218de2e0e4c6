/*
 * Sends reset and SMS-code requests through a ResetModel and passes each reply to the view. Both
 * methods subscribe an RxSubscriber to the model's request and register it with mRxManager. On any
 * code other than 200, they hand the view a new BaseBean with only the code and message copied.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.ResetContract;
import com.belvalix.bean.model.ResetModel;
import com.belvalix.bean.rx.RxSubscriber;

public class ResetPresenter implements ResetContract.Presenter {

    private ResetContract.View view;
    private ResetModel model;

    public ResetPresenter(ResetContract.View view) {
        this.model = new ResetModel();
        this.view = view;
    }

    @Override
    public void postReset(String userName, String code, String newPass) {
        mRxManager.add(model.postReset(userName, code, newPass)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnReset(bean);
                        } else {
                            // No cast is needed here, yet the view still receives a fresh BaseBean
                            // rather than the reply, so only code and msg survive. For example, a
                            // reply with code 400 and message m arrives as exactly those two
                            // values.
                            BaseBean bea = new BaseBean();
                            bea.setCode(bean.getCode());
                            bea.setMsg(bean.getMsg());
                            view.returnReset(bea);
                        }
                    }
                }));
    }

    @Override
    public void postSms(String phone) {
        mRxManager.add(model.postSms(phone)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnSms(bean);
                        } else {
                            BaseBean bea = new BaseBean();
                            bea.setCode(bean.getCode());
                            bea.setMsg(bean.getMsg());
                            view.returnSms(bea);
                        }
                    }
                }));
    }
}
