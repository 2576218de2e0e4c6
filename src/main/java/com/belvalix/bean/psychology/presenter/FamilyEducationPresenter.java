/*
 * Loads a page of coaches and follows or unfollows a target through FamilyEducationModel, and
 * reports each reply to the FamilyEducationContract.View. Each method subscribes to the model's
 * stream with an RxSubscriber built from the view's context and adds the subscription to
 * mRxManager. Its _onNext calls one view callback per reply. A code-200 reply is forwarded, and
 * any other code is rebuilt as a new bean holding only the code and message. The coach list is
 * expected as a FamilyEducationBean, while the follow replies stay plain BaseBean.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.FamilyEducationContract;
import com.belvalix.bean.psychology.entity.FamilyEducationBean;
import com.belvalix.bean.psychology.model.FamilyEducationModel;
import com.belvalix.bean.rx.RxSubscriber;

public class FamilyEducationPresenter implements FamilyEducationContract.Presenter {
    private FamilyEducationContract.View view;
    private FamilyEducationModel model = new FamilyEducationModel();

    public FamilyEducationPresenter(FamilyEducationContract.View view) {
        this.view = view;
    }

    @Override
    public void coach(String userId, int pageNum, int pageSize) {
        // pageNum and pageSize are passed on unchecked. The presenter keeps no page counter, so
        // the caller tracks which page to ask for next.
        mRxManager.add(model.coach(userId, pageNum, pageSize)
                .subscribe(new RxSubscriber<FamilyEducationBean>(view.getContext(), new FamilyEducationBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        FamilyEducationBean resultBean;
                        // The cast to FamilyEducationBean relies on the subscriber delivering that
                        // subtype for code 200, and otherwise throws ClassCastException.
                        if (bean.getCode() == 200) {
                            resultBean = (FamilyEducationBean) bean;
                            view.returnCoach(resultBean);
                        } else {
                            // On failure returnCoach still receives a FamilyEducationBean, with
                            // only the code and message set from the reply.
                            resultBean = new FamilyEducationBean();
                            resultBean.setCode(bean.getCode());
                            resultBean.setMsg(bean.getMsg());
                            view.returnCoach(resultBean);
                        }
                    }
                })
        );
    }

    @Override
    public void cancelFollow(String userId, int targetId, int type) {
        // No follow state is kept here, so the view has to update its own display from
        // returnCancelFollow.
        mRxManager.add(model.cancelFollow(userId, targetId, type)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        BaseBean resultBean;
                        if (bean.getCode() == 200) {
                            resultBean = bean;
                            view.returnCancelFollow(resultBean);
                        } else {
                            resultBean = new BaseBean();
                            resultBean.setCode(bean.getCode());
                            resultBean.setMsg(bean.getMsg());
                            view.returnCancelFollow(resultBean);
                        }
                    }
                })
        );
    }

    @Override
    public void follow(String userId, int targetId, int type) {
        // Follow takes the same arguments as cancelFollow, and its reply goes to returnFollow.
        mRxManager.add(model.follow(userId, targetId, type)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        BaseBean resultBean;
                        if (bean.getCode() == 200) {
                            resultBean = bean;
                            view.returnFollow(resultBean);
                        } else {
                            // A non-200 follow reply is copied into a new BaseBean holding only
                            // the code and message.
                            resultBean = new BaseBean();
                            resultBean.setCode(bean.getCode());
                            resultBean.setMsg(bean.getMsg());
                            view.returnFollow(resultBean);
                        }
                    }
                })
        );
    }
}
