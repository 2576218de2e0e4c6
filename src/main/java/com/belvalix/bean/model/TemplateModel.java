/*
 * Offers two postSyntaxList overloads, one with no arguments and one with token and version, each
 * composed with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.TemplateContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class TemplateModel implements TemplateContract.Model {
    /**
     * The no-argument overload sends no token, so it can run before any login state exists.
     */
    @Override
    public Observable<JsonObject> postSyntaxList() {
        return Api.getApiService().postSyntaxList().compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postSyntaxList(String token, int version) {
        return Api.getApiService().postSyntaxList(token,version).compose(RxSchedulers.<JsonObject>io_main());
    }
}
