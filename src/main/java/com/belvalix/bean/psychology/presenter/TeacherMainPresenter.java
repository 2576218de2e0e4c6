/*
 * Forwards five teacher-screen requests from the view to TeacherMainModel and hands each reply
 * back to the matching view callback. Every method subscribes to the model's observable with an
 * RxSubscriber built from the view's context and an empty bean of the expected type, and adds that
 * subscription to mRxManager. A reply with code 200 is passed through. Any other code is copied
 * with its message into a fresh bean, so the view always gets the bean type it expects and must
 * check the code itself.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.TeacherMainContract;
import com.belvalix.bean.psychology.entity.FamilyEducationBean;
import com.belvalix.bean.psychology.entity.RankBean;
import com.belvalix.bean.psychology.model.TeacherMainModel;
import com.belvalix.bean.rx.RxSubscriber;

public class TeacherMainPresenter implements TeacherMainContract.Presenter {

    /**
     * Both fields are public and set once in the constructor. The view supplies the context for
     * each subscriber and receives every result.
     */
    public TeacherMainContract.View view;
    public TeacherMainModel model;

    public TeacherMainPresenter(TeacherMainContract.View view) {
        // The model is created here rather than passed in, so each presenter has its own
        // TeacherMainModel.
        model = new TeacherMainModel();
        this.view = view;
    }

    @Override
    public void postCoach(String keyValue) {
        // This overload sends a single key value, while the other postCoach sends token and uid;
        // both report through returnCoach.
        mRxManager.add(model.postCoach(keyValue)
                .subscribe(new RxSubscriber<FamilyEducationBean>(view.getContext(),
                        new FamilyEducationBean(), true) {

                    @Override
                    protected void _onNext(BaseBean code) {
                        if (code.getCode() == 200) {
                            // On 200 the reply must already be a FamilyEducationBean, since it is
                            // cast and passed on unchanged with its data.
                            view.returnCoach((FamilyEducationBean) code);
                        } else {
                            // For any other code only code and message are copied. For example, a
                            // reply with code 401 reaches the view as an empty FamilyEducationBean
                            // whose getCode() is 401.
                            FamilyEducationBean bean = new FamilyEducationBean();
                            bean.setCode(code.getCode());
                            bean.setMsg(code.getMsg());
                            view.returnCoach(bean);
                        }
                    }
                }));
    }

    @Override
    public void postCoach(String token, int uid) {
        mRxManager.add(model.postCoach(token, uid)
                .subscribe(new RxSubscriber<FamilyEducationBean>(view.getContext(),
                        new FamilyEducationBean(), true) {

                    @Override
                    protected void _onNext(BaseBean code) {
                        if (code.getCode() == 200) {
                            view.returnCoach((FamilyEducationBean) code);
                        } else {
                            FamilyEducationBean bean = new FamilyEducationBean();
                            bean.setCode(code.getCode());
                            bean.setMsg(code.getMsg());
                            view.returnCoach(bean);
                        }
                    }
                }));
    }

    @Override
    public void getRanking(String token, int uid) {
        mRxManager.add(model.getRanking(token, uid)
                .subscribe(new RxSubscriber<RankBean>(view.getContext(),
                        new RankBean(), true) {
                    @Override
                    protected void _onNext(BaseBean code) {
                        if (code.getCode() == 200) {
                            // This uses the same pass-through and copy rule as postCoach, typed as
                            // RankBean for returnGetRanking.
                            view.returnGetRanking((RankBean) code);
                        } else {
                            RankBean bean = new RankBean();
                            bean.setCode(code.getCode());
                            bean.setMsg(code.getMsg());
                            view.returnGetRanking(bean);
                        }
                    }
                }));
    }

    @Override
    public void intMember(String token, int uid) {
        // intMember and memberRanking expect a plain BaseBean, so on 200 the reply goes to the
        // view without a cast.
        mRxManager.add(model.intMember(token, uid)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),
                        new BaseBean(), true) {
                    @Override
                    protected void _onNext(BaseBean code) {
                        if (code.getCode() == 200) {
                            view.returnIntMember(code);
                        } else {
                            // On failure a new BaseBean is built rather than passing the reply on,
                            // so the view gets only code and message even if the reply carried
                            // more fields.
                            BaseBean bean = new BaseBean();
                            bean.setCode(code.getCode());
                            bean.setMsg(code.getMsg());
                            view.returnIntMember(bean);
                        }
                    }
                }));
    }

    @Override
    public void memberRanking(String token, int uid) {
        mRxManager.add(model.memberRanking(token, uid)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),
                        new BaseBean(), true) {
                    @Override
                    protected void _onNext(BaseBean code) {
                        if (code.getCode() == 200) {
                            view.returnMemberRanking(code);
                        } else {
                            BaseBean bean = new BaseBean();
                            bean.setCode(code.getCode());
                            bean.setMsg(code.getMsg());
                            view.returnMemberRanking(bean);
                        }
                    }
                }));
    }

}
