/*
 * Backs a detail screen: it loads details for an item, follows and unfollows a target, manages
 * blacklist entries, and loads and submits complaints, all through FamilyEducationDetailsModel.
 * Each public method builds one request stream from the model and subscribes an RxSubscriber made
 * with the view's context. It adds that subscription to mRxManager and, in _onNext, calls exactly
 * one matching FamilyEducationDetailsContract.View callback. Code 200 forwards the reply, cast
 * where a subtype is expected. Any other code is rebuilt as a new bean of the expected type that
 * holds only the code and message. The methods share no state besides the view and model, so each
 * can be called independently and in any order.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.FamilyEducationDetailsContract;
import com.belvalix.bean.psychology.entity.AuthenticationBean;
import com.belvalix.bean.psychology.entity.ComplaintBean;
import com.belvalix.bean.psychology.entity.FamilyEducationDetailsBean;
import com.belvalix.bean.psychology.model.FamilyEducationDetailsModel;
import com.belvalix.bean.rx.RxSubscriber;

public class FamilyEducationDetailsPresenter implements FamilyEducationDetailsContract.Presenter {
    private FamilyEducationDetailsContract.View view;
    private FamilyEducationDetailsModel model = new FamilyEducationDetailsModel();

    public FamilyEducationDetailsPresenter(FamilyEducationDetailsContract.View view) {
        this.view = view;
    }

    @Override
    public void details(String userId, int id, int type) {
        // The id and type values go to the model unchanged. The result is expected as a
        // FamilyEducationDetailsBean.
        mRxManager.add(model.details(userId, id, type)
                .subscribe(new RxSubscriber<FamilyEducationDetailsBean>(view.getContext(), new FamilyEducationDetailsBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        FamilyEducationDetailsBean resultBean;
                        // The cast relies on the subscriber delivering a
                        // FamilyEducationDetailsBean for code 200, and otherwise throws
                        // ClassCastException.
                        if (bean.getCode() == 200) {
                            resultBean = (FamilyEducationDetailsBean) bean;
                            view.returnDetails(resultBean);
                        } else {
                            // On failure a new FamilyEducationDetailsBean carries only the code
                            // and message, so returnDetails must check the code before it reads
                            // any detail fields.
                            resultBean = new FamilyEducationDetailsBean();
                            resultBean.setCode(bean.getCode());
                            resultBean.setMsg(bean.getMsg());
                            view.returnDetails(resultBean);
                        }
                    }
                })
        );
    }

    @Override
    public void follow(String userId, int targetId, int type) {
        // follow and cancelFollow take the same arguments and differ only in the model call and
        // the view callback. Neither reply carries a payload.
        mRxManager.add(model.follow(userId, targetId, type)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        BaseBean resultBean;
                        if (bean.getCode() == 200) {
                            resultBean = bean;
                            view.returnFollow(resultBean);
                        } else {
                            resultBean = new BaseBean();
                            resultBean.setCode(bean.getCode());
                            resultBean.setMsg(bean.getMsg());
                            view.returnFollow(resultBean);
                        }
                    }
                })
        );
    }

    @Override
    public void cancelFollow(String userId, int targetId, int type) {
        // Unfollowing is a separate request. The presenter keeps no follow state, so calling
        // follow and cancelFollow in quick succession sends two independent requests.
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
    public void black(String userId, int targetId, String name, String remark) {
        // black, postDelBlacklist and postInBlacklist all pass targetId, name and remark on to the
        // model. Only postInBlacklist expects a typed reply.
        mRxManager.add(model.black(userId, targetId, name, remark)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        BaseBean resultBean;
                        if (bean.getCode() == 200) {
                            resultBean = bean;
                            view.returnBlack(resultBean);
                        } else {
                            resultBean = new BaseBean();
                            resultBean.setCode(bean.getCode());
                            resultBean.setMsg(bean.getMsg());
                            view.returnBlack(resultBean);
                        }
                    }
                })
        );
    }

    @Override
    public void postDelBlacklist(String userId, int targetId, String name, String remark) {
        // The reply from removing a blacklist entry is forwarded as a plain BaseBean, and
        // returnDelBlacklist receives it.
        mRxManager.add(model.postDelBlacklist(userId, targetId, name, remark)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        BaseBean resultBean;
                        if (bean.getCode() == 200) {
                            resultBean = bean;
                            view.returnDelBlacklist(resultBean);
                        } else {
                            resultBean = new BaseBean();
                            resultBean.setCode(bean.getCode());
                            resultBean.setMsg(bean.getMsg());
                            view.returnDelBlacklist(resultBean);
                        }
                    }
                })
        );
    }

    @Override
    public void postInBlacklist(String userId, int targetId, String name, String remark) {
        // Unlike the other blacklist calls, this one expects an AuthenticationBean reply and casts
        // to it on code 200.
        mRxManager.add(model.postInBlacklist(userId, targetId, name, remark)
                .subscribe(new RxSubscriber<AuthenticationBean>(view.getContext(), new AuthenticationBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        AuthenticationBean resultBean;
                        if (bean.getCode() == 200) {
                            resultBean = (AuthenticationBean) bean;
                            view.returnInBlacklist(resultBean);
                        } else {
                            // On failure returnInBlacklist still receives an AuthenticationBean,
                            // holding only the code and message.
                            resultBean = new AuthenticationBean();
                            resultBean.setCode(bean.getCode());
                            resultBean.setMsg(bean.getMsg());
                            view.returnInBlacklist(resultBean);
                        }
                    }
                })
        );
    }

    @Override
    public void getComplaint(String userId, int id) {
        // Loading a complaint by id yields a ComplaintBean, which is cast on code 200.
        mRxManager.add(model.getComplaint(userId, id)
                .subscribe(new RxSubscriber<ComplaintBean>(view.getContext(), new ComplaintBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        ComplaintBean resultBean;
                        if (bean.getCode() == 200) {
                            resultBean = (ComplaintBean) bean;
                            view.returnGetComplaint(resultBean);
                        } else {
                            resultBean = new ComplaintBean();
                            resultBean.setCode(bean.getCode());
                            resultBean.setMsg(bean.getMsg());
                            view.returnGetComplaint(resultBean);
                        }
                    }
                })
        );
    }

    @Override
    public void complaint(String userId, int targetId, String type, String content, String images) {
        // type and images are Strings here, passed to the model as they are. Any encoding of
        // several images into one string is left to the caller.
        mRxManager.add(model.complaint(userId, targetId, type, content, images)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        BaseBean resultBean;
                        if (bean.getCode() == 200) {
                            resultBean = bean;
                            view.returnComplaint(resultBean);
                        } else {
                            // A failed complaint submission reaches returnComplaint as a new
                            // BaseBean with only the code and message.
                            resultBean = new BaseBean();
                            resultBean.setCode(bean.getCode());
                            resultBean.setMsg(bean.getMsg());
                            view.returnComplaint(resultBean);
                        }
                    }
                })
        );
    }
}
