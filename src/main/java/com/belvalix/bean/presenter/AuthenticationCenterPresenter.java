/*
 * Backs an authentication screen with seven separate requests. Two read phone and avatar results
 * by a data id, two ask for tokens for avatar and ID-card checks, and one reads an ID-card result.
 * The last two send a phone step by type and load a certification for a user id. Every method gets
 * its request from the model, subscribes with an RxSubscriber tied to the view's context and adds
 * the subscription to mRxManager. In _onNext a code of 200 passes the response to the view's
 * matching return method, while any other code passes a new bean of the same type carrying only
 * code and message. The class keeps no state between calls besides the view and model, so any
 * order the steps need is not enforced here.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.AuthenticationCenterContract;
import com.belvalix.bean.entity.AuthenticationBean;
import com.belvalix.bean.entity.AuthenticationCenterBean;
import com.belvalix.bean.entity.OtherAuthenticationBean;
import com.belvalix.bean.model.AuthenticationCenterModel;
import com.belvalix.bean.rx.RxSubscriber;

public class AuthenticationCenterPresenter implements AuthenticationCenterContract.Presenter {
    private AuthenticationCenterContract.View view;
    private AuthenticationCenterModel model = new AuthenticationCenterModel();

    public AuthenticationCenterPresenter(AuthenticationCenterContract.View view) {
        this.view = view;
    }

    @Override
    public void postResultPhone(String token, int dataId) {
        // This lookup returns AuthenticationBean, while the avatar and ID-card lookups below
        // return AuthenticationCenterBean, so the view's returnResultPhone expects this type.
        mRxManager.add(model.postResultPhone(token,dataId).subscribe(new RxSubscriber<AuthenticationBean>(
                view.getContext(), new AuthenticationBean(), true) {
            @Override
            protected void _onNext(BaseBean baseResponse) {
                if (baseResponse.getCode() == 200) {
                    view.returnResultPhone((AuthenticationBean) baseResponse);
                } else {
                    AuthenticationBean artBal = new AuthenticationBean();
                    artBal.setCode(baseResponse.getCode());
                    artBal.setMsg(baseResponse.getMsg());
                    view.returnResultPhone(artBal);
                }
            }
        }));
    }

    @Override
    public void postAvatarToken(String token, int type, String url) {
        // type and url are forwarded to the model unchanged; url is not checked for null or
        // emptiness in this class.
        mRxManager.add(model.postAvatarToken(token,type,url).subscribe(new RxSubscriber<AuthenticationCenterBean>(
                view.getContext(), new AuthenticationCenterBean(), true) {
            @Override
            protected void _onNext(BaseBean baseResponse) {
                if (baseResponse.getCode() == 200) {
                    view.returnAvatarToken((AuthenticationCenterBean) baseResponse);
                } else {
                    AuthenticationCenterBean artBal = new AuthenticationCenterBean();
                    artBal.setCode(baseResponse.getCode());
                    artBal.setMsg(baseResponse.getMsg());
                    view.returnAvatarToken(artBal);
                }
            }
        }));
    }

    @Override
    public void postResultAvatar(String token, int dataId) {
        // This shares its response type with postAvatarToken, so the view can tell the two results
        // apart only by which return method is called.
        mRxManager.add(model.postResultAvatar(token,dataId).subscribe(new RxSubscriber<AuthenticationCenterBean>(
                view.getContext(), new AuthenticationCenterBean(), true) {
            @Override
            protected void _onNext(BaseBean baseResponse) {
                if (baseResponse.getCode() == 200) {
                    view.returnResultAvatar((AuthenticationCenterBean) baseResponse);
                } else {
                    AuthenticationCenterBean artBal = new AuthenticationCenterBean();
                    artBal.setCode(baseResponse.getCode());
                    artBal.setMsg(baseResponse.getMsg());
                    view.returnResultAvatar(artBal);
                }
            }
        }));
    }

    @Override
    public void postInPhone(String token, int type) {
        // The subscriber is typed as plain BaseBean, so the success branch passes the response on
        // without a cast.
        mRxManager.add(model.postInPhone(token,type).subscribe(new RxSubscriber<BaseBean>(
                view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseResponse) {
                if (baseResponse.getCode() == 200) {
                    view.returnInPhone(baseResponse);
                } else {
                    BaseBean artBal = new BaseBean();
                    artBal.setCode(baseResponse.getCode());
                    artBal.setMsg(baseResponse.getMsg());
                    view.returnInPhone(artBal);
                }
            }
        }));
    }

    @Override
    public void postIDCardToken(String token, int type) {
        // Only token and type are sent here, unlike postAvatarToken, which also sends a url.
        mRxManager.add(model.postIDCardToken(token,type).subscribe(new RxSubscriber<AuthenticationCenterBean>(
                view.getContext(), new AuthenticationCenterBean(), true) {
            @Override
            protected void _onNext(BaseBean baseResponse) {
                if (baseResponse.getCode() == 200) {
                    view.returnIDCardToken((AuthenticationCenterBean) baseResponse);
                } else {
                    AuthenticationCenterBean artBal = new AuthenticationCenterBean();
                    artBal.setCode(baseResponse.getCode());
                    artBal.setMsg(baseResponse.getMsg());
                    view.returnIDCardToken(artBal);
                }
            }
        }));
    }

    @Override
    public void postResultIDCard(String token, int idCardAuthId) {
        // idCardAuthId is neither derived nor stored by this class, so the caller must supply it
        // on every call.
        mRxManager.add(model.postResultIDCard(token,idCardAuthId).subscribe(new RxSubscriber<AuthenticationCenterBean>(
                view.getContext(), new AuthenticationCenterBean(), true) {
            @Override
            protected void _onNext(BaseBean baseResponse) {
                if (baseResponse.getCode() == 200) {
                    view.returnResultIDCard((AuthenticationCenterBean) baseResponse);
                } else {
                    AuthenticationCenterBean artBal = new AuthenticationCenterBean();
                    artBal.setCode(baseResponse.getCode());
                    artBal.setMsg(baseResponse.getMsg());
                    view.returnResultIDCard(artBal);
                }
            }
        }));
    }

    @Override
    public void postGetCertification(String token, int userId) {
        // The response is OtherAuthenticationBean for the given userId; a failure still yields
        // that type, with only code and msg set.
        mRxManager.add(model.postGetCertification(token,userId).subscribe(new RxSubscriber<OtherAuthenticationBean>(
                view.getContext(), new OtherAuthenticationBean(), true) {
            @Override
            protected void _onNext(BaseBean baseResponse) {
                if (baseResponse.getCode() == 200) {
                    view.returnGetCertification((OtherAuthenticationBean) baseResponse);
                } else {
                    OtherAuthenticationBean artBal = new OtherAuthenticationBean();
                    artBal.setCode(baseResponse.getCode());
                    artBal.setMsg(baseResponse.getMsg());
                    view.returnGetCertification(artBal);
                }
            }
        }));
    }
}
