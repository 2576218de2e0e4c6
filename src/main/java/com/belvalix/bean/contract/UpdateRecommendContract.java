/*
 * Declares the three roles for one request: a Model returning the server reply as an rx Observable
 * of raw Gson JsonObject, a Presenter method with the same parameters that returns void, and a
 * View that receives an UpdateRecommendBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.UpdateRecommendBean;

import rx.Observable;

public interface UpdateRecommendContract {
    interface Model extends BaseModel {
        Observable<JsonObject> postGetDisplay(String token, int busType);
    }

    interface View extends BaseView {
        void returnGetDisplay(UpdateRecommendBean bean);
    }

    interface Presenter extends BasePresenter {
        void postGetDisplay(String token, int busType);
    }
}
