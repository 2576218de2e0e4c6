/*
 * Declares the city list exchange: the Model's city() takes no arguments and emits raw JsonObject
 * through an RxJava Observable, the Presenter's void city() mirrors it, and the View receives an
 * AllCityBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AllCityBean;

import rx.Observable;

/**
 * 所有城市  AllCity
 */
public interface AllCityContract {

    interface View extends BaseView {
        void returnAllCity(AllCityBean data);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> city();
    }

    interface Presenter extends BasePresenter {
        void city();
    }
}
