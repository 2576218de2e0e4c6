/*
 * Sends the user-details screen's requests through UserDetailsModel and routes each reply back to
 * a matching View callback. Every public method follows the same path. It asks the model for an
 * observable and subscribes with an RxSubscriber built from the view's context and an empty
 * instance of the expected bean type. It then hands the subscription to mRxManager. When a reply
 * arrives, _onNext passes it on cast to its concrete type if the code is 200, or else passes a new
 * bean of that type holding only the reply's code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.UserDetailsContract;
import com.belvalix.bean.entity.ContInfoBean;
import com.belvalix.bean.entity.MyLabelBean;
import com.belvalix.bean.entity.OtherAuthenticationBean;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.im.bean.IMBlackBean;
import com.belvalix.bean.model.UserDetailsModel;
import com.belvalix.bean.rx.RxSubscriber;

import okhttp3.RequestBody;

public class UserDetailsPresenter implements UserDetailsContract.Presenter {
    /**
     * Target of every result callback and source of the context each subscriber is built with. It
     * is set once by the constructor and never reassigned, so it must be non-null before any post
     * method runs, because each one calls view.getContext() straight away.
     */
    private UserDetailsContract.View view;
    /**
     * Each presenter creates its own model. The post methods only ask it for an observable and do
     * no request work themselves.
     */
    private UserDetailsModel model = new UserDetailsModel();

    public UserDetailsPresenter(UserDetailsContract.View view){
        this.view = view;
    }

    @Override
    public void postFollow(String token, int userId, int followed) {
        // The subscription goes to mRxManager and is not kept in a field, so this presenter holds
        // no handle to the request once the method returns.
        mRxManager.add(model.postFollow(token, userId,followed)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        // Only 200 counts as success; any other code, such as 500, takes the else
                        // branch. Either way returnFollow is called once per delivered reply, so
                        // the view must read getCode to tell the outcomes apart.
                        if (baseBean.getCode() == 200) {
                            view.returnFollow(baseBean);
                        } else {
                            // Rebuilds the reply from its code and message only. For example, a
                            // reply with code 403 and message m becomes a new BaseBean holding 403
                            // and m, with nothing else copied from the reply.
                            BaseBean mBaseBean = new BaseBean();
                            mBaseBean.setCode(baseBean.getCode());
                            mBaseBean.setMsg(baseBean.getMsg());
                            view.returnFollow(mBaseBean);
                        }
                    }
                }));
    }

    @Override
    public void postPullBlack(String token, int userId, String blackId, String flag) {
        // blackId and flag are strings forwarded unchanged. The reply follows the same 200 /
        // rebuilt-bean split as postFollow and is reported through returnPullBlack.
        mRxManager.add(model.postPullBlack(token, userId,blackId,flag)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            view.returnPullBlack(baseBean);
                        } else {
                            BaseBean mBaseBean = new BaseBean();
                            mBaseBean.setCode(baseBean.getCode());
                            mBaseBean.setMsg(baseBean.getMsg());
                            view.returnPullBlack(mBaseBean);
                        }
                    }
                }));
    }

    @Override
    public void postShield(String token, int userId, int shieldId) {
        // Same shape as postFollow, with an int shieldId, reporting through returnShield.
        mRxManager.add(model.postShield(token, userId, shieldId)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            view.returnShield(baseBean);
                        } else {
                            BaseBean mBaseBean = new BaseBean();
                            mBaseBean.setCode(baseBean.getCode());
                            mBaseBean.setMsg(baseBean.getMsg());
                            view.returnShield(mBaseBean);
                        }
                    }
                }));
    }

    @Override
    public void postDetailed(String token, int userId, String otherId, String flag) {
        mRxManager.add(model.postDetailed(token, userId,otherId,flag)
                .subscribe(new RxSubscriber<PersonalBean>(view.getContext(),new PersonalBean(),false) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            // The cast assumes the subscriber delivers the PersonalBean it was
                            // given. A reply that is only a BaseBean would throw
                            // ClassCastException on this line.
                            view.returnDetails((PersonalBean) baseBean);
                        } else {
                            // On failure the view still receives a PersonalBean with only code and
                            // message set, so code that reads profile fields from it must check
                            // getCode first.
                            PersonalBean mBaseBean = new PersonalBean();
                            mBaseBean.setCode(baseBean.getCode());
                            mBaseBean.setMsg(baseBean.getMsg());
                            view.returnDetails(mBaseBean);
                        }
                    }
                }));
    }

    @Override
    public void postGetLabel(String token, int userId, String otherId) {
        // In this three-argument overload the subscriber gets true, while the cityName overload
        // below passes false. Both report through returnGetLabel, so the callback alone does not
        // show which overload produced a result.
        mRxManager.add(model.postGetLabel(token, userId, otherId)
                .subscribe(new RxSubscriber<MyLabelBean>(view.getContext(),new MyLabelBean(),true) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            view.returnGetLabel((MyLabelBean) baseBean);
                        } else {
                            MyLabelBean mBaseBean = new MyLabelBean();
                            mBaseBean.setCode(baseBean.getCode());
                            mBaseBean.setMsg(baseBean.getMsg());
                            view.returnGetLabel(mBaseBean);
                        }
                    }
                }));
    }

    @Override
    public void postGetLabel(String token, int userId, String otherId, String cityName) {
        // Same as the overload above, with cityName also forwarded to the model.
        mRxManager.add(model.postGetLabel(token, userId, otherId,cityName)
                .subscribe(new RxSubscriber<MyLabelBean>(view.getContext(),new MyLabelBean(),false) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            view.returnGetLabel((MyLabelBean) baseBean);
                        } else {
                            MyLabelBean mBaseBean = new MyLabelBean();
                            mBaseBean.setCode(baseBean.getCode());
                            mBaseBean.setMsg(baseBean.getMsg());
                            view.returnGetLabel(mBaseBean);
                        }
                    }
                }));
    }

    @Override
    public void postGetAllCertification(String token, int userId, String otherId, String flag) {
        // Both branches reach returnGetAllCertification with an OtherAuthenticationBean. On
        // success the reply object itself is passed, cast from BaseBean.
        mRxManager.add(model.postGetAllCertification(token, userId, otherId,flag)
                .subscribe(new RxSubscriber<OtherAuthenticationBean>(view.getContext(),new OtherAuthenticationBean(),true) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            view.returnGetAllCertification((OtherAuthenticationBean) baseBean);
                        } else {
                            OtherAuthenticationBean mBaseBean = new OtherAuthenticationBean();
                            mBaseBean.setCode(baseBean.getCode());
                            mBaseBean.setMsg(baseBean.getMsg());
                            view.returnGetAllCertification(mBaseBean);
                        }
                    }
                }));
    }

    @Override
    public void postGetMatching(String token, int userId, String otherId, String flag) {
        // postGetMatching, postGetConstellation and postGetGender all expect a PersonalBean reply
        // but report through separate callbacks, so each result reaches only its own View method.
        mRxManager.add(model.postGetMatching(token, userId, otherId,flag)
                .subscribe(new RxSubscriber<PersonalBean>(view.getContext(),new PersonalBean(),true) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            view.returnGetMatching((PersonalBean) baseBean);
                        } else {
                            PersonalBean mBaseBean = new PersonalBean();
                            mBaseBean.setCode(baseBean.getCode());
                            mBaseBean.setMsg(baseBean.getMsg());
                            view.returnGetMatching(mBaseBean);
                        }
                    }
                }));
    }

    @Override
    public void postGetConstellation(String token, int userId, String otherId, String flag) {
        // Takes the same four arguments as postGetMatching; only the model method and the callback
        // differ.
        mRxManager.add(model.postGetConstellation(token, userId, otherId,flag)
                .subscribe(new RxSubscriber<PersonalBean>(view.getContext(),new PersonalBean(),true) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            view.returnGetConstellation((PersonalBean) baseBean);
                        } else {
                            PersonalBean mBaseBean = new PersonalBean();
                            mBaseBean.setCode(baseBean.getCode());
                            mBaseBean.setMsg(baseBean.getMsg());
                            view.returnGetConstellation(mBaseBean);
                        }
                    }
                }));
    }

    @Override
    public void postIsMind(String token, int senUsrId) {
        // The model receives only the token and senUsrId, and the plain BaseBean reply needs no
        // cast.
        mRxManager.add(model.postIsMind(token, senUsrId)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            view.returnIsMind(baseBean);
                        } else {
                            BaseBean mBaseBean = new BaseBean();
                            mBaseBean.setCode(baseBean.getCode());
                            mBaseBean.setMsg(baseBean.getMsg());
                            view.returnIsMind(mBaseBean);
                        }
                    }
                }));
    }

    @Override
    public void postMiMcBlack(String account, String mccode, RequestBody body) {
        // Takes an account, an mccode and a prepared okhttp3 RequestBody instead of a token and
        // user id, and passes the body straight to the model.
        mRxManager.add(model.postMiMcBlack(account, mccode,body)
                .subscribe(new RxSubscriber<IMBlackBean>(view.getContext(),new IMBlackBean(),true) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            // The cast assumes an IMBlackBean reply, matching the empty instance
                            // given to the subscriber.
                            view.returnMiMcBlack((IMBlackBean) baseBean);
                        } else {
                            IMBlackBean mBaseBean = new IMBlackBean();
                            mBaseBean.setCode(baseBean.getCode());
                            mBaseBean.setMsg(baseBean.getMsg());
                            view.returnMiMcBlack(mBaseBean);
                        }
                    }
                }));
    }

    @Override
    public void postGetBlackUserList(String token, int uid) {
        mRxManager.add(model.postGetBlackUserList(token, uid)
                .subscribe(new RxSubscriber<IMBlackBean>(view.getContext(),new IMBlackBean(),true) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        // There is no code check here. Every reply, including one with code 200,
                        // is reduced to a new IMBlackBean with only code and message, and it goes
                        // to returnMiMcBlack, the same callback postMiMcBlack uses.
                        IMBlackBean mBaseBean = new IMBlackBean();
                        mBaseBean.setCode(baseBean.getCode());
                        mBaseBean.setMsg(baseBean.getMsg());
                        view.returnMiMcBlack(mBaseBean);
                    }
                }));
    }

    @Override
    public void postGetContInfo(String token, int userId, int contId) {
        // The reply is a ContInfoBean for contId, and the failure path mirrors the other methods.
        mRxManager.add(model.postGetContInfo(token, userId, contId)
                .subscribe(new RxSubscriber<ContInfoBean>(view.getContext(),new ContInfoBean(),true) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            view.returnGetContInfo((ContInfoBean) baseBean);
                        } else {
                            ContInfoBean mBaseBean = new ContInfoBean();
                            mBaseBean.setCode(baseBean.getCode());
                            mBaseBean.setMsg(baseBean.getMsg());
                            view.returnGetContInfo(mBaseBean);
                        }
                    }
                }));
    }

    @Override
    public void postGetGender(String token, int otherId) {
        // Unlike the other lookups here, it takes no userId, only the token and otherId.
        mRxManager.add(model.postGetGender(token, otherId)
                .subscribe(new RxSubscriber<PersonalBean>(view.getContext(),new PersonalBean(),true) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            view.returnGetGender((PersonalBean) baseBean);
                        } else {
                            PersonalBean mBaseBean = new PersonalBean();
                            mBaseBean.setCode(baseBean.getCode());
                            mBaseBean.setMsg(baseBean.getMsg());
                            view.returnGetGender(mBaseBean);
                        }
                    }
                }));

    }
}
