/*
 * Declares three calls that each take a token, isMale and a videoId, split into Model, View and
 * Presenter roles. The Model yields raw Gson JsonObject through an rx Observable, and every View
 * callback takes a BaseBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;

import rx.Observable;

public interface VideoPlayContract {
    interface Model extends BaseModel {
        Observable<JsonObject> postAbLooked(String token, int isMale, int videoId);

        Observable<JsonObject> postAlbumAbLikes(String token, int isMale, int videoId);

        /**
         * postAlbumAbLikes and postAlbumAbdelLikes have identical parameters, so only the method
         * chosen distinguishes them.
         */
        Observable<JsonObject> postAlbumAbdelLikes(String token, int isMale, int videoId);
    }

    interface View extends BaseView {
        void returnAbLooked(BaseBean bean);

        void returnAlbumAbLikes(BaseBean bean);

        void returnAlbumAbdelLikes(BaseBean bean);
    }

    interface Presenter extends BasePresenter {
        void postAbLooked(String token, int isMale, int videoId);

        void postAlbumAbLikes(String token, int isMale, int videoId);

        void postAlbumAbdelLikes(String token, int isMale, int videoId);
    }
}
