/*
 * Single-call model: postResultAll sends the token and type to the API service and returns the
 * JsonObject Observable after RxSchedulers.io_main, holding no state.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.VMemberContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class VMemberModel implements VMemberContract.Model {
    @Override
    public Observable<JsonObject> postResultAll(String accessToken, int type) {
        return Api.getApiService().postResultAll(accessToken, type).compose(RxSchedulers.<JsonObject>io_main());
    }

}
