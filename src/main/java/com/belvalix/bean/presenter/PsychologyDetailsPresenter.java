/*
 * Sends the requests behind a psychology details screen through PsychologyDetailsModel and hands
 * each reply to the matching return method of PsychologyDetailsContract.View. Every method follows
 * one path: ask the model for an observable, subscribe an RxSubscriber built with the view's
 * context, an empty bean of the reply type and true, and register that subscription with
 * mRxManager. In _onNext a reply with code 200 is passed on as delivered, and any other reply is
 * replaced by a fresh bean carrying only the code and message. The model and view are set once in
 * the constructor, and nothing in this class requires the methods to be called in a particular
 * order.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.PsychologyDetailsContract;
import com.belvalix.bean.entity.AuthenticationBean;
import com.belvalix.bean.entity.ComplaintBean;
import com.belvalix.bean.entity.FamilyEducationDetailsBean;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.im.bean.IMBlackBean;
import com.belvalix.bean.model.PsychologyDetailsModel;
import com.belvalix.bean.rx.RxSubscriber;

import okhttp3.RequestBody;

/**
 * 心理详情-Presenter
 */

public class PsychologyDetailsPresenter implements PsychologyDetailsContract.Presenter {

    /**
     * Built once in the constructor, and every request method goes through this same instance.
     */
    private PsychologyDetailsModel model;
    /**
     * Receives each result and supplies the context for every subscriber; it is read at the moment
     * a request starts, so it must be able to give a context then.
     */
    private PsychologyDetailsContract.View view;

    public PsychologyDetailsPresenter(PsychologyDetailsContract.View view) {
        this.model = new PsychologyDetailsModel();
        this.view = view;
    }

    /**
     * Loads details for one entry by id and tab, and the success-path cast assumes the delivered
     * bean is a FamilyEducationDetailsBean. On a failing code, say 500 with message m, the view
     * instead gets a new FamilyEducationDetailsBean whose code is 500 and msg is m, with its other
     * fields at their defaults.
     */
    @Override
    public void postDetails(String mine, int id, int mTab) {
        mRxManager.add(model.postDetails(mine, id, mTab).subscribe(new RxSubscriber<FamilyEducationDetailsBean>(view.getContext(), new FamilyEducationDetailsBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                // Only 200 counts as success, so any other code, including another 2xx value such
                // as 201, takes the else branch.
                if (bean.getCode() == 200) {
                    view.returnDetails((FamilyEducationDetailsBean) bean);
                } else {
                    FamilyEducationDetailsBean baseBean = new FamilyEducationDetailsBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnDetails(baseBean);
                }
            }
        }));
    }

    /**
     * Same flow as the tab overload, but the model receives the onlyPrivateChat string instead.
     * Both overloads report through returnDetails, so the view cannot tell from the callback which
     * one produced a result.
     */
    @Override
    public void postDetails(String mine, int id, String onlyPrivateChat) {
        mRxManager.add(model.postDetails(mine, id, onlyPrivateChat).subscribe(new RxSubscriber<FamilyEducationDetailsBean>(view.getContext(), new FamilyEducationDetailsBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnDetails((FamilyEducationDetailsBean) bean);
                } else {
                    // A new bean is built instead of casting, so the view always receives the
                    // declared type even though the reply's payload is not used.
                    FamilyEducationDetailsBean baseBean = new FamilyEducationDetailsBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnDetails(baseBean);
                }
            }
        }));
    }

    /**
     * Sends a follow change for target with the doFollow value as given. The plain BaseBean reply
     * goes to returnFollow, and on failure a copy holding just code and msg replaces it.
     */
    @Override
    public void postFollow(String mine, int doFollow, int target) {
        mRxManager.add(model.postFollow(mine, doFollow, target).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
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
     * Asks the model to blacklist blackUserId, passing clearLeaveMsg and the token straight
     * through; the result arrives at returnBlack.
     */
    @Override
    public void postBlack(String mine, int blackUserId, String clearLeaveMsg, String mToken) {
        mRxManager.add(model.postBlack(mine, blackUserId, clearLeaveMsg, mToken).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnBlack(bean);
                } else {
                    BaseBean baseBean = new BaseBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnBlack(baseBean);
                }
            }
        }));
    }

    /**
     * Removes followedId from the blacklist, with friend and the token forwarded unchanged.
     * Results go to returnDelBlacklist, which is a separate callback from returnInBlacklist below.
     */
    @Override
    public void postDelBlacklist(String mine, int followedId, String friend, String mToken) {
        mRxManager.add(model.postDelBlacklist(mine, followedId, friend, mToken).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnDelBlacklist(bean);
                } else {
                    BaseBean baseBean = new BaseBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnDelBlacklist(baseBean);
                }
            }
        }));
    }

    /**
     * Checks blacklist membership for followedId. Unlike the add and remove calls, the reply is
     * typed as AuthenticationBean, so a failure is reported as an empty AuthenticationBean with
     * the server code and msg.
     */
    @Override
    public void postInBlacklist(String mine, int followedId, String friend, String mToken) {
        mRxManager.add(model.postInBlacklist(mine, followedId, friend, mToken).subscribe(new RxSubscriber<AuthenticationBean>(view.getContext(), new AuthenticationBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnInBlacklist((AuthenticationBean) bean);
                } else {
                    AuthenticationBean authenticationBean = new AuthenticationBean();
                    authenticationBean.setCode(bean.getCode());
                    authenticationBean.setMsg(bean.getMsg());
                    view.returnInBlacklist(authenticationBean);
                }
            }
        }));
    }

    /**
     * Sends member and org_user to the model and reports a plain BaseBean through returnIsMind.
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
     * Passes the caller-built RequestBody to the model together with friend and accid; the reply
     * is an IMBlackBean sent to returnMiMcBlack.
     */
    @Override
    public void postMiMcBlack(String friend, String accid, RequestBody body) {
        mRxManager.add(model.postMiMcBlack(friend, accid, body).subscribe(new RxSubscriber<IMBlackBean>(view.getContext(), new IMBlackBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnMiMcBlack((IMBlackBean) bean);
                } else {
                    IMBlackBean imBlackBean = new IMBlackBean();
                    imBlackBean.setCode(bean.getCode());
                    imBlackBean.setMsg(bean.getMsg());
                    view.returnMiMcBlack(imBlackBean);
                }
            }
        }));
    }

    /**
     * Queries chat status between member and friendUserId and reports an IsChattingBean through
     * returnResultCheck.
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

    /**
     * Fetches the complaint list for member. Both the success reply and any failure bean are
     * passed to returnGetComplaint as a ComplaintBean.
     */
    @Override
    public void postComplaintList(String member) {
        mRxManager.add(model.postComplaintList(member).subscribe(new RxSubscriber<ComplaintBean>(view.getContext(), new ComplaintBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnGetComplaint((ComplaintBean) bean);
                } else {
                    ComplaintBean complaintBean = new ComplaintBean();
                    complaintBean.setCode(bean.getCode());
                    complaintBean.setMsg(bean.getMsg());
                    view.returnGetComplaint(complaintBean);
                }
            }
        }));
    }

    /**
     * Submits a complaint about complaintUserId, forwarding the reason, message and image string
     * as given, and reports the bare BaseBean through returnComplaint.
     */
    @Override
    public void postComplaint(String member, int complaintUserId, String cReason, String cMsg, String image) {
        mRxManager.add(model.postComplaint(member, complaintUserId, cReason, cMsg, image).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnComplaint(bean);
                } else {
                    BaseBean baseBean = new BaseBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnComplaint(baseBean);
                }
            }
        }));
    }
}
