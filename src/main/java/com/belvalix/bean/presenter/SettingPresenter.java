/*
 * Sends a close request and an is-close query through a SettingModel and reports both replies to
 * the view. Each method subscribes an RxSubscriber to the model's request and registers it with
 * mRxManager. A 200 reply is passed on, cast to IsCloseBean for the query. Any other code is
 * replaced by a new bean carrying only code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.SettingContract;
import com.belvalix.bean.entity.IsCloseBean;
import com.belvalix.bean.model.SettingModel;
import com.belvalix.bean.rx.RxSubscriber;

public class SettingPresenter implements SettingContract.Presenter {

    private SettingContract.View view;
    private SettingModel model;

    public SettingPresenter(SettingContract.View view) {
        this.model = new SettingModel();
        this.view = view;
    }

    @Override
    public void postClose(String token, int status) {
        mRxManager.add(model.postClose(token, status)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), false) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnClose(bean);
                        } else {
                            BaseBean bea = new BaseBean();
                            bea.setCode(bean.getCode());
                            bea.setMsg(bean.getMsg());
                            view.returnClose(bea);
                        }
                    }
                }));
    }

    @Override
    public void postIsClose(String token, int type) {
        mRxManager.add(model.postIsClose(token, type)
                .subscribe(new RxSubscriber<IsCloseBean>(view.getContext(), new IsCloseBean(), false) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnIsClose((IsCloseBean) bean);
                        } else {
                            // The failure path never casts, so returnIsClose receives an
                            // IsCloseBean even when the reply is a plain BaseBean.
                            IsCloseBean bea = new IsCloseBean();
                            bea.setCode(bean.getCode());
                            bea.setMsg(bean.getMsg());
                            view.returnIsClose(bea);
                        }
                    }
                }));
    }
}
