/*
 * Loads the user's follow list and cancels a follow through MyAttentionModel, returning each reply
 * to MyAttentionContract.View. The list comes back as a MyAttentionBean and the cancel result as a
 * plain BaseBean. In both cases code 200 forwards the reply, and any other code forwards a new
 * bean holding only the code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.MyAttentionContract;
import com.belvalix.bean.entity.MyAttentionBean;
import com.belvalix.bean.model.MyAttentionModel;
import com.belvalix.bean.rx.RxSubscriber;

public class MyAttentionPresenter implements MyAttentionContract.Presenter {

    private MyAttentionContract.View view;

    private MyAttentionModel model;

    public MyAttentionPresenter(MyAttentionContract.View view) {

        this.model = new MyAttentionModel();

        this.view = view;
    }

    @Override
    public void postFollowList(final String token, final int uid) {
        // Nothing here blocks a second call while one is pending. Each call adds its own
        // subscription to mRxManager and reports through returnGetFollow.
        mRxManager.add(model.postFollowList(token, uid).subscribe(new RxSubscriber<MyAttentionBean>(view.getContext(), new MyAttentionBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnGetFollow((MyAttentionBean) baseBean);
                } else {
                    // The failure path builds a MyAttentionBean so that returnGetFollow always
                    // gets that type.
                    MyAttentionBean bean = new MyAttentionBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnGetFollow(bean);
                }
            }
        }));
    }

    @Override
    public void postCancelFollow(final String token, final int uid, int targetId) {

        // targetId goes to the model with token and uid. returnCancelFollow is called whether or
        // not the code is 200, so the view must check it.
        mRxManager.add(model.postCancelFollow(token, uid, targetId).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnCancelFollow(baseBean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnCancelFollow(bean);
                }
            }
        }));
    }

}
