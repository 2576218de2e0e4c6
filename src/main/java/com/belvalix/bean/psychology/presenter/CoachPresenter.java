/*
 * Fetches one coach's data, posts a tip, and posts a "must" action for a user through CoachModel,
 * and reports each reply to the CoachContract.View. Each method subscribes to the model's stream
 * with an RxSubscriber built from the view's context, adds the subscription to mRxManager, and
 * calls exactly one view callback per reply. On code 200 the reply is passed on, cast to the
 * expected type where needed. On any other code a new bean of that type is filled with only the
 * code and message and passed on instead.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.entity.TipsBean;
import com.belvalix.bean.psychology.contract.CoachContract;
import com.belvalix.bean.psychology.entity.PersonalDataBean;
import com.belvalix.bean.psychology.model.CoachModel;
import com.belvalix.bean.rx.RxSubscriber;

public class CoachPresenter implements CoachContract.Presenter {
    private CoachContract.View view;
    private CoachModel model = new CoachModel();

    public CoachPresenter(CoachContract.View view) {
        this.view = view;
    }

    @Override
    public void getCoach(String userId, int coachId) {
        // The userId and coachId go to the model unchanged. The view receives the result through
        // returnGetCoach.
        mRxManager.add(model.getCoach(userId, coachId)
                .subscribe(new RxSubscriber<PersonalDataBean>(view.getContext(), new PersonalDataBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        PersonalDataBean resultBean;
                        // The cast to PersonalDataBean relies on the subscriber delivering that
                        // subtype on success. Otherwise it throws ClassCastException.
                        if (bean.getCode() == 200) {
                            resultBean = (PersonalDataBean) bean;
                            view.returnGetCoach(resultBean);
                        } else {
                            // On failure the view still gets a PersonalDataBean, but only its code
                            // and message come from the reply.
                            resultBean = new PersonalDataBean();
                            resultBean.setCode(bean.getCode());
                            resultBean.setMsg(bean.getMsg());
                            view.returnGetCoach(resultBean);
                        }
                    }
                })
        );
    }

    @Override
    public void postTips(String userId, int id) {
        // The reply is expected as a TipsBean and goes to returnTips on both branches.
        mRxManager.add(model.postTips(userId, id)
                .subscribe(new RxSubscriber<TipsBean>(view.getContext(), new TipsBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        TipsBean resultBean;
                        if (bean.getCode() == 200) {
                            resultBean = (TipsBean) bean;
                            view.returnTips(resultBean);
                        } else {
                            resultBean = new TipsBean();
                            resultBean.setCode(bean.getCode());
                            resultBean.setMsg(bean.getMsg());
                            view.returnTips(resultBean);
                        }
                    }
                })
        );
    }

    @Override
    public void postMust(String userId, int id) {
        // This request needs no payload type, so the plain BaseBean is forwarded without a cast.
        mRxManager.add(model.postMust(userId, id)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        BaseBean resultBean;
                        if (bean.getCode() == 200) {
                            resultBean = bean;
                            view.returnMust(resultBean);
                        } else {
                            // The failing reply is copied into a new BaseBean with only the code
                            // and message, rather than being passed on as it is.
                            resultBean = new BaseBean();
                            resultBean.setCode(bean.getCode());
                            resultBean.setMsg(bean.getMsg());
                            view.returnMust(resultBean);
                        }
                    }
                })
        );
    }
}
