/*
 * Runs a one-click login and a step query through OneClickLoginModel. postOneClickLogin forwards
 * token, phone, source, attaid and ext unchanged and answers with a LoginBean through
 * returnOneClickLogin. postImperfect sends token and step and answers with an ImperfectBean
 * through returnImperfect. Both register their subscription with mRxManager, and on a code other
 * than 200 the view receives a new bean with only code and message copied.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.OneClickLoginContract;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.model.OneClickLoginModel;
import com.belvalix.bean.rx.RxSubscriber;

public class OneClickLoginPresenter implements OneClickLoginContract.Presenter {

    private OneClickLoginContract.View view;
    private OneClickLoginModel model = new OneClickLoginModel();

    public OneClickLoginPresenter(OneClickLoginContract.View view) {
        this.view = view;
    }

    @Override
    public void postOneClickLogin(String token, String phone, String source, String attaid, String ext) {
        mRxManager.add(model.postOneClickLogin(token, phone,source,attaid,ext).subscribe(new RxSubscriber<LoginBean>(view.getContext(), new LoginBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                // Any non-200 reply, for example code 401, yields a LoginBean whose other fields
                // stay at their defaults, so the view must check the code before using login data.
                if (baseBean.getCode() == 200) {
                    view.returnOneClickLogin((LoginBean) baseBean);
                } else {
                    LoginBean menuBean = new LoginBean();
                    menuBean.setCode(baseBean.getCode());
                    menuBean.setMsg(baseBean.getMsg());
                    view.returnOneClickLogin(menuBean);
                }
            }
        }));
    }

    @Override
    public void postImperfect(String token, int step) {
        mRxManager.add(model.postImperfect(token, step).subscribe(new RxSubscriber<ImperfectBean>(view.getContext(), new ImperfectBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnImperfect((ImperfectBean) baseBean);
                } else {
                    ImperfectBean menuBean = new ImperfectBean();
                    menuBean.setCode(baseBean.getCode());
                    menuBean.setMsg(baseBean.getMsg());
                    view.returnImperfect(menuBean);
                }
            }
        }));
    }
}
