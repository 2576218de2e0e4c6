/*
 * Declares a club lookup by id and two follow calls as Model, View and Presenter roles. Model
 * replies arrive as an rx Observable of raw Gson JsonObject, and the View receives typed beans.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.VMemberClubBean;

import rx.Observable;

public interface VMemberClubContract {
    interface Model extends BaseModel {
        Observable<JsonObject> postVMemberClub(String token, int id);

        Observable<JsonObject> postFollow(String token, int followUserId, int status);

        /**
         * Takes the same followUserId and status parameters as postFollow, so the two differ only
         * by method, and each has its own View callback.
         */
        Observable<JsonObject> postDelFollow(String token, int followUserId, int status);
    }

    interface View extends BaseView {
        void returnVMemberClub(VMemberClubBean bean);

        void returnFollow(BaseBean bean);

        void returnDelFollow(BaseBean bean);
    }

    interface Presenter extends BasePresenter {
        void postVMemberClub(String token, int id);

        void postFollow(String token, int followUserId, int status);

        void postDelFollow(String token, int followUserId, int status);
    }
}
