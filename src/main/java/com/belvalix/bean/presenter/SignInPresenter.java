/*
 * Sends sign-in, sign-in-days, sign-reward and notice requests through a SignInModel. Each method
 * subscribes an RxSubscriber to the model's request and registers it with mRxManager. In _onNext
 * it sends a 200 reply cast to the expected type, or else a new bean of that type holding only the
 * code and message. The first three methods pass false as the subscriber's third argument, while
 * postNotice passes true.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.SignInContract;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.entity.SignInDaysBean;
import com.belvalix.bean.model.SignInModel;
import com.belvalix.bean.rx.RxSubscriber;

public class SignInPresenter implements SignInContract.Presenter {

    private SignInContract.View view;
    private SignInModel model;

    public SignInPresenter(SignInContract.View view) {
        this.model = new SignInModel();
        this.view = view;
    }

    @Override
    public void postSignIn(String token, int number) {
        mRxManager.add(model.postSignIn(token, number)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), false) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnSignIn(bean);
                        } else {
                            BaseBean bea = new BaseBean();
                            bea.setCode(bean.getCode());
                            bea.setMsg(bean.getMsg());
                            view.returnSignIn(bea);
                        }
                    }
                }));
    }

    @Override
    public void postSignInDays(String token, int number) {
        mRxManager.add(model.postSignInDays(token, number)
                .subscribe(new RxSubscriber<SignInDaysBean>(view.getContext(), new SignInDaysBean(), false) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnSignInDays((SignInDaysBean) bean);
                        } else {
                            SignInDaysBean bea = new SignInDaysBean();
                            bea.setCode(bean.getCode());
                            bea.setMsg(bean.getMsg());
                            view.returnSignInDays(bea);
                        }
                    }
                }));
    }

    @Override
    public void postSignReward(String token, int start) {
        mRxManager.add(model.postSignReward(token, start)
                .subscribe(new RxSubscriber<SignInDaysBean>(view.getContext(), new SignInDaysBean(), false) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnSignReward((SignInDaysBean) bean);
                        } else {
                            // On failure a new SignInDaysBean holds only code and msg. For
                            // example, a reply with code 403 and message m reaches
                            // returnSignReward as those two values, with other fields at defaults.
                            SignInDaysBean bea = new SignInDaysBean();
                            bea.setCode(bean.getCode());
                            bea.setMsg(bean.getMsg());
                            view.returnSignReward(bea);
                        }
                    }
                }));
    }

    @Override
    public void postNotice(String token) {
        mRxManager.add(model.postNotice(token)
                .subscribe(new RxSubscriber<NoFunctionBean>(view.getContext(), new NoFunctionBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnNotice((NoFunctionBean) bean);
                        } else {
                            NoFunctionBean bea = new NoFunctionBean();
                            bea.setCode(bean.getCode());
                            bea.setMsg(bean.getMsg());
                            view.returnNotice(bea);
                        }
                    }
                }));
    }
}
