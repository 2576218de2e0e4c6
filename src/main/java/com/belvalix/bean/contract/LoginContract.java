/*
 * Contract for the login screen, covering mobile and password login, the imperfect check and QQ or
 * WeChat login by openid. Every Presenter method has a Model twin with the same parameters that
 * returns Observable<JsonObject>. Each one also has a View callback named return plus the same
 * suffix.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.ThirdLoginBean;

import rx.Observable;

public interface LoginContract {

    interface Presenter extends BasePresenter {
        void postLogin(String mobile, String password);

        void postImperfect(String authorization, int id);

        /**
         * QQ and WeChat logins share the (openid, type) signature and the ThirdLoginBean result
         * type, but they have separate callbacks, so the View can tell which one answered.
         */
        void postQQLogin(String openid, String type);

        void postWeChatLogin(String openid, String type);
    }

    interface View extends BaseView {
        void returnLogin(LoginBean loginBean);

        void returnImperfect(ImperfectBean imperfectBean);

        void returnQQLogin(ThirdLoginBean loginBean);

        void returnWeChatLogin(ThirdLoginBean loginBean);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postLogin(String mobile, String password);

        Observable<JsonObject> postImperfect(String authorization, int id);

        Observable<JsonObject> postQQLogin(String openid, String type);

        Observable<JsonObject> postWeChatLogin(String openid, String type);
    }
}
