/*
 * Reads the list of cities and saves the user's chosen city through the API service. Both results
 * come back with RxSchedulers.io_main composed on.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.CityContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class CityModel implements CityContract.Model {


    /**
     * This call takes no token or user id. The method named city delegates to the service's
     * postCity.
     */
    @Override
    public Observable<JsonObject> city() {
        return Api.getApiService().postCity()
                .compose(RxSchedulers.io_main());
    }

    /**
     * The chosen city is sent as a plain String, together with the token and user id.
     */
    @Override
    public Observable<JsonObject> setCity(String token, int userId, String city) {
        return Api.getApiService().setCity(token, userId, city)
                .compose(RxSchedulers.io_main());
    }
}
