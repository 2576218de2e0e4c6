/*
 * Contract for one-click login followed by the imperfect check. Presenter calls mirror Model calls
 * that return Observable<JsonObject>. The View gets a LoginBean and then an ImperfectBean through
 * separate callbacks.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.LoginBean;

import rx.Observable;

public interface OneClickLoginContract {

    interface Presenter extends BasePresenter {
        /**
         * id here is a String, while postImperfect takes an int id, so a caller passing the value
         * between them must convert it.
         */
        void postOneClickLogin(String authorization, String code, String apptoken, String type, String id);

        void postImperfect(String authorization, int id);
    }

    interface View extends BaseView {
        void returnOneClickLogin(LoginBean loginBean);

        void returnImperfect(ImperfectBean imperfectBean);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postOneClickLogin(String authorization, String code, String apptoken, String type, String id);

        Observable<JsonObject> postImperfect(String authorization, int id);
    }
}
