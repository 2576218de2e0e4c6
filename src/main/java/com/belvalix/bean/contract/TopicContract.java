/*
 * Declares the view, presenter and model roles for a paged list load, like, unlike, delete, a
 * current-topic load and a vote. Every Presenter method mirrors a Model method of the same name
 * and parameters returning an Observable of raw JsonObject. The list load has two overloads, with
 * and without pageNum, and both reply through the single returnTopic callback. Like, unlike,
 * delete and vote all reply with BaseBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AllTopicBean;
import com.belvalix.bean.entity.TopicBean;

import rx.Observable;

//创作中心
public interface TopicContract {
    interface View extends BaseView {
        //获取社群动态
        void returnTopic(TopicBean bean);

        //点赞社群动态
        void returnAlbumLikes(BaseBean bean);

        //取消点赞社群动态
        void returnAlbumDelLikes(BaseBean bean);

        //删除社群动态
        void returnDeleteAlbum(BaseBean bean);
        //获取当前投票话题
        void returnTopicNow(AllTopicBean bean);
        //投票
        void returnTopicVote(BaseBean bean);
    }

    /**
     * The two postTopic overloads differ only by arity, so passing three ints after the token
     * picks the pageNum variant.
     */
    interface Presenter extends BasePresenter {
        //获取社群动态
        void postTopic(String token, int id, int page);
        //获取社群动态
        void postTopic(String token, int id, int page, int pageNum);

        //点赞社群动态
        void postAlbumLikes(String token, int id, int userId);

        //取消点赞社群动态
        void postAlbumDelLikes(String token, int id, int userId);

        //删除社群动态
        void postDeleteAlbum(String token, int id, int userId);
        //获取当前投票话题
        void postTopicNow(String token, int id);
        //投票
        void postTopicVote(String token, int id, int unionId, int userId);
    }

    /**
     * In both Presenter and Model, postTopicVote takes unionId before userId, both int, so the
     * compiler cannot catch them being swapped.
     */
    interface Model extends BaseModel {
        //获取社群动态
        Observable<JsonObject> postTopic(String token,int id,int page);
        //获取社群动态
        Observable<JsonObject> postTopic(String token,int id,int page,int pageNum);

        //点赞社群动态
        Observable<JsonObject> postAlbumLikes(String token, int id, int userId);

        //取消点赞社群动态
        Observable<JsonObject> postAlbumDelLikes(String token, int id, int userId);

        //删除社群动态
        Observable<JsonObject> postDeleteAlbum(String token, int id, int userId);

        //获取当前投票话题
        Observable<JsonObject> postTopicNow(String token, int id);
        //投票
        Observable<JsonObject> postTopicVote(String token, int id, int unionId, int userId);
    }
}
