/*
 * Requests one page of the my-call list through a SayHelloModel and hands the result to the view
 * as a FollowBean. The subscription is registered with mRxManager. A 200 reply is cast to
 * FollowBean, and any other code yields a new FollowBean holding only the code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.SayHelloContract;
import com.belvalix.bean.entity.FollowBean;
import com.belvalix.bean.model.SayHelloModel;
import com.belvalix.bean.rx.RxSubscriber;

public class SayHelloPresenter implements SayHelloContract.Presenter {

    private SayHelloContract.View view;
    private SayHelloModel model;

    public SayHelloPresenter(SayHelloContract.View view) {
        this.model = new SayHelloModel();
        this.view = view;
    }

    @Override
    public void postMyCall(String token, int page) {
        mRxManager.add(model.postMyCall(token, page)
                .subscribe(new RxSubscriber<FollowBean>(view.getContext(), new FollowBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnMyCall((FollowBean) bean);
                        } else {
                            FollowBean bea = new FollowBean();
                            bea.setCode(bean.getCode());
                            bea.setMsg(bean.getMsg());
                            view.returnMyCall(bea);
                        }
                    }
                }));
    }
}
