/*
 * Contract for reporting a position: postLocation forwards a user id and coordinates to the
 * Model's matching call, and the View gets a BaseBean back.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;

import rx.Observable;

public interface LocationContract {

    interface Presenter extends BasePresenter {
        /**
         * Longitude comes before latitude in both signatures, and both are double, so a swapped
         * pair still compiles.
         */
        void postLocation(String authorization,int user_id,double longitude,double latitude);
    }

    interface View extends BaseView {
        void returnLocation(BaseBean baseBean);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postLocation(String authorization,int user_id,double longitude,double latitude);
    }
}
