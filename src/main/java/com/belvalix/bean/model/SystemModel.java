/*
 * Forwards the token and type to the service's postAdvise and composes the result with
 * RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.SystemContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class SystemModel implements SystemContract.Model {
    @Override
    public Observable<JsonObject> postAdvise(String token, int type) {
        return Api.getApiService().postAdvise(token,type).compose(RxSchedulers.<JsonObject>io_main());
    }
}
