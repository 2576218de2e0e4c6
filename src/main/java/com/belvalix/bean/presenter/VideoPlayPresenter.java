/*
 * Sends three requests, each taking token, userId and videoId, through VideoPlayModel and reports
 * every plain BaseBean reply to its own View callback. Each subscription goes to mRxManager. On
 * reply, code 200 passes the bean through, and any other code passes a new BaseBean holding only
 * the reply's message and code.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.VideoPlayContract;
import com.belvalix.bean.model.VideoPlayModel;
import com.belvalix.bean.rx.RxSubscriber;

public class VideoPlayPresenter implements VideoPlayContract.Presenter {
    private VideoPlayContract.View view;
    /**
     * One model instance per presenter, shared by all three methods.
     */
    private VideoPlayModel model = new VideoPlayModel();

    public VideoPlayPresenter(VideoPlayContract.View view){
        this.view = view;
    }

    @Override
    public void postAbLooked(String token, int userId, int videoId) {
        mRxManager.add(model.postAbLooked(token, userId,videoId)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        // No cast is needed because the view callback takes a BaseBean.
                        if (baseBean.getCode() == 200) {
                            view.returnAbLooked(baseBean);
                        } else {
                            // For a reply with code 404 and message m, the view receives a new
                            // BaseBean with 404 and m and nothing else.
                            BaseBean mBaseBean = new BaseBean();
                            mBaseBean.setMsg(baseBean.getMsg());
                            mBaseBean.setCode(baseBean.getCode());
                            view.returnAbLooked(mBaseBean);
                        }
                    }
                }));
    }

    @Override
    public void postAlbumAbLikes(String token, int userId, int videoId) {
        // postAlbumAbLikes and postAlbumAbdelLikes mirror each other, differing only in the model
        // method and the callback, returnAlbumAbLikes versus returnAlbumAbdelLikes.
        mRxManager.add(model.postAlbumAbLikes(token, userId,videoId)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            view.returnAlbumAbLikes(baseBean);
                        } else {
                            BaseBean mBaseBean = new BaseBean();
                            mBaseBean.setMsg(baseBean.getMsg());
                            mBaseBean.setCode(baseBean.getCode());
                            view.returnAlbumAbLikes(mBaseBean);
                        }
                    }
                }));
    }

    @Override
    public void postAlbumAbdelLikes(String token, int userId, int videoId) {
        mRxManager.add(model.postAlbumAbdelLikes(token, userId,videoId)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            view.returnAlbumAbdelLikes(baseBean);
                        } else {
                            BaseBean mBaseBean = new BaseBean();
                            mBaseBean.setMsg(baseBean.getMsg());
                            mBaseBean.setCode(baseBean.getCode());
                            view.returnAlbumAbdelLikes(mBaseBean);
                        }
                    }
                }));
    }
}
