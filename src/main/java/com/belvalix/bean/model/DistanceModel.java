/*
 * Forwards json, targetId and limit to the service's postDistance and returns the Observable
 * composed with RxSchedulers.io_main(). limit is passed without any range check.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.DistanceContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class DistanceModel implements DistanceContract.Model {
    @Override
    public Observable<JsonObject> postDistance(String json, int targetId, int limit) {
        return Api.getApiService().postDistance(json, targetId, limit).compose(RxSchedulers.io_main());
    }
}
