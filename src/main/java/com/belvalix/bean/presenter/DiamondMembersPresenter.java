/*
 * Sends verification queries (phone, avatar, ID card, education), mobile and follow updates, and
 * membership requests through DiamondMembersModel, reporting each outcome to its own view
 * callback. Every method follows one pattern: register an RxSubscriber with mRxManager, treat code
 * 200 as success and cast the BaseBean to the expected type, and otherwise hand the view a new
 * bean of that type with only code and msg set. Calls differ mainly in response type and in the
 * third RxSubscriber argument. That argument is false for postResultAll, postWhichStep,
 * postDiamondMembership, postDiamondMemberList and postVMemberClub, and true for the rest. The
 * class keeps no state besides the view and the model.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.DiamondMembersContract;
import com.belvalix.bean.entity.AuthenticationBean;
import com.belvalix.bean.entity.AuthenticationCenterBean;
import com.belvalix.bean.entity.DiamondMemberBean;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.entity.OtherAuthenticationBean;
import com.belvalix.bean.entity.VMemberClubBean;
import com.belvalix.bean.model.DiamondMembersModel;
import com.belvalix.bean.rx.RxSubscriber;

public class DiamondMembersPresenter implements DiamondMembersContract.Presenter{
    private DiamondMembersContract.View view;
    /**
     * Created together with the presenter and shared by all of its requests.
     */
    private DiamondMembersModel model = new DiamondMembersModel();

    public DiamondMembersPresenter(DiamondMembersContract.View view){
        this.view = view;
    }

    /**
     * Queries the phone result for user_id. Its AuthenticationBean type differs from the
     * AuthenticationCenterBean used by the avatar and ID card calls below.
     */
    @Override
    public void postResultPhone(String token, int user_id) {
        mRxManager.add(model.postResultPhone(token,user_id)
                .subscribe(new RxSubscriber<AuthenticationBean>(view.getContext(),new AuthenticationBean(),true) {
                    @Override
                    protected void _onNext(BaseBean authenticationBean) {
                        // Success passes the server's bean on. A response with code 500 and msg m
                        // instead gives returnResultPhone a new AuthenticationBean with code 500,
                        // msg m and all other fields at their defaults.
                        if (authenticationBean.getCode() == 200) {
                            view.returnResultPhone((AuthenticationBean) authenticationBean);
                        } else {
                            AuthenticationBean authenticationBean1 = new AuthenticationBean();
                            authenticationBean1.setCode(authenticationBean.getCode());
                            authenticationBean1.setMsg(authenticationBean.getMsg());
                            view.returnResultPhone(authenticationBean1);
                        }
                    }
                })
        );
    }

    /**
     * Same shape as CounselorSetPresenter.postAvatarToken: the img string and user_id go to the
     * model, and the AuthenticationCenterBean result goes to returnAvatarToken.
     */
    @Override
    public void postAvatarToken(String token, int user_id, String img) {
        mRxManager.add(model.postAvatarToken(token,user_id,img)
                .subscribe(new RxSubscriber<AuthenticationCenterBean>(view.getContext(),new AuthenticationCenterBean(),true) {
                            @Override
                            protected void _onNext(BaseBean authenticationCenterBean) {
                                if (authenticationCenterBean.getCode() == 200) {
                                    view.returnAvatarToken((AuthenticationCenterBean) authenticationCenterBean);
                                } else {
                                    AuthenticationCenterBean authenticationCenterBean1 = new AuthenticationCenterBean();
                                    authenticationCenterBean1.setCode(authenticationCenterBean.getCode());
                                    authenticationCenterBean1.setMsg(authenticationCenterBean.getMsg());
                                    view.returnAvatarToken(authenticationCenterBean1);
                                }
                            }
                        })
        );
    }

    /**
     * Reads the avatar result with only token and user_id, no image, and answers through
     * returnResultAvatar.
     */
    @Override
    public void postResultAvatar(String token, int user_id) {
        mRxManager.add(model.postResultAvatar(token,user_id)
                .subscribe(new RxSubscriber<AuthenticationCenterBean>(view.getContext(),new AuthenticationCenterBean(),true) {
                    @Override
                    protected void _onNext(BaseBean authenticationCenterBean) {
                        // The subscriber supplies a BaseBean, so the success branch casts it to
                        // AuthenticationCenterBean before calling the view.
                        if (authenticationCenterBean.getCode() == 200) {
                            view.returnResultAvatar((AuthenticationCenterBean) authenticationCenterBean);
                        } else {
                            AuthenticationCenterBean authenticationCenterBean1 = new AuthenticationCenterBean();
                            authenticationCenterBean1.setCode(authenticationCenterBean.getCode());
                            authenticationCenterBean1.setMsg(authenticationCenterBean.getMsg());
                            view.returnResultAvatar(authenticationCenterBean1);
                        }
                    }
                })
        );
    }

    /**
     * Shares AuthenticationCenterBean with the two avatar calls. The view can tell them apart only
     * by which callback fires, here returnIDCardToken.
     */
    @Override
    public void postIDCardToken(String token, int user_id) {
        mRxManager.add(model.postIDCardToken(token,user_id)
                .subscribe(new RxSubscriber<AuthenticationCenterBean>(view.getContext(),new AuthenticationCenterBean(),true) {
                    @Override
                    protected void _onNext(BaseBean authenticationCenterBean) {
                        if (authenticationCenterBean.getCode() == 200) {
                            view.returnIDCardToken((AuthenticationCenterBean) authenticationCenterBean);
                        } else {
                            AuthenticationCenterBean authenticationCenterBean1 = new AuthenticationCenterBean();
                            authenticationCenterBean1.setCode(authenticationCenterBean.getCode());
                            authenticationCenterBean1.setMsg(authenticationCenterBean.getMsg());
                            view.returnIDCardToken(authenticationCenterBean1);
                        }
                    }
                })
        );
    }

    /**
     * Result is a plain BaseBean, so returnInPhone sees only code and msg whether or not the call
     * succeeds.
     */
    @Override
    public void postInPhone(String token, int user_id) {
        mRxManager.add(model.postInPhone(token,user_id)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean response) {
                        if (response.getCode()==200){
                            view.returnInPhone(response);
                        }else {
                            BaseBean baseBean = new BaseBean();
                            baseBean.setCode(response.getCode());
                            baseBean.setMsg(response.getMsg());
                            view.returnInPhone(baseBean);
                        }
                    }
                })
        );
    }

    /**
     * Passes false as the third RxSubscriber argument, unlike the verification calls above. The
     * IsChattingBean result goes to returnResultAll.
     */
    @Override
    public void postResultAll(String token, int user_id) {
        mRxManager.add(model.postResultAll(token,user_id)
                .subscribe(new RxSubscriber<IsChattingBean>(view.getContext(),new IsChattingBean(),false) {
                    @Override
                    protected void _onNext(BaseBean isChattingBean) {
                        if (isChattingBean.getCode() == 200) {
                            view.returnResultAll((IsChattingBean) isChattingBean);
                        } else {
                            IsChattingBean isChattingBean1 = new IsChattingBean();
                            isChattingBean1.setCode(isChattingBean.getCode());
                            isChattingBean1.setMsg(isChattingBean.getMsg());
                            view.returnResultAll(isChattingBean1);
                        }
                    }
                })
        );
    }

    /**
     * Uses the same IsChattingBean type and false argument as postResultAll but reports to
     * returnWhichStep. A view that issues both must keep the two callbacks distinct.
     */
    @Override
    public void postWhichStep(String token, int user_id) {
        mRxManager.add(model.postWhichStep(token,user_id)
                .subscribe(new RxSubscriber<IsChattingBean>(view.getContext(),new IsChattingBean(),false) {
                    @Override
                    protected void _onNext(BaseBean isChattingBean) {
                        if (isChattingBean.getCode() == 200) {
                            view.returnWhichStep((IsChattingBean) isChattingBean);
                        } else {
                            IsChattingBean isChattingBean1 = new IsChattingBean();
                            isChattingBean1.setCode(isChattingBean.getCode());
                            isChattingBean1.setMsg(isChattingBean.getMsg());
                            view.returnWhichStep(isChattingBean1);
                        }
                    }
                })
        );
    }

    /**
     * BaseBean result with the false argument. returnDiamondMembership gets either the response
     * itself or a new bean copying its code and msg.
     */
    @Override
    public void postDiamondMembership(String token, int user_id) {
        mRxManager.add(model.postDiamondMembership(token,user_id)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),false) {
                    @Override
                    protected void _onNext(BaseBean response) {
                        if (response.getCode()==200){
                            view.returnDiamondMembership(response);
                        }else {
                            BaseBean baseBean = new BaseBean();
                            baseBean.setCode(response.getCode());
                            baseBean.setMsg(response.getMsg());
                            view.returnDiamondMembership(baseBean);
                        }
                    }
                })
        );
    }

    /**
     * page goes to the model unchanged. This class neither checks it nor records which pages have
     * loaded, so paging state stays with the caller.
     */
    @Override
    public void postDiamondMemberList(String token, int user_id, int page) {
        mRxManager.add(model.postDiamondMemberList(token,user_id,page)
                .subscribe(new RxSubscriber<DiamondMemberBean>(view.getContext(),new DiamondMemberBean(),false) {
                    @Override
                    protected void _onNext(BaseBean diamondMemberBean) {
                        if (diamondMemberBean.getCode() == 200) {
                            // Pages are not merged here; each page's DiamondMemberBean is handed
                            // to returnDiamondMemberList on its own.
                            view.returnDiamondMemberList((DiamondMemberBean) diamondMemberBean);
                        } else {
                            DiamondMemberBean diamondMemberBean1 = new DiamondMemberBean();
                            diamondMemberBean1.setCode(diamondMemberBean.getCode());
                            diamondMemberBean1.setMsg(diamondMemberBean.getMsg());
                            view.returnDiamondMemberList(diamondMemberBean1);
                        }
                    }
                })
        );
    }

    /**
     * Sends the mobile string with user_id. A non-200 answer still reaches returnAddMobile as a
     * new BaseBean, so the view must read the code to tell success from failure.
     */
    @Override
    public void postAddMobile(String token, int user_id, String mobile) {
        mRxManager.add(model.postAddMobile(token,user_id,mobile)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean response) {
                        if (response.getCode()==200){
                            view.returnAddMobile(response);
                        }else {
                            BaseBean baseBean = new BaseBean();
                            baseBean.setCode(response.getCode());
                            baseBean.setMsg(response.getMsg());
                            view.returnAddMobile(baseBean);
                        }
                    }
                })
        );
    }

    /**
     * Same response handling as postIDCardToken, but for the ID card result, reported through
     * returnResultIDCard.
     */
    @Override
    public void postResultIDCard(String token, int user_id) {
        mRxManager.add(model.postResultIDCard(token,user_id)
                .subscribe(new RxSubscriber<AuthenticationCenterBean>(view.getContext(),new AuthenticationCenterBean(),true) {
                    @Override
                    protected void _onNext(BaseBean authenticationCenterBean) {
                        if (authenticationCenterBean.getCode() == 200) {
                            view.returnResultIDCard((AuthenticationCenterBean) authenticationCenterBean);
                        } else {
                            AuthenticationCenterBean authenticationCenterBean1 = new AuthenticationCenterBean();
                            authenticationCenterBean1.setCode(authenticationCenterBean.getCode());
                            authenticationCenterBean1.setMsg(authenticationCenterBean.getMsg());
                            view.returnResultIDCard(authenticationCenterBean1);
                        }
                    }
                })
        );
    }

    /**
     * The only call in this class typed to OtherAuthenticationBean. Its failure copy keeps just
     * code and msg, like the rest.
     */
    @Override
    public void postResultEducation(String token, int user_id) {
        mRxManager.add(model.postResultEducation(token,user_id)
                .subscribe(new RxSubscriber<OtherAuthenticationBean>(view.getContext(),new OtherAuthenticationBean(),true) {
                    @Override
                    protected void _onNext(BaseBean otherAuthenticationBean) {
                        // On success the view can read the full OtherAuthenticationBean; on
                        // failure it gets a new one with only code and msg set.
                        if (otherAuthenticationBean.getCode() == 200) {
                            view.returnResultEducation((OtherAuthenticationBean) otherAuthenticationBean);
                        } else {
                            OtherAuthenticationBean otherAuthenticationBean1 = new OtherAuthenticationBean();
                            otherAuthenticationBean1.setCode(otherAuthenticationBean.getCode());
                            otherAuthenticationBean1.setMsg(otherAuthenticationBean.getMsg());
                            view.returnResultEducation(otherAuthenticationBean1);
                        }
                    }
                })
        );
    }

    /**
     * IsChattingBean again, this time with the true argument, reported to returnResultCheck.
     */
    @Override
    public void postResultCheck(String token, int user_id) {
        mRxManager.add(model.postResultCheck(token,user_id)
                .subscribe(new RxSubscriber<IsChattingBean>(view.getContext(),new IsChattingBean(),true) {
                    @Override
                    protected void _onNext(BaseBean isChattingBean) {
                        if (isChattingBean.getCode()==200){
                            view.returnResultCheck((IsChattingBean) isChattingBean);
                        }else {
                            IsChattingBean isChattingBean1 = new IsChattingBean();
                            isChattingBean1.setCode(isChattingBean.getCode());
                            isChattingBean1.setMsg(isChattingBean.getMsg());
                            view.returnResultCheck(isChattingBean1);
                        }
                    }
                })
        );
    }

    /**
     * Fetches a VMemberClubBean with the false argument. On failure the view gets a new
     * VMemberClubBean whose only set fields are code and msg.
     */
    @Override
    public void postVMemberClub(String token, int user_id) {
        mRxManager.add(model.postVMemberClub(token,user_id)
                .subscribe(new RxSubscriber<VMemberClubBean>(view.getContext(),new VMemberClubBean(),false) {
                    @Override
                    protected void _onNext(BaseBean vMemberClubBean) {
                        if (vMemberClubBean.getCode() == 200) {
                            view.returnVMemberClub((VMemberClubBean) vMemberClubBean);
                        } else {
                            VMemberClubBean vMemberClubBean1 = new VMemberClubBean();
                            vMemberClubBean1.setCode(vMemberClubBean.getCode());
                            vMemberClubBean1.setMsg(vMemberClubBean.getMsg());
                            view.returnVMemberClub(vMemberClubBean1);
                        }
                    }
                })
        );
    }

    /**
     * target_id is passed after token and user_id, and the BaseBean outcome comes back to
     * returnFollow.
     */
    @Override
    public void postFollow(String token, int user_id, int target_id) {
        mRxManager.add(model.postFollow(token,user_id,target_id)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean response) {
                        if (response.getCode()==200){
                            view.returnFollow(response);
                        }else {
                            BaseBean baseBean = new BaseBean();
                            baseBean.setCode(response.getCode());
                            baseBean.setMsg(response.getMsg());
                            view.returnFollow(baseBean);
                        }
                    }
                })
        );
    }

    /**
     * Takes the same arguments as postFollow and reports to returnDelFollow. The presenter keeps
     * no follow state, so the view must update its own after each reply.
     */
    @Override
    public void postDelFollow(String token, int user_id, int target_id) {
        mRxManager.add(model.postDelFollow(token,user_id,target_id)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean response) {
                        if (response.getCode()==200){
                            view.returnDelFollow(response);
                        }else {
                            BaseBean baseBean = new BaseBean();
                            baseBean.setCode(response.getCode());
                            baseBean.setMsg(response.getMsg());
                            view.returnDelFollow(baseBean);
                        }
                    }
                })
        );
    }
}
