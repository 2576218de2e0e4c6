/*
 * Issues the show screen's requests through StyleShowModel and reports each reply to
 * StyleShowContract.View. Every method builds the model's stream from its arguments and subscribes
 * an RxSubscriber created with the view's context and a fresh bean of the reply type. It registers
 * that subscription with mRxManager. In _onNext it forwards the reply on code 200, or otherwise a
 * new bean with only code and message. The seven requests share nothing but the model and view, so
 * the view may call them in any order.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.StyleShowContract;
import com.belvalix.bean.entity.AlbumUploadBean;
import com.belvalix.bean.entity.PastPeriodsBean;
import com.belvalix.bean.entity.StyleShowBean;
import com.belvalix.bean.model.StyleShowModel;
import com.belvalix.bean.rx.RxSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class StyleShowPresenter implements StyleShowContract.Presenter {
    /**
     * Created once with the presenter and shared by all seven requests.
     */
    private StyleShowModel model = new StyleShowModel();
    /**
     * Assigned in the constructor. Every request calls view.getContext() when it starts, so a null
     * view fails there.
     */
    private StyleShowContract.View view;

    public StyleShowPresenter(StyleShowContract.View view) {
        this.view = view;
    }

    @Override
    public void postStyleShow(String id, int control) {
        // id and control are passed to the model as received.
        mRxManager.add(model.postStyleShow(id, control)
                .subscribe(new RxSubscriber<StyleShowBean>(view.getContext(), new StyleShowBean(), true) {
                    @Override
                    protected void _onNext(BaseBean data) {
                        // Code 200 alone counts as success; the cast relies on the subscriber
                        // being typed for StyleShowBean.
                        if (data.getCode() == 200) {
                            view.returnStyleShow((StyleShowBean) data);
                        } else {
                            // Other codes, such as 404, yield a StyleShowBean holding code 404 and
                            // the message, with every other field at its default.
                            StyleShowBean styleShowBean = new StyleShowBean();
                            styleShowBean.setCode(data.getCode());
                            styleShowBean.setMsg(data.getMsg());
                            view.returnStyleShow(styleShowBean);
                        }
                    }
                }));
    }

    @Override
    public void postAddAShow(String userId, int abandonment, String authInfo) {
        mRxManager.add(model.postAddAShow(userId, abandonment, authInfo)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
                    @Override
                    protected void _onNext(BaseBean data) {
                        // The reply is a plain BaseBean, so success needs no cast and failure
                        // copies just code and message.
                        if (data.getCode() == 200) {
                            view.returnAddAShow(data);
                        } else {
                            BaseBean baseBean = new BaseBean();
                            baseBean.setCode(data.getCode());
                            baseBean.setMsg(data.getMsg());
                            view.returnAddAShow(baseBean);
                        }
                    }
                }));
    }

    /**
     * imgGroup maps string keys to okhttp3 RequestBody values. The map goes to the model
     * unchanged, so building its entries is left to the caller.
     */
    @Override
    public void postAlbumUpload(Map<String, RequestBody> imgGroup) {
        mRxManager.add(model.postAlbumUpload(imgGroup)
                .subscribe(new RxSubscriber<AlbumUploadBean>(view.getContext(), new AlbumUploadBean(), true) {
                    @Override
                    protected void _onNext(BaseBean data) {
                        if (data.getCode() == 200) {
                            view.returnAlbumUpload((AlbumUploadBean) data);
                        } else {
                            // A failed upload, e.g. code 413, still reaches returnAlbumUpload as
                            // an AlbumUploadBean holding code 413 and the message only.
                            AlbumUploadBean albumUploadBean = new AlbumUploadBean();
                            albumUploadBean.setCode(data.getCode());
                            albumUploadBean.setMsg(data.getMsg());
                            view.returnAlbumUpload(albumUploadBean);
                        }
                    }
                }));
    }

    /**
     * userId is an int here, while postAddAShow takes it as a String; each is forwarded as typed.
     */
    @Override
    public void postIsAddAShow(String deviceId, int userId) {
        mRxManager.add(model.postIsAddAShow(deviceId, userId)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
                    @Override
                    protected void _onNext(BaseBean data) {
                        if (data.getCode() == 200) {
                            view.returnIsAddAShow(data);
                        } else {
                            BaseBean baseBean = new BaseBean();
                            baseBean.setCode(data.getCode());
                            baseBean.setMsg(data.getMsg());
                            view.returnIsAddAShow(baseBean);
                        }
                    }
                }));
    }

    /**
     * Same name and flow as in StyleShowDetailsPresenter, but the id argument is msBreakerId and
     * the result goes to this class's view.
     */
    @Override
    public void postLikeShow(String userId, int msBreakerId, String authInfo) {
        mRxManager.add(model.postLikeShow(userId, msBreakerId, authInfo)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
                    @Override
                    protected void _onNext(BaseBean data) {
                        if (data.getCode() == 200) {
                            view.returnLikeShow(data);
                        } else {
                            BaseBean baseBean = new BaseBean();
                            baseBean.setCode(data.getCode());
                            baseBean.setMsg(data.getMsg());
                            view.returnLikeShow(baseBean);
                        }
                    }
                }));
    }

    /**
     * day is forwarded as is; zero or negative values are not filtered.
     */
    @Override
    public void postPastPeriods(String userId, int day) {
        mRxManager.add(model.postPastPeriods(userId, day)
                .subscribe(new RxSubscriber<PastPeriodsBean>(view.getContext(), new PastPeriodsBean(), true) {
                    @Override
                    protected void _onNext(BaseBean data) {
                        if (data.getCode() == 200) {
                            view.returnPastPeriods((PastPeriodsBean) data);
                        } else {
                            PastPeriodsBean pastPeriodsBean = new PastPeriodsBean();
                            pastPeriodsBean.setCode(data.getCode());
                            pastPeriodsBean.setMsg(data.getMsg());
                            view.returnPastPeriods(pastPeriodsBean);
                        }
                    }
                }));
    }

    @Override
    public void postPastEvents(String userId, int record, int chronometry) {
        // The reply type is StyleShowBean, the same as for postStyleShow, but it arrives through
        // returnPastEvents. The view can tell the two replies apart only by which callback fires.
        mRxManager.add(model.postPastEvents(userId, record, chronometry)
                .subscribe(new RxSubscriber<StyleShowBean>(view.getContext(), new StyleShowBean(), true) {
                    @Override
                    protected void _onNext(BaseBean data) {
                        if (data.getCode() == 200) {
                            view.returnPastEvents((StyleShowBean) data);
                        } else {
                            // Failure path mirrors postStyleShow: a new StyleShowBean carrying
                            // only code and message.
                            StyleShowBean styleShowBean = new StyleShowBean();
                            styleShowBean.setCode(data.getCode());
                            styleShowBean.setMsg(data.getMsg());
                            view.returnPastEvents(styleShowBean);
                        }
                    }
                }));
    }
}
