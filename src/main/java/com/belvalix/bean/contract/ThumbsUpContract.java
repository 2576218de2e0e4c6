/*
 * Declares the view, presenter and model roles for three requests. Two list loads take a token and
 * id and both reply with a FollowBean. An unlike call adds a userId and replies with a BaseBean.
 * The Model twins return an Observable of raw JsonObject.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.FollowBean;

import rx.Observable;

//获取点赞女神
public interface ThumbsUpContract {
    interface View extends BaseView {
        //点赞我的女神
        void returnMyThumbsUp(FollowBean bean);

        //我的女神点赞
        void returnThumbsUpMy(FollowBean bean);

        //取消我的点赞
        void returnAlbumDelLikes(BaseBean bean);
    }

    /**
     * The two list loads share one signature and one bean type, so only the method name decides
     * which list is requested.
     */
    interface Presenter extends BasePresenter {

        //点赞我的女神
        void postMyThumbsUp(String token, int id);

        //我的女神点赞
        void postThumbsUpMy(String token, int id);

        //取消我的点赞
        void postAlbumDelLikes(String token, int id, int userId);
    }

    interface Model extends BaseModel {

        //点赞我的女神
        Observable<JsonObject> postMyThumbsUp(String token, int id);

        //我的女神点赞
        Observable<JsonObject> postThumbsUpMy(String token, int id);

        //取消我的点赞
        Observable<JsonObject> postAlbumDelLikes(String token, int id, int userId);
    }
}
