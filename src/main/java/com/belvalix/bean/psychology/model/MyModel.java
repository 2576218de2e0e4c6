/*
 * Fetches the user's counts and the user record through the API service. Each call composes
 * RxSchedulers.io_main onto the result.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.MyContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class MyModel implements MyContract.Model {

    /**
     * Both calls send only the token and user id, and neither depends on the other's result.
     */
    @Override
    public Observable<JsonObject> count(String token, int userId) {
        return Api.getApiService().count(token, userId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> getUser(String token, int userId) {
        return Api.getApiService().getUser(token, userId)
                .compose(RxSchedulers.io_main());
    }
}
