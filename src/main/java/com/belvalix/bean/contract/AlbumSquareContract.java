/*
 * Declares the album square feed exchange, shaped like the followed feed: the Model returns RxJava
 * Observables of raw JsonObject, the Presenter mirrors it with void methods, and the View receives
 * the results. The square feed reuses AlbumFollowBean, and its like and unlike requests take
 * albumId and userId.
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
 * 动态相册，广场
 */
public interface AlbumSquareContract {

    interface View extends BaseView {
        void returnAlbumSquare(AlbumFollowBean data);

        void returnAlbumLikes(BaseBean data);

        void returnAlbumDelLikes(BaseBean data);
    }

    interface Model extends BaseModel {
        Observable<JsonObject>  postAlbumSquare(String body, int type, int number);

        Observable<JsonObject>  postAlbumLikes(String body, int albumId, int userId);

        Observable<JsonObject> postAlbumDelLikes(String body, int albumId, int userId);

    }

    interface Presenter extends BasePresenter {
        void postAlbumSquare(String body, int type, int number);

        void postAlbumLikes(String body, int albumId, int userId);

        void postAlbumDelLikes(String body, int albumId, int userId);

    }
}
