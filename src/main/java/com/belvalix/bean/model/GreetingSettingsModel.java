/*
 * Wraps postAddSyntax, postGetSyntax and postDelSyntax, all keyed by mainUid, each returning the
 * service Observable composed with RxSchedulers.io_main().
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.GreetingSettingsContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class GreetingSettingsModel implements GreetingSettingsContract.Model {
    /**
     * words is sent as one String, with no trimming or length check applied here.
     */
    @Override
    public Observable<JsonObject> postAddSyntax(String json, int mainUid, String words) {
        return Api.getApiService().postAddSyntax(json, mainUid, words).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postGetSyntax(String json, int mainUid) {
        return Api.getApiService().postGetSyntax(json, mainUid).compose(RxSchedulers.io_main());
    }

    /**
     * syntaxId is a String here, unlike the int ids used by most other models.
     */
    @Override
    public Observable<JsonObject> postDelSyntax(String json, int mainUid, String syntaxId) {
        return Api.getApiService().postDelSyntax(json, mainUid, syntaxId).compose(RxSchedulers.io_main());
    }
}
