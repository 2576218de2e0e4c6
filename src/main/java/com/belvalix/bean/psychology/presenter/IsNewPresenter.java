/*
 * Sends two requests tagged with an is_new flag through IsNewModel and reports each result to the
 * view as an IsMemberBean. Each method subscribes to its model observable with an RxSubscriber
 * built from the view's context and registers that subscription with mRxManager. In _onNext it
 * passes either the response itself (code 200) or a new bean holding only the response's code and
 * message. Success and failure reach the same view callback, so the view has to read getCode to
 * tell them apart.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.psychology.contract.IsNewContract;
import com.belvalix.bean.psychology.model.IsNewModel;
import com.belvalix.bean.rx.RxSubscriber;

public class IsNewPresenter implements IsNewContract.Presenter {
    public IsNewModel model = new IsNewModel();
    /**
     * Supplies the context for each RxSubscriber and receives every result; it is set once in the
     * constructor.
     */
    public IsNewContract.View view;

    public IsNewPresenter(IsNewContract.View view) {
        this.view = view;
    }

    @Override
    public void postIsNewRanking(String token, int is_new) {
        mRxManager.add(model.postIsNewRanking(token, is_new).subscribe(new RxSubscriber<IsMemberBean>(view.getContext(), new IsMemberBean(), true) {
            @Override
            protected void _onNext(BaseBean t) {
                // The cast assumes the model's observable emits an IsMemberBean. For any code
                // other than 200, a fresh IsMemberBean copies only code and msg, so other data on
                // the response is not forwarded. For example, a response with code 500 reaches
                // returnIsNewRanking as a new bean whose code is 500, with the response's msg.
                if (t.getCode() == 200) {
                    IsMemberBean bean = (IsMemberBean) t;
                    view.returnIsNewRanking(bean);
                } else {
                    IsMemberBean bean = new IsMemberBean();
                    bean.setCode(t.getCode());
                    bean.setMsg(t.getMsg());
                    view.returnIsNewRanking(bean);
                }
            }
        }));
    }

    @Override
    public void postIsNewMember(String token, int is_new) {
        mRxManager.add(model.postIsNewMember(token, is_new).subscribe(new RxSubscriber<IsMemberBean>(view.getContext(), new IsMemberBean(), true) {
            @Override
            protected void _onNext(BaseBean t) {
                // Same split as postIsNewRanking, but the result is reported through
                // returnIsNewMember.
                if (t.getCode() == 200) {
                    IsMemberBean bean = (IsMemberBean) t;
                    view.returnIsNewMember(bean);
                } else {
                    IsMemberBean bean = new IsMemberBean();
                    bean.setCode(t.getCode());
                    bean.setMsg(t.getMsg());
                    view.returnIsNewMember(bean);
                }
            }
        }));
    }
}
