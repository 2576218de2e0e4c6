/*
 * Fetches eleven option lists (height, education, income, housing, nation, marital, children,
 * blood, age, industry and position), one request per method, from AllConditionModel. Every method
 * takes no arguments, subscribes with a ConditionBean-typed RxSubscriber on the view's context,
 * adds the subscription to mRxManager and answers through its matching return callback. All of
 * them share ConditionBean as the reply type, so the view tells the lists apart only by which
 * callback fires. Nothing in the presenter orders the calls, and several may be in flight at once.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.AllConditionContract;
import com.belvalix.bean.entity.ConditionBean;
import com.belvalix.bean.model.AllConditionModel;
import com.belvalix.bean.rx.RxSubscriber;

public class AllConditionPresenter implements AllConditionContract.Presenter{
    private AllConditionModel model = new AllConditionModel();
    private AllConditionContract.View view;
    public AllConditionPresenter(AllConditionContract.View view){this.view = view;}
    @Override
    public void postHeight() {
        // Height options; the subscriber's ConditionBean type makes the cast below valid.
        mRxManager.add(model.postHeight().subscribe(new RxSubscriber<ConditionBean>(view.getContext(),new ConditionBean(),true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                // With code 200 the server's bean goes on unchanged; with code 500 returnHeight
                // gets a new ConditionBean with code 500, the server's msg and no option data.
                if (baseBean.getCode() == 200) {
                    view.returnHeight((ConditionBean) baseBean);
                } else {
                    ConditionBean bean =new ConditionBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnHeight(bean);
                }
            }
        }));
    }

    @Override
    public void postEducation() {
        // Education options; reply handling matches postHeight but goes to returnEducation.
        mRxManager.add(model.postEducation().subscribe(new RxSubscriber<ConditionBean>(view.getContext(),new ConditionBean(),true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnEducation((ConditionBean) baseBean);
                } else {
                    ConditionBean bean =new ConditionBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnEducation(bean);
                }
            }
        }));
    }

    @Override
    public void postIncome() {
        // Income options, reported through returnIncome; a failed reply carries no list, so the
        // view must check the code first.
        mRxManager.add(model.postIncome().subscribe(new RxSubscriber<ConditionBean>(view.getContext(),new ConditionBean(),true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnIncome((ConditionBean) baseBean);
                } else {
                    ConditionBean bean =new ConditionBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnIncome(bean);
                }
            }
        }));
    }

    @Override
    public void postHousing() {
        // Housing options; the request takes no key or user id, like every other call here.
        mRxManager.add(model.postHousing().subscribe(new RxSubscriber<ConditionBean>(view.getContext(),new ConditionBean(),true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnHousing((ConditionBean) baseBean);
                } else {
                    ConditionBean bean =new ConditionBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnHousing(bean);
                }
            }
        }));
    }

    @Override
    public void postNation() {
        // Nation options, answered through returnNation with the same 200 check.
        mRxManager.add(model.postNation().subscribe(new RxSubscriber<ConditionBean>(view.getContext(),new ConditionBean(),true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnNation((ConditionBean) baseBean);
                } else {
                    ConditionBean bean =new ConditionBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnNation(bean);
                }
            }
        }));
    }

    @Override
    public void postMarital() {
        // Marital status options, reported through returnMarital.
        mRxManager.add(model.postMarital().subscribe(new RxSubscriber<ConditionBean>(view.getContext(),new ConditionBean(),true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnMarital((ConditionBean) baseBean);
                } else {
                    ConditionBean bean =new ConditionBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnMarital(bean);
                }
            }
        }));
    }

    @Override
    public void postChildren() {
        // Children options, reported through returnChildren; failure yields a fresh ConditionBean
        // with only code and msg.
        mRxManager.add(model.postChildren().subscribe(new RxSubscriber<ConditionBean>(view.getContext(),new ConditionBean(),true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnChildren((ConditionBean) baseBean);
                } else {
                    ConditionBean bean =new ConditionBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnChildren(bean);
                }
            }
        }));
    }

    @Override
    public void postBlood() {
        // Blood type options, reported through returnBlood.
        mRxManager.add(model.postBlood().subscribe(new RxSubscriber<ConditionBean>(view.getContext(),new ConditionBean(),true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnBlood((ConditionBean) baseBean);
                } else {
                    ConditionBean bean =new ConditionBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnBlood(bean);
                }
            }
        }));
    }

    @Override
    public void postAge() {
        // Age options, reported through returnAge with the same status handling.
        mRxManager.add(model.postAge().subscribe(new RxSubscriber<ConditionBean>(view.getContext(),new ConditionBean(),true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnAge((ConditionBean) baseBean);
                } else {
                    ConditionBean bean =new ConditionBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnAge(bean);
                }
            }
        }));
    }

    @Override
    public void postIndustry() {
        // Industry options, answered through returnIndustry.
        mRxManager.add(model.postIndustry().subscribe(new RxSubscriber<ConditionBean>(view.getContext(),new ConditionBean(),true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnIndustry((ConditionBean) baseBean);
                } else {
                    ConditionBean bean =new ConditionBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnIndustry(bean);
                }
            }
        }));
    }

    @Override
    public void postPosition() {
        // Position options, answered through returnPosition; like the others, a non-200 reply
        // becomes a new ConditionBean with only code and msg.
        mRxManager.add(model.postPosition().subscribe(new RxSubscriber<ConditionBean>(view.getContext(),new ConditionBean(),true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnPosition((ConditionBean) baseBean);
                } else {
                    ConditionBean bean =new ConditionBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnPosition(bean);
                }
            }
        }));
    }
}
