/*
 * Sends a delete-picture request for the given id to the API service and returns it composed with
 * RxSchedulers.io_main().
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.DelPicContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class DelPicModel implements DelPicContract.Model {
    @Override
    public Observable<JsonObject> postDelPic(String token, int uid, int id) {
        return Api.getApiService().postDelPic(token, uid, id).compose(RxSchedulers.io_main());
    }
}
