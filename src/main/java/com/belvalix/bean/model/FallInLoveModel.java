/*
 * Wraps five stateless calls, each forwarding its arguments to the service method of the same name
 * and composing the Observable with RxSchedulers.io_main(). postRandom and postRandoms differ only
 * in the service method they reach.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.FallInLoveContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class FallInLoveModel implements FallInLoveContract.Model {
    @Override
    public Observable<JsonObject> postRandom(String json, int uId) {
        return Api.getApiService().postRandom(json, uId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postRandoms(String json, int uId) {
        return Api.getApiService().postRandoms(json, uId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postGetIm(String json, int uId) {
        return Api.getApiService().postGetIm(json, uId).compose(RxSchedulers.io_main());
    }

    /**
     * type is a String beside the int ids, and no value is checked here.
     */
    @Override
    public Observable<JsonObject> postRandomSee(String json, int uId, int targetId, String type) {
        return Api.getApiService().postRandomSee(json, uId, targetId, type).compose(RxSchedulers.io_main());
    }

    /**
     * mi_livemode is forwarded under its own name; the model neither validates mobile nor maps
     * type.
     */
    @Override
    public Observable<JsonObject> postCall(String json, int uid, String mobile, String type, String mi_livemode) {
        return Api.getApiService().postCall(json, uid, mobile, type, mi_livemode).compose(RxSchedulers.io_main());
    }
}
