/*
 * Passes token, id and the latitude and longitude doubles unchanged to the API service's
 * postLocation, then composes RxSchedulers.io_main onto the returned Observable.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.LocationContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class LocationModel implements LocationContract.Model {


    @Override
    public Observable<JsonObject> postLocation(String token,int id,double lat, double lng) {
        return Api.getApiService().postLocation(token,id,lat,lng)
                .compose(RxSchedulers.<JsonObject>io_main());
    }
}
