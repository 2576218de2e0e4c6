/*
 * Declares the Ab album calls for getting, renovating, liking, deleting and the two IfInAb checks,
 * split into Model, View and Presenter roles. Model methods return an rx Observable of raw Gson
 * JsonObject. Each Presenter method takes the same arguments and returns void, so typed beans
 * reach the caller only through the View.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AlbumManagementBean;
import com.belvalix.bean.entity.NoFunctionBean;

import rx.Observable;

public interface YanPinMomentsContract {
    interface Model extends BaseModel {
        Observable<JsonObject> postAlbumAbGet(String token, int isMale);

        /**
         * Overloads the two-argument postAlbumAbGet with an int imBlack. Java picks the form by
         * argument count, and the View has one returnAlbumAbGet for both forms.
         */
        Observable<JsonObject> postAlbumAbGet(String token, int isMale, int imBlack);

        Observable<JsonObject> postAlbumAbRenovate(String token, int isMale, int videoId);

        Observable<JsonObject> postAlbumAbLikes(String token, int isMale, int videoId);

        Observable<JsonObject> postAlbumAbdelLikes(String token, int isMale, int id);

        Observable<JsonObject> postAlbumAbdel(String token, int isMale, int id);

        Observable<JsonObject> postAlbumIfInAb(String token, int isMale);

        /**
         * Has the same parameters as postAlbumIfInAb, so only the method chosen differs.
         */
        Observable<JsonObject> postAlbumIfInAbVip(String token, int isMale);
    }

    interface View extends BaseView {
        void returnAlbumAbGet(AlbumManagementBean bean);

        /**
         * Receives a NoFunctionBean, while every other callback here except returnAlbumAbGet takes
         * a BaseBean.
         */
        void returnAlbumAbRenovate(NoFunctionBean bean);

        void returnAlbumAbLikes(BaseBean bean);

        void returnAlbumAbdelLikes(BaseBean bean);

        void returnAlbumAbdel(BaseBean bean);

        void returnAlbumIfInAb(BaseBean bean);

        void returnAlbumIfInAbVip(BaseBean bean);
    }

    interface Presenter extends BasePresenter {
        void postAlbumAbGet(String token, int isMale);

        void postAlbumAbGet(String token, int isMale, int imBlack);

        void postAlbumAbRenovate(String token, int isMale, int videoId);

        void postAlbumAbLikes(String token, int isMale, int videoId);

        void postAlbumAbdelLikes(String token, int isMale, int id);

        void postAlbumAbdel(String token, int isMale, int id);

        void postAlbumIfInAb(String token, int isMale);

        void postAlbumIfInAbVip(String token, int isMale);
    }
}
