/*
 * Offers postScreenCity, which calls the service's postScreenCity with no arguments and composes
 * the result with RxSchedulers.io_main().
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.CityContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class CityModel implements CityContract.Model {

    @Override
    public Observable<JsonObject> postScreenCity(String token, int uid) {
        return Api.getApiService().postScreenCity().compose(RxSchedulers.io_main());
    }
}
