/*
 * Runs an auxiliary sign-in flow. It loads auxiliary login data, switches between an auxiliary id
 * and a user id under a token, and logs in with an account and password. Each method gets its
 * request from AuxiliaryLoginModel, subscribes with an RxSubscriber registered in mRxManager, and
 * reports through one view return method. On code 200 the typed response goes to the view; on any
 * other code a new bean of the same type, with only code and message, goes instead. No results are
 * kept between calls, and postAuxiliarySwitch takes its token as an argument.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.AuxiliaryLoginContract;
import com.belvalix.bean.entity.AuxiliaryLoginBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.model.AuxiliaryLoginModel;
import com.belvalix.bean.rx.RxSubscriber;

public class AuxiliaryLoginPresenter implements AuxiliaryLoginContract.Presenter {
    private AuxiliaryLoginContract.View view;
    private AuxiliaryLoginModel model = new AuxiliaryLoginModel();
    public AuxiliaryLoginPresenter(AuxiliaryLoginContract.View view) {
        this.view = view;
    }

    @Override
    public void postAuxiliaryLogin() {
        // No arguments are sent from here, so this request depends only on what the model builds.
        mRxManager.add(model.postAuxiliaryLogin().subscribe(new RxSubscriber<AuxiliaryLoginBean>(
                view.getContext(), new AuxiliaryLoginBean(), true) {
            @Override
            protected void _onNext(BaseBean baseResponse) {
                if (baseResponse.getCode() == 200){
                    view.returnAuxiliaryLogin((AuxiliaryLoginBean) baseResponse);
                }else {
                    AuxiliaryLoginBean bean = new AuxiliaryLoginBean();
                    bean.setCode(baseResponse.getCode());
                    bean.setMsg(baseResponse.getMsg());
                    view.returnAuxiliaryLogin(bean);
                }
            }
        }));
    }

    @Override
    public void postAuxiliarySwitch(String token, int auxiliaryId, int userId) {
        // token, auxiliaryId and userId are sent in that order. Both ids are int, so swapping them
        // would still compile but would send the wrong values.
        mRxManager.add(model.postAuxiliarySwitch(token,auxiliaryId,userId).subscribe(new RxSubscriber<BaseBean>(
                view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseResponse) {
                if (baseResponse.getCode() == 200){
                    view.returnAuxiliarySwitch((BaseBean) baseResponse);
                }else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseResponse.getCode());
                    bean.setMsg(baseResponse.getMsg());
                    view.returnAuxiliarySwitch(bean);
                }
            }
        }));
    }

    @Override
    public void postLogin(String account, String password) {
        // account and password go to the model exactly as given; this class does not trim them or
        // check them for emptiness.
        mRxManager.add(model.postLogin(account, password).subscribe(new RxSubscriber<LoginBean>(
                view.getContext(), new LoginBean(), true) {
            @Override
            protected void _onNext(BaseBean baseResponse) {
                if (baseResponse.getCode() == 200){
                    view.returnLogin((LoginBean) baseResponse);
                }else {
                    LoginBean bean = new LoginBean();
                    bean.setCode(baseResponse.getCode());
                    bean.setMsg(baseResponse.getMsg());
                    view.returnLogin(bean);
                }
            }
        }));
    }
}
