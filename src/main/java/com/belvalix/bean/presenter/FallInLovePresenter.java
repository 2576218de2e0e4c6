/*
 * Sends five requests through FallInLoveModel: postRandom, postRandoms, postGetIm, postRandomSee
 * and postCall. Each one subscribes to the model's observable, registers the subscription with
 * mRxManager and reports to one matching view callback. On code 200 the parsed bean is cast to
 * that callback's type and passed on. On any other code, a new bean of that type holding only the
 * code and message is passed, so the view gets exactly one callback per response and must check
 * the code before using payload fields.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.FallInLoveContract;
import com.belvalix.bean.entity.ComeAcrossBean;
import com.belvalix.bean.entity.FallInLoveBean;
import com.belvalix.bean.model.FallInLoveModel;
import com.belvalix.bean.rx.RxSubscriber;

public class FallInLovePresenter implements FallInLoveContract.Presenter {
    /**
     * Public and non-final, unlike the model field in the other presenters, so code holding this
     * presenter can read or replace the model.
     */
    public FallInLoveModel model = new FallInLoveModel();
    private FallInLoveContract.View view;

    public FallInLovePresenter(FallInLoveContract.View view) {
        this.view = view;
    }

    @Override
    public void postRandom(String userTokenInfo, int userId) {
        mRxManager.add(model.postRandom(userTokenInfo, userId)
                .subscribe(new RxSubscriber<FallInLoveBean>(view.getContext(), new FallInLoveBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnRandom((FallInLoveBean) bean);
                        } else {
                            FallInLoveBean fallInLoveBean = new FallInLoveBean();
                            fallInLoveBean.setCode(bean.getCode());
                            fallInLoveBean.setMsg(bean.getMsg());
                            view.returnRandom(fallInLoveBean);
                        }
                    }
                })
        );
    }

    @Override
    public void postRandoms(String userTokenInfo, int userId) {
        mRxManager.add(model.postRandoms(userTokenInfo, userId)
                .subscribe(new RxSubscriber<ComeAcrossBean>(view.getContext(), new ComeAcrossBean(), false) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnRandoms((ComeAcrossBean) bean);
                        } else {
                            ComeAcrossBean comeAcrossBean = new ComeAcrossBean();
                            comeAcrossBean.setCode(bean.getCode());
                            comeAcrossBean.setMsg(bean.getMsg());
                            view.returnRandoms(comeAcrossBean);
                        }
                    }
                })
        );
    }

    @Override
    public void postGetIm(String userTokenInfo, int userId) {
        // Reuses FallInLoveBean, the same result type as postRandom, so the two responses are kept
        // apart only by which callback fires.
        mRxManager.add(model.postGetIm(userTokenInfo, userId)
                .subscribe(new RxSubscriber<FallInLoveBean>(view.getContext(), new FallInLoveBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnGetIm((FallInLoveBean) bean);
                        } else {
                            FallInLoveBean fallInLoveBean = new FallInLoveBean();
                            fallInLoveBean.setCode(bean.getCode());
                            fallInLoveBean.setMsg(bean.getMsg());
                            view.returnGetIm(fallInLoveBean);
                        }
                    }
                })
        );
    }

    @Override
    public void postRandomSee(String userTokenInfo, int userId, int targetId, String isIntimate) {
        // isIntimate is forwarded as a String unchanged. The result is a plain BaseBean, so the
        // view learns only the code and message.
        mRxManager.add(model.postRandomSee(userTokenInfo, userId, targetId, isIntimate)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnRandomSee(bean);
                        } else {
                            BaseBean fallInLoveBean = new BaseBean();
                            fallInLoveBean.setCode(bean.getCode());
                            fallInLoveBean.setMsg(bean.getMsg());
                            view.returnRandomSee(fallInLoveBean);
                        }
                    }
                })
        );
    }

    @Override
    public void postCall(String userTokenInfo, int userId, String username, String mobile, String regionCode) {
        // username, mobile and regionCode reach the model as given, with no checks here. A non-200
        // code such as 400 reaches returnCall as a fresh BaseBean with code 400 and the server
        // message.
        mRxManager.add(model.postCall(userTokenInfo, userId, username, mobile, regionCode)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnCall(bean);
                        } else {
                            BaseBean fallInLoveBean = new BaseBean();
                            fallInLoveBean.setCode(bean.getCode());
                            fallInLoveBean.setMsg(bean.getMsg());
                            view.returnCall(fallInLoveBean);
                        }
                    }
                })
        );
    }
}
