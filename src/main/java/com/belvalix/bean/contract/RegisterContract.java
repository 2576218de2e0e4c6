/*
 * Contract for registration with a code-request step (postSms), a lookup by token and type, and a
 * login by openid and token. Presenter calls return void and answer through View. Registration
 * answers with a LoginBean, postSms with a BaseBean, the lookup with an ImperfectBean and
 * postQQLogin with a ThirdLoginBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.ThirdLoginBean;

import rx.Observable;

public interface RegisterContract {
    interface Presenter extends BasePresenter {
        void postRegister(String key, String password, String code);

        void postSms(String key);

        void postImperfect(String token, int type);

        void postQQLogin(String openid, String token);

        /**
         * This overload differs from the three-String form only by the temp_key added in front.
         * Every argument is a String, so the argument count alone picks the form, and both forms
         * report on returnRegister.
         */
        void postRegister(String temp_key, String key, String password, String code);
    }

    interface Model extends BaseModel {

        Observable<JsonObject> postRegister(String key, String password, String code);

        Observable<JsonObject> postSms(String key);

        Observable<JsonObject> postImperfect(String token, int type);

        Observable<JsonObject> postQQLogin(String openid, String token);

        Observable<JsonObject> postRegister(String temp_key,String key, String password,String code);
    }

    interface View extends BaseView {
        void returnImperfect(ImperfectBean fileBean);

        void returnSms(BaseBean fileData);

        void returnRegister(LoginBean loginBean);

        void returnQQLogin(ThirdLoginBean bean);
    }
}
