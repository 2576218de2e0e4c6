/*
 * Declares one share call across Model, View and Presenter. The Model replies as an rx Observable
 * of raw Gson JsonObject, and the View gets a BaseBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;

import rx.Observable;

public interface VideoShareContract {
    interface Model extends BaseModel {
        /**
         * token and token2 are distinct String parameters of the same type, so only their position
         * tells them apart at each call.
         */
        Observable<JsonObject> postVideoShare(String token, int videoId, String token2, String shareType);
    }

    interface View extends BaseView {
        void returnVideoShare(BaseBean bean);

    }

    interface Presenter extends BasePresenter {
        void postVideoShare(String token, int videoId, String token2, String shareType);
    }
}
