/*
 * Runs a question-and-answer flow through QuestionsModel: it fetches a subject, submits answers
 * and reads a count. Most operations come in pairs, where one overload fixes the subscriber's
 * third argument and the other passes the caller's loading flag, so a caller can choose per
 * request. Results go to returnGetSubject, returnAnswer and returnGetCount. For every method
 * except the Map-based postAnswer, a non-200 code is turned into a fresh bean holding only code
 * and msg.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.QuestionsContract;
import com.belvalix.bean.entity.QuestionsBean;
import com.belvalix.bean.model.QuestionsModel;
import com.belvalix.bean.rx.RxSubscriber;

import java.util.Map;

/**
 * 答题-P
 */

public class QuestionsPresenter implements QuestionsContract.Presenter {

    /**
     * Set once in the constructor and shared by all overloads.
     */
    private QuestionsModel model;
    private QuestionsContract.View view;

    public QuestionsPresenter(QuestionsContract.View view) {
        this.model = new QuestionsModel();
        this.view = view;
    }

    /**
     * Loads the subject for i with the third argument fixed at true; the three-argument overload
     * differs only in letting the caller set it.
     */
    @Override
    public void postGetSubject(String mine, int i) {
        mRxManager.add(model.postGetSubject(mine, i).subscribe(new RxSubscriber<QuestionsBean>(view.getContext(), new QuestionsBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnGetSubject((QuestionsBean) bean);
                } else {
                    QuestionsBean baseBean = new QuestionsBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnGetSubject(baseBean);
                }
            }
        }));
    }

    /**
     * Sends the same model request as the two-argument form and changes only the subscriber flag,
     * so both deliver to returnGetSubject.
     */
    @Override
    public void postGetSubject(String mine, int i, boolean loading) {
        mRxManager.add(model.postGetSubject(mine, i).subscribe(new RxSubscriber<QuestionsBean>(view.getContext(), new QuestionsBean(), loading) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnGetSubject((QuestionsBean) bean);
                } else {
                    QuestionsBean baseBean = new QuestionsBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnGetSubject(baseBean);
                }
            }
        }));
    }

    /**
     * Submits i, key and number unchanged with the flag fixed at true. On a non-200 code, the view
     * gets a new BaseBean with just code and msg.
     */
    @Override
    public void postAnswer(String mine, int i, int key, int number) {
        mRxManager.add(model.postAnswer(mine, i, key, number).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnAnswer(bean);
                } else {
                    BaseBean baseBean = new BaseBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnAnswer(baseBean);
                }
            }
        }));
    }

    /** The answer as signed fields; reports like the overloads above. */
    public void postAnswer(Map<String, String> params) {
        // Unlike the other overloads, this one passes the bean to returnAnswer unchanged whatever
        // its code, so the view must check getCode itself.
        mRxManager.add(model.postAnswer(params).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                view.returnAnswer(bean);
            }
        }));
    }

    /**
     * Makes the same request as the four-argument postAnswer, but passes the loading argument
     * straight to the subscriber instead of true.
     */
    @Override
    public void postAnswer(String mine, int i, int key, int number, boolean loading) {
        mRxManager.add(model.postAnswer(mine, i, key, number).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), loading) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnAnswer(bean);
                } else {
                    BaseBean baseBean = new BaseBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnAnswer(baseBean);
                }
            }
        }));
    }

    /**
     * Reads the count for i with the third argument fixed at false, unlike the other fixed
     * overloads, which use true.
     */
    @Override
    public void postGetCount(String mine, int i) {
        mRxManager.add(model.postGetCount(mine, i).subscribe(new RxSubscriber<QuestionsBean>(view.getContext(), new QuestionsBean(), false) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnGetCount((QuestionsBean) bean);
                } else {
                    QuestionsBean baseBean = new QuestionsBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnGetCount(baseBean);
                }
            }
        }));
    }

    /**
     * Lets the caller choose the flag for the count request; passing false matches the
     * two-argument form.
     */
    @Override
    public void postGetCount(String mine, int i, boolean loding) {
        mRxManager.add(model.postGetCount(mine, i).subscribe(new RxSubscriber<QuestionsBean>(view.getContext(), new QuestionsBean(), loding) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnGetCount((QuestionsBean) bean);
                } else {
                    QuestionsBean baseBean = new QuestionsBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnGetCount(baseBean);
                }
            }
        }));
    }

}
