/*
 * Serves the splash contract from two service classes. postImperfect and postOaIdUpload use the
 * imported com.belvalix.bean.api.Api, while postMust and getCoach use the psychology package's
 * Api. All four compose their Observable with RxSchedulers.io_main and return it without
 * subscribing.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.SplashContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class SplashModel implements SplashContract.Model {
    @Override
    public Observable<JsonObject> postImperfect(String token, int version) {
        return Api.getApiService().postImperfect(token,version).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * oa_id comes before token here, unlike most calls in this package, which lead with token.
     */
    @Override
    public Observable<JsonObject> postOaIdUpload(String oa_id, String token, String data) {
        return Api.getApiService().postOaIdUpload(oa_id, token, data).compose(RxSchedulers.<JsonObject>io_main());
    }

    /** postMust and getCoach are the counsellor service's calls, as in the psychology LoginModel. */
    @Override
    public Observable<JsonObject> postMust(String token, int uid) {
        // The fully qualified name is required because the import already binds Api to the other
        // service class; dropping it would silently call the wrong service.
        return com.belvalix.bean.psychology.api.Api.getApiService().postMust(token, uid).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * Same psychology Api as postMust, taking the same (token, uid) arguments.
     */
    @Override
    public Observable<JsonObject> getCoach(String token, int uid) {
        return com.belvalix.bean.psychology.api.Api.getApiService().getCoach(token, uid).compose(RxSchedulers.<JsonObject>io_main());
    }
}
