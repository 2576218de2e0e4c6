/*
 * Stateless model with no fields: each method passes its arguments unchanged to the matching API
 * service call and returns the JsonObject Observable after the RxSchedulers.io_main transformer.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.UninterestedContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class UninterestedModel implements UninterestedContract.Model {

    @Override
    public Observable<JsonObject> postMyShield(String accessToken, int type) {
        return Api.getApiService().postMyShield(accessToken, type).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * Takes the same token and type as postMyShield plus an id, and the service receives them in
     * this order.
     */
    @Override
    public Observable<JsonObject> postDelShield(String accessToken, int type, int id) {
        return Api.getApiService().postDelShield(accessToken, type, id).compose(RxSchedulers.<JsonObject>io_main());
    }
}
