/*
 * Forwards one-click login and the postImperfect query to the service, composing each Observable
 * with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.SimplifyLoginContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class SimplifyLoginModel implements SimplifyLoginContract.Model {
    /**
     * All five arguments are Strings, version included, while postImperfect takes version as an
     * int. A misordered call still compiles, so keep it aligned with the service.
     */
    @Override
    public Observable<JsonObject> postOneClickLogin(String token, String type, String accessToken, String development_mode, String version) {
        return Api.getApiService().postOneClickLogin(token,type,accessToken,development_mode,version).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postImperfect(String token, int version) {
        return Api.getApiService().postImperfect(token,version).compose(RxSchedulers.<JsonObject>io_main());
    }
}
