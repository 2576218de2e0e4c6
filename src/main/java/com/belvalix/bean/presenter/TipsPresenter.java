/*
 * Sends the guide screen's requests through TipsModel: fetching tips, an isMind call, an isClose
 * call and an app-store call. Each method subscribes to its model request, adds the subscription
 * to mRxManager and reports to one view callback. It casts to the expected bean only when the code
 * is 200; otherwise it builds a new bean that holds just code and msg.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.TipsContract;
import com.belvalix.bean.entity.IsCloseBean;
import com.belvalix.bean.entity.TipsBean;
import com.belvalix.bean.model.TipsModel;
import com.belvalix.bean.rx.RxSubscriber;

/**
 * @Annotation 引导
 */
public class TipsPresenter implements TipsContract.Presenter {

    private TipsContract.View view;
    private TipsModel model;

    public TipsPresenter(TipsContract.View view) {
        this.model = new TipsModel();
        this.view = view;
    }

    @Override
    public void postTips(String token, int userId) {
        mRxManager.add(model.postTips(token, userId).subscribe(new RxSubscriber<TipsBean>(view.getContext(), new TipsBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnTips((TipsBean) baseBean);
                } else {
                    // A non-200 code, for example 401, gives the view a new TipsBean with code 401
                    // and the server msg.
                    TipsBean bean = new TipsBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnTips(bean);
                }
            }
        }));
    }

    @Override
    public void postIsMind(String token, int userId) {
        // The postIsMind reply is a plain BaseBean, so the view sees only code and msg.
        mRxManager.add(model.postIsMind(token, userId).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnIsMind(baseBean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnIsMind(bean);
                }
            }
        }));
    }

    @Override
    public void postIsClose(String token, int userId) {
        // postIsClose, by contrast, yields an IsCloseBean on success.
        mRxManager.add(model.postIsClose(token, userId).subscribe(new RxSubscriber<IsCloseBean>(view.getContext(), new IsCloseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnIsClose((IsCloseBean) baseBean);
                } else {
                    IsCloseBean bean = new IsCloseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnIsClose(bean);
                }
            }
        }));
    }

    @Override
    public void postAppStore(int from_user_id, String from_user_token) {
        // Takes the user id before the token, unlike the other methods here, and passes them to
        // the model in that same order.
        mRxManager.add(model.postAppStore(from_user_id, from_user_token).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnAppStore(baseBean);
                } else {
                    // As in the other methods, the failure path does no cast; it copies code and
                    // msg into a fresh BaseBean.
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnAppStore(bean);
                }
            }
        }));
    }

}
