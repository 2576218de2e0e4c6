/*
 * Declares the roles for setting the user's university. school sends the token, user id and a
 * string named city, the Model returns an Observable of JsonObject, and the View receives a plain
 * BaseBean.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;

import rx.Observable;

public interface SchoolContract {

    interface Model extends BaseModel{

        //所在大学
        Observable<JsonObject> school(String token, int uId, String city);

    }

    interface View extends BaseView{

        //所在大学
        void returnSchool(BaseBean baseBean);

    }

    interface Presenter extends BasePresenter{

        //所在大学
        void school(String token, int uId, String city);

    }
}
