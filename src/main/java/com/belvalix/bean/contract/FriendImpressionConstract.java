/*
 * Declares fetching and deleting impression records as View, Presenter and Model interfaces that
 * match by method suffix. The Model returns an rx Observable of a Gson JsonObject, while the View
 * gets typed beans.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.FriendImpressionBean;

import rx.Observable;

public interface FriendImpressionConstract {

    interface View extends BaseView {

        void returnEffect(FriendImpressionBean friendImpressionBean);

        void returnDelEffect(BaseBean baseBean);

    }

    interface Presenter extends BasePresenter {

        void postEffect(String token, int userId);

        /**
         * recordId picks the single record to delete, sent alongside the acting userId.
         */
        void postDelEffect(String token, int userId, int recordId);
    }

    interface Model extends BaseModel {

        Observable<JsonObject> postEffect(String token, int userId);

        Observable<JsonObject> postDelEffect(String token, int userId, int recordId);

    }


}
