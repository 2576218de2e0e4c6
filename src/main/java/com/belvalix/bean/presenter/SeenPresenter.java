/*
 * Fetches two paged lists, my-seen and seen-my, through a SeenModel and reports each as a
 * FollowBean. Both requests subscribe an RxSubscriber and register with mRxManager. A 200 reply is
 * cast to FollowBean, and any other code becomes a new FollowBean carrying just the code and
 * message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.SeenContract;
import com.belvalix.bean.entity.FollowBean;
import com.belvalix.bean.model.SeenModel;
import com.belvalix.bean.rx.RxSubscriber;

public class SeenPresenter implements SeenContract.Presenter {

    private SeenContract.View view;
    private SeenModel model;

    public SeenPresenter(SeenContract.View view) {
        this.model = new SeenModel();
        this.view = view;
    }

    @Override
    public void postMySeen(String token, int page) {
        mRxManager.add(model.postMySeen(token, page)
                .subscribe(new RxSubscriber<FollowBean>(view.getContext(), new FollowBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnMySeen((FollowBean) bean);
                        } else {
                            FollowBean bea = new FollowBean();
                            bea.setCode(bean.getCode());
                            bea.setMsg(bean.getMsg());
                            view.returnMySeen(bea);
                        }
                    }
                }));
    }

    @Override
    public void postSeenMy(String token, int page) {
        mRxManager.add(model.postSeenMy(token, page)
                .subscribe(new RxSubscriber<FollowBean>(view.getContext(), new FollowBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnSeenMy((FollowBean) bean);
                        } else {
                            FollowBean bea = new FollowBean();
                            bea.setCode(bean.getCode());
                            bea.setMsg(bean.getMsg());
                            view.returnSeenMy(bea);
                        }
                    }
                }));
    }
}
