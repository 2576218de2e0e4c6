/*
 * Pairs reading a city list, which needs no token, with setting the token holder's city under a
 * type code. The model returns raw JSON Observables, and the view gets a CityBean for the list and
 * a BaseBean for the update.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.psychology.entity.CityBean;

import rx.Observable;

public interface CityContract {
    interface Model extends BaseModel {
        Observable<JsonObject> city();
        Observable<JsonObject> setCity(String token,int type,String city);
    }

    interface View extends BaseView {
        void returnCity(CityBean bean);
        void returnSetCity(BaseBean bean);
    }

    interface Presenter extends BasePresenter {
        void city();
        void setCity(String token,int type,String city);
    }
}
