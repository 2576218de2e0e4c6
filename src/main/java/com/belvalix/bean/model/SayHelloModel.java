/*
 * Forwards the token and page number p to the service's postMyCall, composes the Observable with
 * RxSchedulers.io_main and returns it.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.SayHelloContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class SayHelloModel implements SayHelloContract.Model {
    @Override
    public Observable<JsonObject> postMyCall(String token, int p) {
        return Api.getApiService().postMyCall(token, p).compose(RxSchedulers.<JsonObject>io_main());
    }

}
