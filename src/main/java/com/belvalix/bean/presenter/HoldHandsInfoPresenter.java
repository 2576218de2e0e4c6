/*
 * Forwards fourteen independent requests to HoldHandsInfoModel and routes each reply to
 * HoldHandsInfoContract.View through a callback matching that request. The methods share nothing
 * but the model and view fields, and nothing here enforces an order among them; each call builds
 * its own stream, subscribes a RxSubscriber created from the view's context, and registers the
 * subscription with mRxManager. All of them apply one rule: a code of 200 passes the received bean
 * on, cast to the expected type, and any other code passes a new bean of that type carrying only
 * code and msg.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.HoldHandsInfoContract;
import com.belvalix.bean.entity.AuthenticationBean;
import com.belvalix.bean.entity.AuthenticationCenterBean;
import com.belvalix.bean.entity.ContInfoBean;
import com.belvalix.bean.entity.OtherAuthenticationBean;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.entity.SmsBean;
import com.belvalix.bean.model.HoldHandsInfoModel;
import com.belvalix.bean.rx.RxSubscriber;

/**
 * 牵手信息
 */
public class HoldHandsInfoPresenter implements HoldHandsInfoContract.Presenter {
    /**
     * The presenter holds no state beyond these two fields, so nothing carries over from one
     * request to the next.
     */
    private HoldHandsInfoModel model;
    private HoldHandsInfoContract.View view;

    /**
     * Builds its own HoldHandsInfoModel; the view passed in must be non-null before the first
     * request, since every request reads view.getContext() at subscribe time.
     */
    public HoldHandsInfoPresenter(HoldHandsInfoContract.View view) {
        model = new HoldHandsInfoModel();
        this.view = view;
    }

