/*
 * Sends two requests through VideoModel and reports each reply to its View callback. Each
 * subscribes with the view's context and an empty bean of the expected type, and the subscription
 * goes to mRxManager. Code 200 passes the reply through, and any other code yields a new bean with
 * only code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.VideoContract;
import com.belvalix.bean.entity.VideoBean;
import com.belvalix.bean.model.VideoModel;
import com.belvalix.bean.rx.RxSubscriber;

public class VideoPresenter implements VideoContract.Presenter {
    private VideoContract.View view;
    private VideoModel model = new VideoModel();

    public VideoPresenter(VideoContract.View view){
        this.view = view;
    }

    @Override
    public void postVideo(String token, int albumId) {
        mRxManager.add(model.postVideo(token, albumId)
                .subscribe(new RxSubscriber<VideoBean>(view.getContext(),new VideoBean(),true) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            // A reply that is not a VideoBean would throw ClassCastException here.
                            view.returnVideo((VideoBean) baseBean);
                        } else {
                            VideoBean mBaseBean = new VideoBean();
                            mBaseBean.setMsg(baseBean.getMsg());
                            mBaseBean.setCode(baseBean.getCode());
                            view.returnVideo(mBaseBean);
                        }
                    }
                }));
    }

    @Override
    public void postVideoComplaint(String token, int albumId, int userId, int type, String reason) {
        // type is an int and reason is free text; both are forwarded to the model unchanged.
        mRxManager.add(model.postVideoComplaint(token, albumId, userId,type,reason)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            view.returnVideoComplaint(baseBean);
                        } else {
                            BaseBean mBaseBean = new BaseBean();
                            mBaseBean.setCode(baseBean.getCode());
                            mBaseBean.setMsg(baseBean.getMsg());
                            view.returnVideoComplaint(mBaseBean);
                        }
                    }
                }));
    }
}
