/*
 * Requests one page of chatting entries for an account through ChattingModel and passes the
 * outcome to the view as a FollowBean. A 200 code forwards the server's bean; any other code
 * forwards a new FollowBean holding only the message and code.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.ChattingContract;
import com.belvalix.bean.entity.FollowBean;
import com.belvalix.bean.model.ChattingModel;
import com.belvalix.bean.rx.RxSubscriber;

public class ChattingPresenter implements ChattingContract.Presenter {

    private ChattingContract.View view;
    private ChattingModel model = new ChattingModel();

    public ChattingPresenter(ChattingContract.View view) {
        this.view = view;
    }

    @Override
    public void postMyChatting(String accountId, int pageNo) {
        // pageNo is passed as given, so the caller decides the paging; each call adds its own
        // subscription to mRxManager.
        mRxManager.add(model.postMyChatting(accountId, pageNo).subscribe(new RxSubscriber<FollowBean>(view.getContext(), new FollowBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    FollowBean followBean = (FollowBean) bean;
                    view.returnMyChatting(followBean);
                } else {
                    // Any page data from the failed response is dropped; only message and code are
                    // copied.
                    FollowBean followBean = new FollowBean();
                    followBean.setMsg(bean.getMsg());
                    followBean.setCode(bean.getCode());
                    view.returnMyChatting(followBean);
                }
            }
        }));
    }
}
