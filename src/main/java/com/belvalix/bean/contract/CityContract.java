/*
 * Declares city screening: a Presenter request taking a String start and an int end, its Model
 * twin returning raw JSON as an rx Observable, and a View callback that receives a CityBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.CityBean;

import rx.Observable;

public interface CityContract {

    interface View extends BaseView {
        void returnScreenCity(CityBean bean);
    }

    interface Presenter extends BasePresenter {
        void postScreenCity(String start, int end);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postScreenCity(String start, int end);
    }
}
