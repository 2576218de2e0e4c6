/*
 * Declares the roles for changing the user's city code. setCity sends the token, user id and city
 * string, the Model returns an Observable of JsonObject, and the View receives a plain BaseBean.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;

import rx.Observable;

public interface SetCityContract {

    interface Model extends BaseModel{

        //城市码
        Observable<JsonObject> setCity(String token, int uId, String city);

    }

    interface View extends BaseView{

        //城市码
        void returnSetCity(BaseBean baseBean);

    }

    interface Presenter extends BasePresenter{

        //修改城市码
        void setCity(String token, int uId, String city);

    }
}
