/*
 * Declares the view, presenter and model roles for two requests, each with a Model twin of
 * identical parameters that returns an Observable of raw JsonObject.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.LoginBean;

import rx.Observable;

public interface SimplifyLoginContract {
    interface View extends BaseView{
        void returnImperfect(ImperfectBean bean);    //移动号码资料不完整
        void returnOneClickLogin(LoginBean bean);    //手机号免密登录
    }

    interface Presenter extends BasePresenter{
        void postImperfect(String token, int id);    //移动号码资料不完整
        /**
         * The five arguments are all String and passed by position: token, authToken, appKey,
         * openId, unionId. A swapped pair still compiles, so the order must be checked by hand.
         */
        void postOneClickLogin(String token, String authToken, String appKey, String openId, String unionId);    //手机号免密登录
    }

    interface Model extends BaseModel{
        Observable<JsonObject> postImperfect(String token, int id);    //移动号码资料不完整
        Observable<JsonObject> postOneClickLogin(String token, String authToken, String appKey, String openId, String unionId);    //手机号免密登录
    }
}
