/*
 * Lists follows and cancels one follow for a token and is_new flag via MyAttentionModel. getFollow
 * delivers a MyAttentionBean to returnGetFollow, and cancelFollow delivers a BaseBean to
 * returnCancelFollow. Each method registers its subscription with mRxManager. On any code other
 * than 200, it replaces the response with a new bean holding just the code and message.
 * cancelFollow does not call getFollow, so refreshing the list after a cancel is up to the view.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.MyAttentionContract;
import com.belvalix.bean.psychology.entity.MyAttentionBean;
import com.belvalix.bean.psychology.model.MyAttentionModel;
import com.belvalix.bean.rx.RxSubscriber;

public class MyAttentionPresenter implements MyAttentionContract.Presenter {
    private MyAttentionModel model = new MyAttentionModel();
    private MyAttentionContract.View view;

    public MyAttentionPresenter(MyAttentionContract.View view) {
        this.view = view;
    }

    @Override
    public void getFollow(String token, int is_new) {
        mRxManager.add(model.getFollow(token, is_new).subscribe(new RxSubscriber<MyAttentionBean>(view.getContext(), new MyAttentionBean(), true) {

            @Override
            protected void _onNext(BaseBean t) {
                // The cast relies on the model emitting a MyAttentionBean. In the failure branch
                // only code and msg survive, so no list data reaches the view.
                if (t.getCode() == 200) {
                    MyAttentionBean bean = (MyAttentionBean) t;
                    view.returnGetFollow(bean);
                } else {
                    MyAttentionBean bean = new MyAttentionBean();
                    bean.setCode(t.getCode());
                    bean.setMsg(t.getMsg());
                    view.returnGetFollow(bean);
                }
            }
        }));
    }

    @Override
    public void cancelFollow(String token, int is_new, int followId) {
        // followId is passed to the model's cancelFollow together with token and is_new. Its
        // outcome arrives as a BaseBean with no cast.
        mRxManager.add(model.cancelFollow(token, is_new, followId).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {

            @Override
            protected void _onNext(BaseBean t) {
                if (t.getCode() == 200) {
                    BaseBean bean = t;
                    view.returnCancelFollow(bean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(t.getCode());
                    bean.setMsg(t.getMsg());
                    view.returnCancelFollow(bean);
                }
            }
        }));
    }
}
