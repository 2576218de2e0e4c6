/*
 * Declares a minimal set of roles for fetching user info. getUser takes a token and user id, the
 * Model returns an Observable of JsonObject, and the View receives a PersonalDataBean, the same
 * call and bean as in PersonalDataContract.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.psychology.entity.PersonalDataBean;

import rx.Observable;

public interface UserContract {
    interface Model extends BaseModel{

        //获取用户信息
        Observable<JsonObject> getUser(String token, int uId);

    }

    interface View extends BaseView{

        //获取用户信息
        void returnGetUser(PersonalDataBean personalDataBean);

    }

    interface Presenter extends BasePresenter{

        //获取用户信息
        void getUser(String token, int uId);

    }
}
