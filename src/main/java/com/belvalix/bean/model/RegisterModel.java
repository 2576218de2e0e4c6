/*
 * Registration and login calls: two register overloads, an SMS request, a QQ login and
 * postImperfect, each passed to the Api service and composed with RxSchedulers.io_main. The class
 * keeps no state, so any order between the SMS and register calls is for the caller to enforce.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.RegisterContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

/**
 * 注册相关
 *
 */
public class RegisterModel implements RegisterContract.Model {
    @Override
    public Observable<JsonObject> postRegister(String mobile, String password, String code) {
        return Api.getApiService()
                .postRegister(mobile, password, code)
                .compose(RxSchedulers.io_main());
    }

    /**
     * This overload adds invite_code as a fourth argument; callers without an invite use the
     * three-argument form above.
     */
    @Override
    public Observable<JsonObject> postRegister(String mobile, String password, String code,String invite_code) {
        return Api.getApiService()
                .postRegister(mobile, password, code,invite_code)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postSms(String mobile) {
        return Api.getApiService()
                .postSms(mobile)
                .compose(RxSchedulers.io_main());
    }

    /**
     * openId and accessToken are passed on unchanged, in that order.
     */
    @Override
    public Observable<JsonObject> postQQLogin(String openId, String accessToken) {
        return Api.getApiService()
                .postQQLogin(openId, accessToken)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postImperfect(String token, int userId) {
        return Api.getApiService()
                .postImperfect(token, userId)
                .compose(RxSchedulers.io_main());
    }
}
