/*
 * Declares a distance-based recommendation request taking a user id, sign and an int count. Its
 * Model twin returns raw JSON via rx, and the View receives a MainRecommendBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.MainRecommendBean;

import rx.Observable;

public interface DistanceContract {

    interface View extends BaseView {
        void returnDistance(MainRecommendBean bean);
    }

    interface Presenter extends BasePresenter {
        void postDistance(String userId,int sign,int count);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postDistance(String userId,int sign, int count);
    }

}
