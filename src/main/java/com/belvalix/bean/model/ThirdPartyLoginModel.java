/*
 * Gathers the third-party login calls. postDirect, postImperfect and postQQLogin match
 * SmsLoginModel, and postOneClickLogin matches SimplifyLoginModel. Each fetches the service at
 * call time, forwards its arguments in the same order and composes the Observable with
 * RxSchedulers.io_main; no state is kept.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.ThirdPartyLoginContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class ThirdPartyLoginModel implements ThirdPartyLoginContract.Model {
    /**
     * Six String arguments in fixed order, so a swapped pair compiles; keep it matched to
     * SmsLoginModel.postDirect and the service.
     */
    @Override
    public Observable<JsonObject> postDirect(String open_id, String access_token, String expires, String pay_token, String sex, String code) {
        return Api.getApiService().postDirect(open_id, access_token, expires, pay_token, sex, code).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postImperfect(String token, int version) {
        return Api.getApiService().postImperfect(token, version).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postQQLogin(String open_id, String access_token) {
        return Api.getApiService().postQQLogin(open_id, access_token).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * version is a String here while postImperfect takes an int version; convert when reusing one
     * value for both.
     */
    @Override
    public Observable<JsonObject> postOneClickLogin(String token, String type, String accessToken, String development_mode, String version) {
        return Api.getApiService().postOneClickLogin(token, type, accessToken, development_mode, version).compose(RxSchedulers.<JsonObject>io_main());
    }
}
