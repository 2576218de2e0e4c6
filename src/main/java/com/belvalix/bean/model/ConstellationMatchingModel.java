/*
 * Sends the token and a constellation string to the service's postConstellation and returns the
 * Observable composed with RxSchedulers.io_main().
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.ConstellationMatchingContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class ConstellationMatchingModel implements ConstellationMatchingContract.Model {
    @Override
    public Observable<JsonObject> postConstellation(String token, String constellation) {
        return Api.getApiService().postConstellation(token, constellation).compose(RxSchedulers.io_main());
    }
}
