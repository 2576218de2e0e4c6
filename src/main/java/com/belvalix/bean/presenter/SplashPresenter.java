/*
 * Each of the four requests runs independently: it asks SplashModel for a stream, subscribes an
 * RxSubscriber made with the view's context, registers it with mRxManager, and routes the reply to
 * one SplashContract.View callback. A reply with code 200 is passed on as received. Any other code
 * is rebuilt as a new bean of the same type holding only code and message, so each callback takes
 * one type whatever the outcome. No state is kept between calls, so their order is left to the
 * view.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.SplashContract;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.model.SplashModel;
import com.belvalix.bean.psychology.entity.PersonalDataBean;
import com.belvalix.bean.rx.RxSubscriber;

/**
 * Presenter for the splash screen: the imperfect check, the oaId upload and the counsellor checks.
 */
public class SplashPresenter implements SplashContract.Presenter {
    /**
     * Shared by all four requests; created with the presenter and never replaced.
     */
    private SplashModel model = new SplashModel();
    private SplashContract.View view;

    public SplashPresenter(SplashContract.View view) {
        this.view = view;
    }

    @Override
    public void postImperfect(String userId, int id) {
        mRxManager.add(model.postImperfect(userId, id)
                .subscribe(new RxSubscriber<ImperfectBean>(view.getContext(), new ImperfectBean(), true) {
            @Override
            protected void _onNext(BaseBean data) {
                if (data.getCode() == 200) {
                    // The cast holds because the subscriber was built for ImperfectBean.
                    view.returnImperfect((ImperfectBean) data);
                } else {
                    ImperfectBean bean = new ImperfectBean();
                    bean.setCode(data.getCode());
                    bean.setMsg(data.getMsg());
                    view.returnImperfect(bean);
                }
            }
        }));
    }

    @Override
    public void postOaIdUpload(String deviceId, String oaId, String phone) {
        // The three arguments go to the model unchanged; null values are not caught here.
        mRxManager.add(model.postOaIdUpload(deviceId, oaId, phone)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean data) {
                if (data.getCode() == 200) {
                    // The reply is a plain BaseBean, so success passes data on directly with no
                    // cast.
                    view.returnOaIdUpload(data);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(data.getCode());
                    bean.setMsg(data.getMsg());
                    view.returnOaIdUpload(bean);
                }
            }
        }));
    }

    /**
     * As in postOaIdUpload, the reply is a plain BaseBean, so returnMust works only with code and
     * message.
     */
    @Override
    public void postMust(String token, int uid) {
        mRxManager.add(model.postMust(token, uid)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean data) {
                if (data.getCode() == 200) {
                    view.returnMust(data);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(data.getCode());
                    bean.setMsg(data.getMsg());
                    view.returnMust(bean);
                }
            }
        }));
    }

    @Override
    public void getCoach(String token, int uid) {
        // The subscriber is typed with PersonalDataBean from the psychology package. It is the
        // only reply type in this class imported from outside com.belvalix.bean.entity.
        mRxManager.add(model.getCoach(token, uid)
                .subscribe(new RxSubscriber<PersonalDataBean>(view.getContext(), new PersonalDataBean(), true) {
            @Override
            protected void _onNext(BaseBean data) {
                if (data.getCode() == 200) {
                    view.returnGetCoach((PersonalDataBean) data);
                } else {
                    // A non-200 reply, say code 403, yields a PersonalDataBean holding only code
                    // 403 and the message.
                    PersonalDataBean bean = new PersonalDataBean();
                    bean.setCode(data.getCode());
                    bean.setMsg(data.getMsg());
                    view.returnGetCoach(bean);
                }
            }
        }));
    }
}
