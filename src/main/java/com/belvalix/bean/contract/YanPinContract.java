/*
 * Declares the Ab square listing calls, two like calls and a clear call as Model, View and
 * Presenter roles. Model replies arrive as an rx Observable of raw Gson JsonObject, and the View
 * receives typed beans.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AlbumFollowBean;
import com.belvalix.bean.entity.IsMemberBean;

import rx.Observable;

public interface YanPinContract {
    interface Model extends BaseModel {
        Observable<JsonObject> postAlbumAbSquare(String token, int isMale);

        /**
         * Overloads the two-argument form with a page number. Java picks the form by argument
         * count, and the View has one returnAlbumAbSquare for either form.
         */
        Observable<JsonObject> postAlbumAbSquare(String token, int isMale, int page);

        Observable<JsonObject> postAlbumAbLikes(String token, int isMale, int abId);

        /**
         * The target is named id here but abId in postAlbumAbLikes, though both are ints in the
         * same position.
         */
        Observable<JsonObject> postAlbumAbdelLikes(String token, int isMale, int id);

        Observable<JsonObject> postTranslateAbClear(String token, int isMale);
    }

    interface View extends BaseView {
        void returnAlbumAbSquare(AlbumFollowBean bean);

        void returnAlbumAbLikes(BaseBean bean);

        void returnAlbumAbdelLikes(BaseBean bean);

        void returnTranslateAbClear(IsMemberBean bean);
    }

    interface Presenter extends BasePresenter {
        void postAlbumAbSquare(String token, int isMale);

        void postAlbumAbSquare(String token, int isMale, int page);

        void postAlbumAbLikes(String token, int isMale, int abId);

        void postAlbumAbdelLikes(String token, int isMale, int id);

        void postTranslateAbClear(String token, int isMale);
    }
}
