/*
 * Queries and submits verification state through OpenVMemberModel, covering phone, avatar, ID
 * card, education and combined checks. Each of the ten public methods follows the same path. It
 * calls the matching model method with the token, a type and, for two of them, one extra string.
 * It then subscribes an RxSubscriber built from the view's context and a fresh bean of the reply
 * type, and adds the subscription to mRxManager. In _onNext, a code of 200 forwards the received
 * bean to the matching view callback; any other code forwards a new bean of the same type holding
 * only code and message. The methods share only view and model, and this class enforces no call
 * order among them.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.OpenVMemberContract;
import com.belvalix.bean.entity.AuthenticationBean;
import com.belvalix.bean.entity.AuthenticationCenterBean;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.entity.OtherAuthenticationBean;
import com.belvalix.bean.model.OpenVMemberModel;
import com.belvalix.bean.rx.RxSubscriber;

public class OpenVMemberPresenter implements OpenVMemberContract.Presenter {

    /**
     * Held for the presenter's lifetime. getContext is read when each request is built, and the
     * matching return callback is invoked when the reply arrives.
     */
    private OpenVMemberContract.View view;
    private OpenVMemberModel model = new OpenVMemberModel();

    public OpenVMemberPresenter(OpenVMemberContract.View view) {
        this.view = view;
    }


    /**
     * Phone verification result, delivered as an AuthenticationBean; the other result queries here
     * use different bean types.
     */
    @Override
    public void postResultPhone(String token, int type) {
        mRxManager.add(model.postResultPhone(token, type).subscribe(new RxSubscriber<AuthenticationBean>(view.getContext(), new AuthenticationBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                // Example: code 403 with a message arrives at returnResultPhone as a new
                // AuthenticationBean with code 403 and that message; other fields keep their
                // defaults.
                if (baseBean.getCode() == 200) {
                    view.returnResultPhone((AuthenticationBean) baseBean);
                } else {
                    AuthenticationBean menuBean = new AuthenticationBean();
                    menuBean.setCode(baseBean.getCode());
                    menuBean.setMsg(baseBean.getMsg());
                    view.returnResultPhone(menuBean);
                }
            }
        }));
    }

    /**
     * Only this method and postAddMobile take a third argument. account_id goes to the model
     * unchanged, and the reply type AuthenticationCenterBean is shared with the avatar and ID card
     * queries.
     */
    @Override
    public void postAvatarToken(String token, int type, String account_id) {
        mRxManager.add(model.postAvatarToken(token, type, account_id).subscribe(new RxSubscriber<AuthenticationCenterBean>(view.getContext(), new AuthenticationCenterBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnAvatarToken((AuthenticationCenterBean) baseBean);
                } else {
                    AuthenticationCenterBean menuBean = new AuthenticationCenterBean();
                    menuBean.setCode(baseBean.getCode());
                    menuBean.setMsg(baseBean.getMsg());
                    view.returnAvatarToken(menuBean);
                }
            }
        }));
    }

    /**
     * Same reply type as postAvatarToken but a different model call and callback,
     * returnResultAvatar, so the view can tell token replies from result replies.
     */
    @Override
    public void postResultAvatar(String token, int type) {
        mRxManager.add(model.postResultAvatar(token, type).subscribe(new RxSubscriber<AuthenticationCenterBean>(view.getContext(), new AuthenticationCenterBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnResultAvatar((AuthenticationCenterBean) baseBean);
                } else {
                    AuthenticationCenterBean menuBean = new AuthenticationCenterBean();
                    menuBean.setCode(baseBean.getCode());
                    menuBean.setMsg(baseBean.getMsg());
                    view.returnResultAvatar(menuBean);
                }
            }
        }));
    }

    /**
     * Requests an ID card token. It pairs with postResultIDCard, which uses the same reply type
     * but reports through returnResultIDCard.
     */
    @Override
    public void postIDCardToken(String token, int type) {
        mRxManager.add(model.postIDCardToken(token, type).subscribe(new RxSubscriber<AuthenticationCenterBean>(view.getContext(), new AuthenticationCenterBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnIDCardToken((AuthenticationCenterBean) baseBean);
                } else {
                    AuthenticationCenterBean menuBean = new AuthenticationCenterBean();
                    menuBean.setCode(baseBean.getCode());
                    menuBean.setMsg(baseBean.getMsg());
                    view.returnIDCardToken(menuBean);
                }
            }
        }));
    }

    /**
     * Expects no payload beyond code and message, so a plain BaseBean is used, and on failure the
     * view gets a copy rather than the received object.
     */
    @Override
    public void postInPhone(String token, int type) {
        mRxManager.add(model.postInPhone(token, type).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnInPhone(baseBean);
                } else {
                    BaseBean menuBean = new BaseBean();
                    menuBean.setCode(baseBean.getCode());
                    menuBean.setMsg(baseBean.getMsg());
                    view.returnInPhone(menuBean);
                }
            }
        }));
    }

    /**
     * postResultAll and postResultCheck both answer with IsChattingBean, but through separate
     * callbacks.
     */
    @Override
    public void postResultAll(String token, int type) {
        mRxManager.add(model.postResultAll(token, type).subscribe(new RxSubscriber<IsChattingBean>(view.getContext(), new IsChattingBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnResultAll((IsChattingBean) baseBean);
                } else {
                    IsChattingBean menuBean = new IsChattingBean();
                    menuBean.setCode(baseBean.getCode());
                    menuBean.setMsg(baseBean.getMsg());
                    view.returnResultAll(menuBean);
                }
            }
        }));
    }

    /**
     * secret_mobile is forwarded as given; this class does not inspect or alter it.
     */
    @Override
    public void postAddMobile(String token, int type, String secret_mobile) {
        mRxManager.add(model.postAddMobile(token, type, secret_mobile).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnAddMobile(baseBean);
                } else {
                    BaseBean menuBean = new BaseBean();
                    menuBean.setCode(baseBean.getCode());
                    menuBean.setMsg(baseBean.getMsg());
                    view.returnAddMobile(menuBean);
                }
            }
        }));
    }

    @Override
    public void postResultIDCard(String token, int type) {
        mRxManager.add(model.postResultIDCard(token, type).subscribe(new RxSubscriber<AuthenticationCenterBean>(view.getContext(), new AuthenticationCenterBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnResultIDCard((AuthenticationCenterBean) baseBean);
                } else {
                    AuthenticationCenterBean menuBean = new AuthenticationCenterBean();
                    menuBean.setCode(baseBean.getCode());
                    menuBean.setMsg(baseBean.getMsg());
                    view.returnResultIDCard(menuBean);
                }
            }
        }));
    }

    /**
     * The only call here typed as OtherAuthenticationBean.
     */
    @Override
    public void postResultEducation(String token, int type) {
        mRxManager.add(model.postResultEducation(token, type).subscribe(new RxSubscriber<OtherAuthenticationBean>(view.getContext(), new OtherAuthenticationBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnResultEducation((OtherAuthenticationBean) baseBean);
                } else {
                    OtherAuthenticationBean menuBean = new OtherAuthenticationBean();
                    menuBean.setCode(baseBean.getCode());
                    menuBean.setMsg(baseBean.getMsg());
                    view.returnResultEducation(menuBean);
                }
            }
        }));
    }

    @Override
    public void postResultCheck(String token, int type) {
        mRxManager.add(model.postResultCheck(token, type).subscribe(new RxSubscriber<IsChattingBean>(view.getContext(), new IsChattingBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnResultCheck((IsChattingBean) baseBean);
                } else {
                    IsChattingBean menuBean = new IsChattingBean();
                    menuBean.setCode(baseBean.getCode());
                    menuBean.setMsg(baseBean.getMsg());
                    view.returnResultCheck(menuBean);
                }
            }
        }));
    }
}
