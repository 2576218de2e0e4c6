/*
 * Sends the voice wall request and three per-entry requests through SoundEdgeModel and reports
 * each reply to SoundEdgeContract.View. Each method subscribes an RxSubscriber built with the
 * view's context to the model's stream, registers the subscription with mRxManager, and routes the
 * reply to its own callback. The voice wall request yields a SoundEdgeBean. The likes, dislikes
 * and delete requests yield a plain BaseBean, so their callbacks see only code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.SoundEdgeContract;
import com.belvalix.bean.entity.SoundEdgeBean;
import com.belvalix.bean.model.SoundEdgeModel;
import com.belvalix.bean.rx.RxSubscriber;

public class SoundEdgePresenter implements SoundEdgeContract.Presenter {
    private SoundEdgeModel model = new SoundEdgeModel();
    private SoundEdgeContract.View view;

    public SoundEdgePresenter(SoundEdgeContract.View view) {
        this.view = view;
    }

    @Override
    public void postVoiceWall(String appId, int line, int page) {
        // No range check is made on line or page, so zero or negative values reach the model as
        // they are.
        mRxManager.add(model.postVoiceWall(appId, line, page)
                .subscribe(new RxSubscriber<SoundEdgeBean>(view.getContext(), new SoundEdgeBean(), true) {
                    @Override
                    protected void _onNext(BaseBean data) {
                        if (data.getCode() == 200) {
                            // The cast relies on the subscriber having been made for
                            // SoundEdgeBean; any other reply class throws ClassCastException here.
                            view.returnVoiceWall((SoundEdgeBean) data);
                        } else {
                            // For a code other than 200, e.g. 404, the view still gets a
                            // SoundEdgeBean. It holds code 404 and the message, and every other
                            // field is left at its default.
                            SoundEdgeBean soundEdgeBean = new SoundEdgeBean();
                            soundEdgeBean.setCode(data.getCode());
                            soundEdgeBean.setMsg(data.getMsg());
                            view.returnVoiceWall(soundEdgeBean);
                        }
                    }
                }));
    }

    @Override
    public void postVoiceWallLikes(String appId, int record, int vichy) {
        mRxManager.add(model.postVoiceWallLikes(appId, record, vichy)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean data) {
                if (data.getCode() == 200) {
                    view.returnVoiceWallLikes(data);
                } else {
                    // On failure a new BaseBean copies the code and message. The view cannot tell
                    // it from a real reply by type, only by getCode.
                    BaseBean baseBean = new BaseBean();
                    baseBean.setCode(data.getCode());
                    baseBean.setMsg(data.getMsg());
                    view.returnVoiceWallLikes(baseBean);
                }
            }
        }));
    }

    /**
     * Same flow as postVoiceWallLikes with its own model call and view callback. record and vichy
     * pass through unchanged.
     */
    @Override
    public void postVoiceWallDislikes(String appId, int record, int vichy) {
        mRxManager.add(model.postVoiceWallDislikes(appId, record, vichy)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
                    @Override
                    protected void _onNext(BaseBean data) {
                        if (data.getCode() == 200) {
                            view.returnVoiceWallDislikes(data);
                        } else {
                            BaseBean baseBean = new BaseBean();
                            baseBean.setCode(data.getCode());
                            baseBean.setMsg(data.getMsg());
                            view.returnVoiceWallDislikes(baseBean);
                        }
                    }
                }));
    }

    /**
     * Same flow again; returnVoiceWallDelete receives the reply on code 200 or a code-and-message
     * copy otherwise.
     */
    @Override
    public void postVoiceWallDelete(String appId, int record, int vichy) {
        mRxManager.add(model.postVoiceWallDelete(appId, record, vichy)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
                    @Override
                    protected void _onNext(BaseBean data) {
                        if (data.getCode() == 200) {
                            view.returnVoiceWallDelete(data);
                        } else {
                            BaseBean baseBean = new BaseBean();
                            baseBean.setCode(data.getCode());
                            baseBean.setMsg(data.getMsg());
                            view.returnVoiceWallDelete(baseBean);
                        }
                    }
                }));
    }
}
