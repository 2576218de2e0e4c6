/*
 * Sends the one-click login and imperfect requests through SimplifyLoginModel and reports each
 * reply to SimplifyLoginContract.View. Each method subscribes an RxSubscriber, built with the
 * view's context and a fresh bean of the reply type, to the model's stream. It then registers that
 * subscription with mRxManager, and its _onNext passes the reply to one view callback.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.SimplifyLoginContract;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.model.SimplifyLoginModel;
import com.belvalix.bean.rx.RxSubscriber;

public class SimplifyLoginPresenter implements SimplifyLoginContract.Presenter {
    /**
     * Created with the presenter and shared by both requests; never replaced.
     */
    private SimplifyLoginModel model = new SimplifyLoginModel();
    private SimplifyLoginContract.View view;

    public SimplifyLoginPresenter(SimplifyLoginContract.View view) {
        this.view = view;
    }

    @Override
    public void postOneClickLogin(String phone, String data, String from, String ver, String time) {
        mRxManager.add(model.postOneClickLogin(phone, data, from, ver, time)
                .subscribe(new RxSubscriber<LoginBean>(view.getContext(), new LoginBean(), true) {
            @Override
            protected void _onNext(BaseBean data) {
                // Only code 200 counts as success. The cast to LoginBean holds only if the
                // subscriber yields that type; any other reply class throws ClassCastException
                // here.
                if (data.getCode() == 200) {
                    view.returnOneClickLogin((LoginBean) data);
                } else {
                    // For any other code, e.g. 401 with a message, the view gets a fresh LoginBean
                    // carrying only code 401 and that message. The view therefore always receives
                    // a LoginBean and must check getCode itself.
                    LoginBean loginBean = new LoginBean();
                    loginBean.setCode(data.getCode());
                    loginBean.setMsg(data.getMsg());
                    view.returnOneClickLogin(loginBean);
                }
            }
        }));
    }

    @Override
    public void postImperfect(String appId, int isFollow) {
        mRxManager.add(model.postImperfect(appId, isFollow)
                .subscribe(new RxSubscriber<ImperfectBean>(view.getContext(), new ImperfectBean(), true) {
            @Override
            protected void _onNext(BaseBean data) {
                if (data.getCode() == 200) {
                    view.returnImperfect((ImperfectBean) data);
                } else {
                    ImperfectBean imperfectBean = new ImperfectBean();
                    imperfectBean.setCode(data.getCode());
                    imperfectBean.setMsg(data.getMsg());
                    view.returnImperfect(imperfectBean);
                }
            }
        }));
    }
}
