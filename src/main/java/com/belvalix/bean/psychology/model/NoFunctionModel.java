/*
 * Fetches the COTICE response for a token by passing it to the service from Api.getApiService()
 * and returning the Observable composed with RxSchedulers.io_main().
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.NoFunctionContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class NoFunctionModel implements NoFunctionContract.Model {
    @Override
    public Observable<JsonObject> COTICE(String token) {
        return Api.getApiService().COTICE(token).compose(RxSchedulers.io_main());
    }
}
