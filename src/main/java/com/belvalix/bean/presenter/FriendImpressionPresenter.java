/*
 * Sends two requests through FriendImpressionModel, postEffect and postDelEffect, and reports each
 * outcome to its own view callback. Both methods register their subscription with mRxManager. Code
 * 200 forwards the parsed response; any other code forwards a new bean of the callback's type
 * holding only the code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.FriendImpressionConstract;
import com.belvalix.bean.entity.FriendImpressionBean;
import com.belvalix.bean.model.FriendImpressionModel;
import com.belvalix.bean.rx.RxSubscriber;

public class FriendImpressionPresenter implements FriendImpressionConstract.Presenter {
    private FriendImpressionModel model = new FriendImpressionModel();
    private FriendImpressionConstract.View view;

    public FriendImpressionPresenter(FriendImpressionConstract.View view) {
        this.view = view;
    }

    @Override
    public void postEffect(String userTokenInfo, int userId) {
        mRxManager.add(model.postEffect(userTokenInfo, userId)
                .subscribe(new RxSubscriber<FriendImpressionBean>(view.getContext(), new FriendImpressionBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        // The cast assumes a FriendImpressionBean arrived. On failure the view
                        // gets one with only code and message set, so its other fields should be
                        // read only after checking getCode() == 200.
                        if (bean.getCode() == 200) {
                            view.returnEffect((FriendImpressionBean) bean);
                        } else {
                            FriendImpressionBean friendImpressionBean = new FriendImpressionBean();
                            friendImpressionBean.setCode(bean.getCode());
                            friendImpressionBean.setMsg(bean.getMsg());
                            view.returnEffect(friendImpressionBean);
                        }
                    }
                })
        );
    }

    @Override
    public void postDelEffect(String userTokenInfo, int userId, int targetId) {
        // targetId is passed to the model unchanged. The result carries nothing beyond code and
        // message, so returnDelEffect only needs to branch on the code.
        mRxManager.add(model.postDelEffect(userTokenInfo, userId, targetId)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnDelEffect(bean);
                        } else {
                            BaseBean fallInLoveBean = new BaseBean();
                            fallInLoveBean.setCode(bean.getCode());
                            fallInLoveBean.setMsg(bean.getMsg());
                            view.returnDelEffect(fallInLoveBean);
                        }
                    }
                })
        );
    }

}
