/*
 * Forwards topic, vote and album requests from a view to a TopicModel and hands each server reply
 * back to the view. Each public method gets an Observable from mModel and subscribes an
 * RxSubscriber built with the view's context. It then gives the returned subscription to
 * mRxManager. Replies arrive in _onNext as a BaseBean: code 200 is passed through as is, and any
 * other code is repackaged. The only state is the view and the model, both set in the constructor.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.TopicContract;
import com.belvalix.bean.entity.AllTopicBean;
import com.belvalix.bean.entity.TopicBean;
import com.belvalix.bean.model.TopicModel;
import com.belvalix.bean.rx.RxSubscriber;

/**
 * 话题信息
 */
public class TopicPresenter implements TopicContract.Presenter{
    /**
     * Supplies the Context for every subscriber and receives every result. It is read on each
     * call, so the view passed to the constructor must not be null.
     */
    private TopicContract.View mView;
    /**
     * Assigned only in the constructor, so all requests from one presenter share one model.
     */
    private TopicModel mModel;

    public TopicPresenter(TopicContract.View view){
        this.mView=view;
        this.mModel=new TopicModel();
    }

    @Override
    public void postTopic(String token, int userId, int type) {
        // An empty instance of the expected reply type, passed to the subscriber along with the
        // context. Every method in this class passes true as the third argument.
        TopicBean topicBean=new TopicBean();
        mRxManager.add(mModel.postTopic(token,userId,type).subscribe(new RxSubscriber<TopicBean>(mView.getContext(),topicBean,true) {
            @Override
            protected void _onNext(BaseBean tBase) {
                // Only code 200 counts as success, and the reply object itself is then handed on,
                // cast to TopicBean.
                if (tBase.getCode()==200){
                    mView.returnTopic((TopicBean)tBase);
                }else{
                    // Any other code, for example 401, gets a fresh TopicBean holding just that
                    // code and message, with all other fields at their defaults. The view receives
                    // the same type in both branches, so it must check getCode to tell success
                    // from failure.
                    TopicBean bean=new TopicBean();
                    bean.setCode(tBase.getCode());
                    bean.setMsg(tBase.getMsg());
                    mView.returnTopic(bean);
                }
            }
        }));
    }

    /**
     * This overload sends page and rows instead of type, but reports through the same returnTopic.
     * A view that uses both overloads cannot tell which request a reply answers.
     */
    @Override
    public void postTopic(String token, int userId, int page, int rows) {
        TopicBean topicBean=new TopicBean();
        mRxManager.add(mModel.postTopic(token,userId,page,rows).subscribe(new RxSubscriber<TopicBean>(mView.getContext(),topicBean,true) {
            @Override
            protected void _onNext(BaseBean tBase) {
                if (tBase.getCode()==200){
                    mView.returnTopic((TopicBean)tBase);
                }else{
                    TopicBean bean=new TopicBean();
                    bean.setCode(tBase.getCode());
                    bean.setMsg(tBase.getMsg());
                    mView.returnTopic(bean);
                }
            }
        }));

    }

    @Override
    public void postTopicNow(String token, int userId) {
        // postTopicNow expects an AllTopicBean rather than a TopicBean and reports through
        // returnTopicNow. Its success and failure branches match postTopic.
        AllTopicBean topicBean=new AllTopicBean();
        mRxManager.add(mModel.postTopicNow(token,userId).subscribe(new RxSubscriber<AllTopicBean>(mView.getContext(),topicBean,true) {
            @Override
            protected void _onNext(BaseBean tBase) {
                if (tBase.getCode()==200){
                    mView.returnTopicNow((AllTopicBean)tBase);
                }else{
                    AllTopicBean bean=new AllTopicBean();
                    bean.setCode(tBase.getCode());
                    bean.setMsg(tBase.getMsg());
                    mView.returnTopicNow(bean);
                }
            }
        }));

    }

    @Override
    public void postTopicVote(String token, int userId, int topicVoteId, int voteTxtId) {
        // Vote, like, unlike and delete calls expect only a plain BaseBean, so the view learns
        // just the code and message. The failure branch copies those two values into a new
        // BaseBean.
        BaseBean topicBean=new BaseBean();
        mRxManager.add(mModel.postTopicVote(token,userId,topicVoteId,voteTxtId).subscribe(new RxSubscriber<BaseBean>(mView.getContext(),topicBean,true) {
            @Override
            protected void _onNext(BaseBean tBase) {
                if (tBase.getCode()==200){
                    mView.returnTopicVote((BaseBean)tBase);
                }else{
                    BaseBean bean=new BaseBean();
                    bean.setCode(tBase.getCode());
                    bean.setMsg(tBase.getMsg());
                    mView.returnTopicVote(bean);
                }
            }
        }));

    }

    @Override
    public void postAlbumLikes(String token, int userId, int albumId) {
        BaseBean topicBean=new BaseBean();
        mRxManager.add(mModel.postAlbumLikes(token,userId,albumId).subscribe(new RxSubscriber<BaseBean>(mView.getContext(),topicBean,true) {
            @Override
            protected void _onNext(BaseBean tBase) {
                if (tBase.getCode()==200){
                    mView.returnAlbumLikes((BaseBean)tBase);
                }else{
                    BaseBean bean=new BaseBean();
                    bean.setCode(tBase.getCode());
                    bean.setMsg(tBase.getMsg());
                    mView.returnAlbumLikes(bean);
                }
            }
        }));

    }

    @Override
    public void postAlbumDelLikes(String token, int likeUserId, int likeAlbumId) {
        // The parameters here are likeUserId and likeAlbumId, and they go to the model in that
        // order.
        BaseBean topicBean=new BaseBean();
        mRxManager.add(mModel.postAlbumDelLikes(token,likeUserId,likeAlbumId).subscribe(new RxSubscriber<BaseBean>(mView.getContext(),topicBean,true) {
            @Override
            protected void _onNext(BaseBean tBase) {
                if (tBase.getCode()==200){
                    mView.returnAlbumDelLikes((BaseBean)tBase);
                }else{
                    BaseBean bean=new BaseBean();
                    bean.setCode(tBase.getCode());
                    bean.setMsg(tBase.getMsg());
                    mView.returnAlbumDelLikes(bean);
                }
            }
        }));

    }

    @Override
    public void postDeleteAlbum(String token, int userId, int albumId) {
        BaseBean topicBean=new BaseBean();
        mRxManager.add(mModel.postDeleteAlbum(token,userId,albumId).subscribe(new RxSubscriber<BaseBean>(mView.getContext(),topicBean,true) {
            @Override
            protected void _onNext(BaseBean tBase) {
                if (tBase.getCode()==200){
                    mView.returnDeleteAlbum((BaseBean)tBase);
                }else{
                    BaseBean bean=new BaseBean();
                    bean.setCode(tBase.getCode());
                    bean.setMsg(tBase.getMsg());
                    mView.returnDeleteAlbum(bean);
                }
            }
        }));
    }

}
