/*
 * Drives the psychology home screen by forwarding each method's arguments to PsychologyModel. Each
 * request subscribes an RxSubscriber created with the view's context, an empty bean of the
 * expected reply type and true, and adds the subscription to mRxManager. Replies with code 200 go
 * to the view as delivered, and any other code is rewrapped as a new bean of the same type holding
 * only code and msg. The isMind and result-check requests mirror those in the details presenter
 * but run through this model.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.PsychologyContract;
import com.belvalix.bean.entity.FamilyEducationBean;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.model.PsychologyModel;
import com.belvalix.bean.rx.RxSubscriber;

/**
 * 心理首页-Presenter
 */

public class PsychologyPresenter implements PsychologyContract.Presenter {

    /**
     * Created per presenter in the constructor and shared by all five request methods.
     */
    private PsychologyModel model;
    private PsychologyContract.View view;

    public PsychologyPresenter(PsychologyContract.View view) {
        this.model = new PsychologyModel();
        this.view = view;
    }

    /**
     * Lists coaches filtered by city and member type. A failing code still reaches returnCoach as
     * an otherwise empty FamilyEducationBean, so the view must check getCode before reading its
     * other fields.
     */
    @Override
    public void postCoach(String mine, String mCity, int mMemberType) {
        mRxManager.add(model.postCoach(mine, mCity, mMemberType).subscribe(new RxSubscriber<FamilyEducationBean>(view.getContext(), new FamilyEducationBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnCoach((FamilyEducationBean) bean);
                } else {
                    FamilyEducationBean baseBean = new FamilyEducationBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnCoach(baseBean);
                }
            }
        }));
    }

    /**
     * Cancels a follow from uid to targetUid using the given token and reports through
     * returnCancelFollow.
     */
    @Override
    public void postCancelFollow(String token, int uid, int targetUid) {
        mRxManager.add(model.postCancelFollow(token, uid, targetUid).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnCancelFollow(bean);
                } else {
                    BaseBean baseBean = new BaseBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnCancelFollow(baseBean);
                }
            }
        }));
    }

    /**
     * Changes follow status for member, and its result is delivered through returnFollow rather
     * than a counselor-specific callback.
     */
    @Override
    public void postFollowCounselor(String mine, int status, int member) {
        mRxManager.add(model.postFollowCounselor(mine, status, member).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnFollow(bean);
                } else {
                    BaseBean baseBean = new BaseBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnFollow(baseBean);
                }
            }
        }));
    }

    /**
     * Reports through returnIsMind, with 200 as the only success code.
     */
    @Override
    public void postIsMind(String member,int org_user) {
        mRxManager.add(model.postIsMind(member,org_user).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnIsMind(bean);
                } else {
                    BaseBean baseBean = new BaseBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnIsMind(baseBean);
                }
            }
        }));
    }

    /**
     * Each call makes its own subscription, so two quick checks yield two returnResultCheck calls,
     * and this code does not cancel the first.
     */
    @Override
    public void postResultCheck(String member, int friendUserId) {
        mRxManager.add(model.postResultCheck(member, friendUserId).subscribe(new RxSubscriber<IsChattingBean>(view.getContext(), new IsChattingBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnResultCheck((IsChattingBean) bean);
                } else {
                    IsChattingBean isChattingBean = new IsChattingBean();
                    isChattingBean.setCode(bean.getCode());
                    isChattingBean.setMsg(bean.getMsg());
                    view.returnResultCheck(isChattingBean);
                }
            }
        }));
    }
}
