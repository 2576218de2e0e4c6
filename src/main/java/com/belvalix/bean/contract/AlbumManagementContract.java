/*
 * Declares the single-album management exchange: the Model returns RxJava Observables of raw
 * JsonObject, the Presenter mirrors each Model method with a void return, and the View gets one
 * callback per request. All four requests (fetch, like, unlike and delete) take the same body,
 * albumId and userId arguments.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AlbumManagementBean;

import rx.Observable;

/**
 * 相册管理  AlbumManagement
 */
public interface AlbumManagementContract {

    interface View extends BaseView {
        void returnAlbumGet(AlbumManagementBean data);

        void returnAlbumLikes(BaseBean data);

        void returnAlbumDelLikes(BaseBean data);

        /**
         * Like the like and unlike results, deletion comes back only as a BaseBean, while fetching
         * yields the richer AlbumManagementBean.
         */
        void returnDeleteAlbum(BaseBean data);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postAlbumGet(String body, int albumId,int userId);

        Observable<JsonObject> postAlbumLikes(String body, int albumId, int userId);

        Observable<JsonObject> postAlbumDelLikes(String body, int albumId, int userId);

        Observable<JsonObject> postDeleteAlbum(String body, int albumId, int userId);

    }

    interface Presenter extends BasePresenter {
        void postAlbumGet(String body, int albumId,int userId);

        void postAlbumLikes(String body, int albumId, int userId);

        void postAlbumDelLikes(String body, int albumId, int userId);

        void postDeleteAlbum(String body, int albumId, int userId);
    }
}
