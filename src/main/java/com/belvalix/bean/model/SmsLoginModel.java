/*
 * Backs the SMS login contract with four service calls: the SMS request, postDirect, postQQLogin
 * and postImperfect. Each one fetches the service when called, forwards its arguments in order and
 * composes with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.SmsLoginContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class SmsLoginModel implements SmsLoginContract.Model {
    @Override
    public Observable<JsonObject> postSms(String phone) {
        return Api.getApiService().postSms(phone).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * Six Strings in fixed order: open_id, access_token, expires, pay_token, sex, code. Because
     * all are Strings, a swap compiles. ThirdPartyLoginModel forwards the same call identically.
     */
    @Override
    public Observable<JsonObject> postDirect(String open_id, String access_token, String expires, String pay_token, String sex, String code) {
        return Api.getApiService().postDirect(open_id, access_token, expires, pay_token, sex, code).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postImperfect(String token, int version) {
        return Api.getApiService().postImperfect(token, version).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * Takes only open_id and access_token, the first two arguments that postDirect also takes.
     */
    @Override
    public Observable<JsonObject> postQQLogin(String open_id, String access_token) {
        return Api.getApiService().postQQLogin(open_id, access_token).compose(RxSchedulers.<JsonObject>io_main());
    }
}
