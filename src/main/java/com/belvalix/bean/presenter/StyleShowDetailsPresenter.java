/*
 * Handles three action requests and one details request about a show entry, all through
 * StyleShowDetailsModel. Each method subscribes an RxSubscriber built from the view's context to
 * the model's stream, registers it with mRxManager, and sends the reply to its own view callback.
 * The three actions reply with a plain BaseBean; only the details request returns the typed
 * StyleShowDetailsBean. Code 200 is the sole success code, and any other result is rebuilt as a
 * new bean of the callback's type carrying just code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.StyleShowDetailsContract;
import com.belvalix.bean.entity.StyleShowDetailsBean;
import com.belvalix.bean.model.StyleShowDetailsModel;
import com.belvalix.bean.rx.RxSubscriber;

public class StyleShowDetailsPresenter implements StyleShowDetailsContract.Presenter {
    private StyleShowDetailsModel model = new StyleShowDetailsModel();
    private StyleShowDetailsContract.View view;

    public StyleShowDetailsPresenter(StyleShowDetailsContract.View view) {
        this.view = view;
    }

    @Override
    public void postLikeShow(String userId, int showId, String authInfo) {
        // authInfo is forwarded unchanged to the model along with the user and show ids.
        mRxManager.add(model.postLikeShow(userId, showId, authInfo)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean data) {
                if (data.getCode() == 200) {
                    view.returnLikeShow(data);
                } else {
                    // A non-200 reply, e.g. code 403, becomes a new BaseBean with code 403 and the
                    // message.
                    BaseBean baseBean = new BaseBean();
                    baseBean.setCode(data.getCode());
                    baseBean.setMsg(data.getMsg());
                    view.returnLikeShow(baseBean);
                }
            }
        }));
    }

    @Override
    public void postComplaintShow(String userId, int showId, String authInfo, String complainReason) {
        // complainReason passes through unchanged; an empty or null reason is not rejected here.
        mRxManager.add(model.postComplaintShow(userId, showId, authInfo, complainReason)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
                    @Override
                    protected void _onNext(BaseBean data) {
                        if (data.getCode() == 200) {
                            view.returnComplaintShow(data);
                        } else {
                            BaseBean baseBean = new BaseBean();
                            baseBean.setCode(data.getCode());
                            baseBean.setMsg(data.getMsg());
                            view.returnComplaintShow(baseBean);
                        }
                    }
                }));
    }

    @Override
    public void postDelShow(String deviceId, int msBreakerId, String authInfo) {
        // Takes a deviceId and msBreakerId rather than the userId and showId of the other calls;
        // both go to the model as given.
        mRxManager.add(model.postDelShow(deviceId, msBreakerId, authInfo)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean data) {
                if (data.getCode() == 200) {
                    view.returnDelShow(data);
                } else {
                    BaseBean baseBean = new BaseBean();
                    baseBean.setCode(data.getCode());
                    baseBean.setMsg(data.getMsg());
                    view.returnDelShow(baseBean);
                }
            }
        }));
    }

    @Override
    public void postStyleShowDetails(String userId, int stylShowId, String authInfo) {
        mRxManager.add(model.postStyleShowDetails(userId, stylShowId, authInfo)
                .subscribe(new RxSubscriber<StyleShowDetailsBean>(view.getContext(), new StyleShowDetailsBean(), true) {
                    @Override
                    protected void _onNext(BaseBean data) {
                        if (data.getCode() == 200) {
                            view.returnStyleShowDetails((StyleShowDetailsBean) data);
                        } else {
                            // On failure the view still gets a StyleShowDetailsBean with only code
                            // and message set. It must check getCode before reading any detail
                            // fields.
                            StyleShowDetailsBean bean = new StyleShowDetailsBean();
                            bean.setCode(data.getCode());
                            bean.setMsg(data.getMsg());
                            view.returnStyleShowDetails(bean);
                        }
                    }
                }));
    }

}
