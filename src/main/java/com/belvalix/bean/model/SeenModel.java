/*
 * Fetches two paged lists, postMySeen and postSeenMy. Each forwards the token and page to the
 * service and composes the result with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.SeenContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class SeenModel implements SeenContract.Model {
    @Override
    public Observable<JsonObject> postMySeen(String token, int page) {
        return Api.getApiService().postMySeen(token,page).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * Same shape as postMySeen but a different endpoint; page goes through unchecked, so zero or
     * negative values reach the service as given.
     */
    @Override
    public Observable<JsonObject> postSeenMy(String token, int page) {
        return Api.getApiService().postSeenMy(token,page).compose(RxSchedulers.<JsonObject>io_main());
    }
}
