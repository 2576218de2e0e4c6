/*
 * Forwards eight independent requests to HoldHandsSettingModel and routes each reply to the
 * matching callback on HoldHandsSettingContract.View. Each method subscribes a RxSubscriber built
 * from the view's context to the model's stream and registers it with mRxManager; nothing here
 * orders the calls or shares data between them. Code 200 passes the received bean on, cast where
 * the reply type is narrower than BaseBean, and any other code passes a new bean of the same type
 * holding only code and msg.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.HoldHandsSettingContract;
import com.belvalix.bean.entity.ContInfoBean;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.entity.SmsBean;
import com.belvalix.bean.model.HoldHandsSettingModel;
import com.belvalix.bean.rx.RxSubscriber;

/**
 * 牵手管理
 */
public class HoldHandsSettingPresenter implements HoldHandsSettingContract.Presenter {
    /**
     * These fields are package-visible rather than private, so code in the same package can
     * replace them; each request reads model when it is sent and reads view again when its reply
     * arrives.
     */
    HoldHandsSettingModel model;
    HoldHandsSettingContract.View view;

    /**
     * Creates its own HoldHandsSettingModel, one per presenter instance.
     */
    public HoldHandsSettingPresenter(HoldHandsSettingContract.View view) {
        model = new HoldHandsSettingModel();
        this.view = view;
    }

    @Override
    public void postMyContInfo(String token, int uid) {
        // Has the same request shape as postMyContInfo in HoldHandsInfoPresenter, but is sent
        // through HoldHandsSettingModel.
        mRxManager.add(model.postMyContInfo(token, uid)
                .subscribe(new RxSubscriber<ContInfoBean>(view.getContext(),new ContInfoBean(),true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnMyContInfo((ContInfoBean) bean);
                        } else {
                            ContInfoBean contBean = new ContInfoBean();
                            contBean.setCode(bean.getCode());
                            contBean.setMsg(bean.getMsg());
                            view.returnMyContInfo(contBean);
                        }
                    }
                }));
    }

    @Override
    public void postGetContInfo(String token, int uid, int tagUid) {
        // tagUid is forwarded next to uid, and the reply is cast to ContInfoBean only when its
        // code is 200.
        mRxManager.add(model.postGetContInfo(token, uid, tagUid)
                .subscribe(new RxSubscriber<ContInfoBean>(view.getContext(),new ContInfoBean(),true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnGetContInfo((ContInfoBean) bean);
                        } else {
                            ContInfoBean contBean = new ContInfoBean();
                            contBean.setCode(bean.getCode());
                            contBean.setMsg(bean.getMsg());
                            view.returnGetContInfo(contBean);
                        }
                    }
                }));
    }

    @Override
    public void postContInfo(String token, int uid, String wechat, String qq, String weibo, String other) {
        // The contact strings go to the model unchanged; on success the view receives the reply as
        // a ContInfoBean.
        mRxManager.add(model.postContInfo(token, uid, wechat, qq, weibo, other)
                .subscribe(new RxSubscriber<ContInfoBean>(view.getContext(),new ContInfoBean(),true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnContInfo((ContInfoBean) bean);
                        } else {
                            ContInfoBean contBean = new ContInfoBean();
                            contBean.setCode(bean.getCode());
                            contBean.setMsg(bean.getMsg());
                            view.returnContInfo(contBean);
                        }
                    }
                }));
    }

    @Override
    public void postContInfoOff(String token, int uid) {
        // Both this call and postContInfoDel take only token and uid and reply with a plain
        // BaseBean, so their success branches need no cast.
        mRxManager.add(model.postContInfoOff(token, uid)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnContInfoOff(bean);
                        } else {
                            // Example: code 500 with msg "busy" gives the view a new BaseBean with
                            // exactly those two values and nothing else from the reply.
                            BaseBean contBean = new BaseBean();
                            contBean.setCode(bean.getCode());
                            contBean.setMsg(bean.getMsg());
                            view.returnContInfoOff(contBean);
                        }
                    }
                }));
    }

    @Override
    public void postContInfoDel(String token, int uid) {
        mRxManager.add(model.postContInfoDel(token, uid)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnContInfoDel(bean);
                        } else {
                            BaseBean contBean = new BaseBean();
                            contBean.setCode(bean.getCode());
                            contBean.setMsg(bean.getMsg());
                            view.returnContInfoDel(contBean);
                        }
                    }
                }));
    }

    @Override
    public void postPdTel(String token, int uid, String username) {
        // username goes through unchanged, and the reply type is BaseBean.
        mRxManager.add(model.postPdTel(token, uid, username)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnPdTel(bean);
                        } else {
                            BaseBean contBean = new BaseBean();
                            contBean.setCode(bean.getCode());
                            contBean.setMsg(bean.getMsg());
                            view.returnPdTel(contBean);
                        }
                    }
                }));
    }

    @Override
    public void postSms(String phone) {
        // Needs only the phone string; unlike the other requests here, it sends no token or uid.
        mRxManager.add(model.postSms(phone)
                .subscribe(new RxSubscriber<SmsBean>(view.getContext(),new SmsBean(),true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnSms((SmsBean) bean);
                        } else {
                            SmsBean contBean = new SmsBean();
                            contBean.setCode(bean.getCode());
                            contBean.setMsg(bean.getMsg());
                            view.returnSms(contBean);
                        }
                    }
                }));
    }

    @Override
    public void postGetGender(String token, int uid) {
        // Follows the same flow as the gender lookups in the other two presenters, and the cast
        // requires a PersonalBean reply.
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