    @Override
    public void postResultPhone(String token, int uid) {
        // The AuthenticationBean type argument here and the cast below must name the same type; if
        // they drift apart, a code-200 reply throws ClassCastException.
        mRxManager.add(model.postResultPhone(token, uid)
                .subscribe(new RxSubscriber<AuthenticationBean>(view.getContext(),new AuthenticationBean(),true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        // Example: code 200 sends the received object on as-is, while code 404
                        // with msg "m" sends a new AuthenticationBean whose code is 404 and whose
                        // msg is "m".
                        if (bean.getCode() == 200) {
                            view.returnResultPhone((AuthenticationBean) bean);
                        } else {
                            // The replacement keeps nothing from the reply except code and msg, so
                            // its other fields hold only what the no-arg constructor sets.
                            AuthenticationBean authenticationBean = new AuthenticationBean();
                            authenticationBean.setCode(bean.getCode());
                            authenticationBean.setMsg(bean.getMsg());
                            view.returnResultPhone(authenticationBean);
                        }
                    }
                }));
    }

    @Override
    public void postAvatarToken(String token, int uid, String did) {
        // did is the only extra argument and goes to the model unchanged; the reply type is
        // AuthenticationCenterBean, the same type used by the other avatar and ID card methods.
        mRxManager.add(model.postAvatarToken(token, uid, did)
                .subscribe(new RxSubscriber<AuthenticationCenterBean>(view.getContext(),new AuthenticationCenterBean(),true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnAvatarToken((AuthenticationCenterBean) bean);
                        } else {
                            AuthenticationCenterBean centerBean = new AuthenticationCenterBean();
                            centerBean.setCode(bean.getCode());
                            centerBean.setMsg(bean.getMsg());
                            view.returnAvatarToken(centerBean);
                        }
                    }
                }));
    }

    @Override
    public void postResultAvatar(String token, int uid) {
        // Uses the same AuthenticationCenterBean handling as postAvatarToken, but delivers through
        // returnResultAvatar.
        mRxManager.add(model.postResultAvatar(token, uid)
                .subscribe(new RxSubscriber<AuthenticationCenterBean>(view.getContext(),new AuthenticationCenterBean(),true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnResultAvatar((AuthenticationCenterBean) bean);
                        } else {
                            AuthenticationCenterBean centerBean = new AuthenticationCenterBean();
                            centerBean.setCode(bean.getCode());
                            centerBean.setMsg(bean.getMsg());
                            view.returnResultAvatar(centerBean);
                        }
                    }
                }));
    }

    @Override
    public void postInPhone(String token, int uid) {
        // Uses a plain BaseBean, so on success the view gets the reply without a cast.
        mRxManager.add(model.postInPhone(token, uid)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnInPhone(bean);
                        } else {
                            // A new object is built even though the type already matches, so on
                            // failure the view never holds the subscriber's reply object.
                            BaseBean centerBean = new BaseBean();
                            centerBean.setCode(bean.getCode());
                            centerBean.setMsg(bean.getMsg());
                            view.returnInPhone(centerBean);
                        }
                    }
                }));
    }

    @Override
    public void postIDCardToken(String token, int uid) {
        // The token request and the result request for the ID card use separate model calls and
        // separate view callbacks; nothing here ties one to the other or checks which runs first.
        mRxManager.add(model.postIDCardToken(token, uid)
                .subscribe(new RxSubscriber<AuthenticationCenterBean>(view.getContext(),new AuthenticationCenterBean(),true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnIDCardToken((AuthenticationCenterBean) bean);
                        } else {
                            AuthenticationCenterBean centerBean = new AuthenticationCenterBean();
                            centerBean.setCode(bean.getCode());
                            centerBean.setMsg(bean.getMsg());
                            view.returnIDCardToken(centerBean);
                        }
                    }
                }));
    }

    @Override
    public void postResultIDCard(String token, int uid) {
        mRxManager.add(model.postResultIDCard(token, uid)
                .subscribe(new RxSubscriber<AuthenticationCenterBean>(view.getContext(),new AuthenticationCenterBean(),true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnResultIDCard((AuthenticationCenterBean) bean);
                        } else {
                            AuthenticationCenterBean centerBean = new AuthenticationCenterBean();
                            centerBean.setCode(bean.getCode());
                            centerBean.setMsg(bean.getMsg());
                            view.returnResultIDCard(centerBean);
                        }
                    }
                }));
    }

    @Override
    public void postHandsStep(String token, int uid) {
        // Reuses AuthenticationBean, the same reply type as postResultPhone, but reports through
        // returnHandsStep.
        mRxManager.add(model.postHandsStep(token, uid)
                .subscribe(new RxSubscriber<AuthenticationBean>(view.getContext(),new AuthenticationBean(),true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnHandsStep((AuthenticationBean) bean);
                        } else {
                            AuthenticationBean authenticationBean = new AuthenticationBean();
                            authenticationBean.setCode(bean.getCode());
                            authenticationBean.setMsg(bean.getMsg());
                            view.returnHandsStep(authenticationBean);
                        }
                    }
                }));
    }

    @Override
    public void postContInfo(String token, int uid, String wechat, String qq, String weibo, String other) {
        // The four contact strings are forwarded as given, with no empty or null check here, and a
        // code-200 reply is cast to ContInfoBean.
        mRxManager.add(model.postContInfo(token, uid, wechat, qq, weibo, other)
                .subscribe(new RxSubscriber<ContInfoBean>(view.getContext(),new ContInfoBean(),true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnContInfo((ContInfoBean) bean);
                        } else {
                            ContInfoBean mbean = new ContInfoBean();
                            mbean.setCode(bean.getCode());
                            mbean.setMsg(bean.getMsg());
                            view.returnContInfo(mbean);
                        }
                    }
                }));
    }

    @Override
    public void postGetContInfo(String token, int uid, int tagUid) {
        // tagUid travels next to uid as a second id, and both ints pass through untouched.
        mRxManager.add(model.postGetContInfo(token, uid, tagUid)
                .subscribe(new RxSubscriber<ContInfoBean>(view.getContext(),new ContInfoBean(),true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnGetContInfo((ContInfoBean) bean);
                        } else {
                            ContInfoBean mbean = new ContInfoBean();
                            mbean.setCode(bean.getCode());
                            mbean.setMsg(bean.getMsg());
                            view.returnGetContInfo(mbean);
                        }
                    }
                }));
    }

    @Override
    public void postMyContInfo(String token, int uid) {
        // Uses the same reply type as the two contact methods above and reports via
        // returnMyContInfo.
        mRxManager.add(model.postMyContInfo(token, uid)
                .subscribe(new RxSubscriber<ContInfoBean>(view.getContext(),new ContInfoBean(),true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnMyContInfo((ContInfoBean) bean);
                        } else {
                            ContInfoBean mbean = new ContInfoBean();
                            mbean.setCode(bean.getCode());
                            mbean.setMsg(bean.getMsg());
                            view.returnMyContInfo(mbean);
                        }
                    }
                }));
    }

    @Override
    public void postPdTel(String token, int uid, String username) {
        // username is the only extra argument; the reply is a plain BaseBean, handled the same way
        // as in postInPhone.
        mRxManager.add(model.postPdTel(token, uid, username)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnPdTel(bean);
                        } else {
                            BaseBean mbean = new BaseBean();
                            mbean.setCode(bean.getCode());
                            mbean.setMsg(bean.getMsg());
                            view.returnPdTel(mbean);
                        }
                    }
                }));
    }

    @Override
    public void postSms(String phone) {
        // This is the one request in this class without token or uid; only the phone string is
        // sent, and the reply is treated as an SmsBean.
        mRxManager.add(model.postSms(phone)
                .subscribe(new RxSubscriber<SmsBean>(view.getContext(),new SmsBean(),true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnSms((SmsBean) bean);
                        } else {
                            SmsBean mbean = new SmsBean();
                            mbean.setCode(bean.getCode());
                            mbean.setMsg(bean.getMsg());
                            view.returnSms(mbean);
                        }
                    }
                }));
    }

    @Override
    public void postResultEducation(String token, int uid) {
        // Its reply type, OtherAuthenticationBean, is used by no other method in this class.
        mRxManager.add(model.postResultEducation(token, uid)
                .subscribe(new RxSubscriber<OtherAuthenticationBean>(view.getContext(),new OtherAuthenticationBean(),true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnResultEducation((OtherAuthenticationBean) bean);
                        } else {
                            OtherAuthenticationBean mbean = new OtherAuthenticationBean();
                            mbean.setCode(bean.getCode());
                            mbean.setMsg(bean.getMsg());
                            view.returnResultEducation(mbean);
                        }
                    }
                }));
    }

    @Override
    public void postGetGender(String token, int uid) {
        // Mirrors postGetGender in HoldHandsPresenter and HoldHandsSettingPresenter, but goes
        // through HoldHandsInfoModel.
        mRxManager.add(model.postGetGender(token, uid)
                .subscribe(new RxSubscriber<PersonalBean>(view.getContext(),new PersonalBean(),true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnGetGender((PersonalBean) bean);
                        } else {
                            PersonalBean personalBean = new PersonalBean();
                            personalBean.setCode(bean.getCode());
                            personalBean.setMsg(bean.getMsg());
                            view.returnGetGender(personalBean);
                        }
                    }
                }));
    }
}
