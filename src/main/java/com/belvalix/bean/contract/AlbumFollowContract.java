/*
 * Declares the followed-album feed exchange: the Model returns RxJava Observables of raw
 * JsonObject, the Presenter mirrors each Model method with a void return, and the View gets a
 * typed bean per request. Besides loading the feed with type and number, it covers adding and
 * removing a like, both keyed by albumId and userId.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AlbumFollowBean;

import rx.Observable;

/**
 * 动态相册，关注
 */
public interface AlbumFollowContract {

    interface View extends BaseView {
        void returnAlbumFollow(AlbumFollowBean data);

        void returnAlbumLikes(BaseBean data);

        void returnAlbumDelLikes(BaseBean data);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postAlbumFollow(String body, int type, int number);

        Observable<JsonObject> postAlbumLikes(String body, int albumId, int userId);

        Observable<JsonObject> postAlbumDelLikes(String body, int albumId, int userId);
    }

    interface Presenter extends BasePresenter {
        void postAlbumFollow(String body, int type, int number);

        void postAlbumLikes(String body, int albumId, int userId);

        void postAlbumDelLikes(String body, int albumId, int userId);
    }
}
