/*
 * Stateless model for two requests, each forwarded to the API service and returned as a JsonObject
 * Observable composed with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.WishAllContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class WishAllModel implements WishAllContract.Model {

    @Override
    public Observable<JsonObject> postWishAll(String accessToken, int type) {
        return Api.getApiService().postWishAll(accessToken, type).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * Adds an id to the (token, type) pair that postWishAll takes.
     */
    @Override
    public Observable<JsonObject> postWishAdd(String accessToken, int type, int id) {
        return Api.getApiService().postWishAdd(accessToken, type, id).compose(RxSchedulers.<JsonObject>io_main());
    }
}
