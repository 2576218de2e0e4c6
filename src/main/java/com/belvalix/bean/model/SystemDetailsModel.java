/*
 * Forwards a read mark to the service's postAdviseRead and composes the Observable with
 * RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.SystemDetailsContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class SystemDetailsModel implements SystemDetailsContract.Model {

    /**
     * advise_id is a String while userId is an int; both are passed through as given.
     */
    @Override
    public Observable<JsonObject> postAdviseRead(String token, int userId,String advise_id) {
        return Api.getApiService().postAdviseRead(token,userId,advise_id).compose(RxSchedulers.<JsonObject>io_main());
    }
}
