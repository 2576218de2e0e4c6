/*
 * Calls the service's postIndex with an int city, a userId and a location string, and composes the
 * result with RxSchedulers.io_main, keeping no state.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.RecommendContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

/**
 * 心在一起
 *
 */
public class RecommendModel implements RecommendContract.Model {
    @Override
    public Observable<JsonObject> postIndex(int city, String userId, String location) {
        return Api.getApiService()
                .postIndex(city, userId, location)
                .compose(RxSchedulers.io_main());
    }

}
