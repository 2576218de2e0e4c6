/*
 * Forwards four requests from the main psychology screen to PsychologyMainModel and routes each
 * result to its own view callback. Every method subscribes an RxSubscriber to the model's stream
 * and registers the subscription with mRxManager. In _onNext it passes on a code-200 response cast
 * to the expected bean. Otherwise it sends a new bean of that type holding only the failure code
 * and message. The view and model fields are public, so code outside the class can reach or swap
 * them.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.psychology.contract.PsychologyMainContract;
import com.belvalix.bean.psychology.entity.FamilyEducationBean;
import com.belvalix.bean.psychology.model.PsychologyMainModel;
import com.belvalix.bean.rx.RxSubscriber;

public class PsychologyMainPresenter implements PsychologyMainContract.Presenter {
    /**
     * Public, so outside code can replace it. A new view changes where later results go and which
     * context later requests use. Requests already running still call the view they captured
     * through this field when they deliver.
     */
    public PsychologyMainContract.View view;
    /**
     * Also public. Swapping it affects only requests started after the change.
     */
    public PsychologyMainModel model = new PsychologyMainModel();

    public PsychologyMainPresenter(PsychologyMainContract.View view) {
        this.view = view;
    }

    /**
     * Results are delivered as a FamilyEducationBean. On failure, only code and message are set on
     * it.
     */
    @Override
    public void postCoach(String sessionId, int code) {
        mRxManager.add(model.postCoach(sessionId, code).subscribe(new RxSubscriber<FamilyEducationBean>
                (view.getContext(), new FamilyEducationBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnCoach((FamilyEducationBean) baseBean);
                } else {
                    FamilyEducationBean familyEducationBean = new FamilyEducationBean();
                    familyEducationBean.setCode(baseBean.getCode());
                    familyEducationBean.setMsg(baseBean.getMsg());
                    view.returnCoach(familyEducationBean);
                }
            }
        }));
    }

    /**
     * Sends only session and code, and gives returnNewRankingRefresh a BaseBean on both branches.
     */
    @Override
    public void postNewRankingRefresh(String sessionId, int code) {
        mRxManager.add(model.postNewRankingRefresh(sessionId, code).subscribe(new RxSubscriber<BaseBean>
                (view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnNewRankingRefresh(baseBean);
                } else {
                    BaseBean resultBean = new BaseBean();
                    resultBean.setCode(baseBean.getCode());
                    resultBean.setMsg(baseBean.getMsg());
                    view.returnNewRankingRefresh(resultBean);
                }
            }
        }));
    }

    /**
     * Returns an IsMemberBean. PurchasePaymentPresenter has the same handling but goes through its
     * own model and view, so a change here is not shared with it.
     */
    @Override
    public void postIsNewRanking(String sessionId, int code) {
        mRxManager.add(model.postIsNewRanking(sessionId, code).subscribe(new RxSubscriber<IsMemberBean>
                (view.getContext(), new IsMemberBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnIsNewRanking((IsMemberBean) baseBean);
                } else {
                    IsMemberBean isMemberBean = new IsMemberBean();
                    isMemberBean.setCode(baseBean.getCode());
                    isMemberBean.setMsg(baseBean.getMsg());
                    view.returnIsNewRanking(isMemberBean);

                }
            }
        }));
    }

    /**
     * Same flow as postIsNewRanking, but through model.postIsNewMember and returnIsNewMember.
     */
    @Override
    public void postIsNewMember(String sessionId, int code) {
        mRxManager.add(model.postIsNewMember(sessionId, code).subscribe(new RxSubscriber<IsMemberBean>
                (view.getContext(), new IsMemberBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnIsNewMember((IsMemberBean) baseBean);
                } else {
                    IsMemberBean isMemberBean = new IsMemberBean();
                    isMemberBean.setCode(baseBean.getCode());
                    isMemberBean.setMsg(baseBean.getMsg());
                    view.returnIsNewMember(isMemberBean);
                }
            }
        }));
    }
}
