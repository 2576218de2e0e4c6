/*
 * Declares the view, presenter and model roles for four requests that all take the same token,
 * page and id triple, each mirrored by a Model method returning an Observable of raw JsonObject.
 * The load reply arrives as a SoundEdgeBean and the other three as BaseBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.SoundEdgeBean;

import rx.Observable;

public interface SoundEdgeContract {
    interface View extends BaseView{
        void returnVoiceWall(SoundEdgeBean bean);   //声音世界
        void returnVoiceWallLikes(BaseBean bean);     //点赞声音世界
        void returnVoiceWallDislikes(BaseBean bean);    //取消点赞声音世界
        void returnVoiceWallDelete(BaseBean bean);  //删除声音世界
    }

    interface Presenter extends BasePresenter{
        void postVoiceWall(String token, int page, int id); //声音世界
        /**
         * Like, unlike and delete reuse the token, page, id signature of the load call. Page and
         * id are both int, so swapping them still compiles.
         */
        void postVoiceWallLikes(String token, int page, int id);    //点赞声音世界
        void postVoiceWallDislikes(String token, int page, int id); //取消点赞声音世界
        void postVoiceWallDelete(String token, int page, int id);   //删除声音世界
    }

    interface Model extends BaseModel{
        Observable<JsonObject> postVoiceWall(String token, int page, int id); //声音世界
        Observable<JsonObject> postVoiceWallLikes(String token, int page, int id);    //点赞声音世界
        Observable<JsonObject> postVoiceWallDislikes(String token, int page, int id); //取消点赞声音世界
        Observable<JsonObject> postVoiceWallDelete(String token, int page, int id);   //删除声音世界
    }
}
