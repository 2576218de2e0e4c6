/*
 * Sends one purchase request through PurchaseCertificationModel and hands the view a PayBean. On
 * code 200 it passes the server's bean. Otherwise it builds a new PayBean carrying only the
 * failure message and code. The subscription is added to mRxManager.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.PurchaseCertificationContract;
import com.belvalix.bean.psychology.entity.PayBean;
import com.belvalix.bean.psychology.model.PurchaseCertificationModel;
import com.belvalix.bean.rx.RxSubscriber;

public class PurchaseCertificationPresenter implements PurchaseCertificationContract.Presenter {
    private PurchaseCertificationContract.View view;
    private PurchaseCertificationModel model = new PurchaseCertificationModel();

    public PurchaseCertificationPresenter(PurchaseCertificationContract.View view) {
        this.view = view;
    }

    /**
     * type and money go to the model unchanged, with no rounding or range check; for example, 9.9
     * reaches the model as 9.9. returnBuyAtt always gets a PayBean, so it should check the code
     * before reading payment fields.
     */
    @Override
    public void buyAtt(String sessionId, int code, String type, double money) {
        mRxManager.add(model.buyAtt(sessionId, code, type, money).subscribe(new RxSubscriber<PayBean>
                (view.getContext(), new PayBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnBuyAtt((PayBean) baseBean);
                } else {
                    PayBean payBean = new PayBean();
                    payBean.setMsg(baseBean.getMsg());
                    payBean.setCode(baseBean.getCode());
                    view.returnBuyAtt(payBean);
                }
            }
        }));
    }
}
