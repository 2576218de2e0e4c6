/*
 * Runs three requests for an id and show value through LuckDrawModel, postGetActivity,
 * postInActivities and postAsOnOff, each reporting to its own view callback. Each builds an
 * RxSubscriber with the view's context, a blank bean of the callback's type and true, and adds the
 * subscription to mRxManager. A code of 200 forwards the response cast to that type; any other
 * code produces a new instance holding only code and msg.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.LuckDrawContract;
import com.belvalix.bean.entity.LuckDrawBean;
import com.belvalix.bean.entity.StatusBean;
import com.belvalix.bean.model.LuckDrawModel;
import com.belvalix.bean.rx.RxSubscriber;

public class LuckDrawPresenter implements LuckDrawContract.Presenter {
    private LuckDrawContract.View view;
    private LuckDrawModel model = new LuckDrawModel();

    public LuckDrawPresenter(LuckDrawContract.View view) {
        this.view = view;
    }

    @Override
    public void postGetActivity(String id, int show) {
        mRxManager.add(model.postGetActivity(id,show).subscribe(new RxSubscriber<LuckDrawBean>
                (view.getContext(),new LuckDrawBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                // The cast to LuckDrawBean relies on the model's observable emitting that subtype
                // whenever the code is 200.
                if (bean.getCode() == 200) {
                    view.returnGetActivity((LuckDrawBean) bean);
                } else {
                    LuckDrawBean luckDrawBean = new LuckDrawBean();
                    luckDrawBean.setCode(bean.getCode());
                    luckDrawBean.setMsg(bean.getMsg());
                    view.returnGetActivity(luckDrawBean);
                }
            }
        }));
    }

    @Override
    public void postInActivities(String id, int show) {
        // postInActivities and postAsOnOff both expect StatusBean, so their two view callbacks
        // receive the same response shape and differ only in which request produced it.
        mRxManager.add(model.postInActivities(id,show).subscribe(new RxSubscriber<StatusBean>
                (view.getContext(),new StatusBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnInActivities((StatusBean) bean);
                } else {
                    StatusBean statusBean = new StatusBean();
                    statusBean.setCode(bean.getCode());
                    statusBean.setMsg(bean.getMsg());
                    view.returnInActivities(statusBean);
                }
            }
        }));
    }

    @Override
    public void postAsOnOff(String id, int show) {
        mRxManager.add(model.postAsOnOff(id,show).subscribe(new RxSubscriber<StatusBean>
                (view.getContext(),new StatusBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnAsOnOff((StatusBean) bean);
                } else {
                    StatusBean statusBean = new StatusBean();
                    statusBean.setCode(bean.getCode());
                    statusBean.setMsg(bean.getMsg());
                    view.returnAsOnOff(statusBean);
                }
            }
        }));
    }
}
