/*
 * Declares the view, presenter and model roles for three requests, each Presenter method mirroring
 * a Model method that returns an Observable of raw JsonObject. The album load replies with an
 * AlbumManagementBean, and the like and unlike calls reply with BaseBean.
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
 * @richText 他人相册
 */
public interface TargetUserAlbumContract {
    interface View extends BaseView {
        //他人相册
        void returnUserGetAlbum(AlbumManagementBean bean);

        void returnUserAlbumLikes(BaseBean bean); //点赞相册

        void returnUserAlbumDelLikes(BaseBean bean); //取消点赞
    }

    interface Presenter extends BasePresenter {
        /**
         * Only the load takes pageSum, after page; both are int, so they can be swapped without a
         * compile error.
         */
        void postUserGetAlbum(String token, int id, int page, int pageSum);

        void postUserAlbumLikes(String token, int id, int page);
        void postUserAlbumDelLikes(String token, int id, int page);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postUserGetAlbum(String token, int id, int page, int pageSum);

        Observable<JsonObject> postUserAlbumLikes(String token, int id, int page);
        Observable<JsonObject> postUserAlbumDelLikes(String token, int id, int page);
    }
}
