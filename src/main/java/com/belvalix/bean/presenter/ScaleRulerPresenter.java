/*
 * Posts height and weight values through a ScaleRulerModel and reports the reply to the view via
 * returnHAndW. The request's subscription goes to mRxManager. A non-200 reply is replaced by a new
 * BaseBean carrying just its code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.ScaleRulerContract;
import com.belvalix.bean.model.ScaleRulerModel;
import com.belvalix.bean.rx.RxSubscriber;

public class ScaleRulerPresenter implements ScaleRulerContract.Presenter {

    private ScaleRulerContract.View view;
    private ScaleRulerModel model;

    public ScaleRulerPresenter(ScaleRulerContract.View view) {
        this.model = new ScaleRulerModel();
        this.view = view;
    }

    @Override
    public void postHAndW(String token, int num, String height, String weight) {
        mRxManager.add(model.postHAndW(token, num, height, weight)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnHAndW(bean);
                        } else {
                            BaseBean bea = new BaseBean();
                            bea.setCode(bean.getCode());
                            bea.setMsg(bean.getMsg());
                            view.returnHAndW(bea);
                        }
                    }
                }));
    }
}
