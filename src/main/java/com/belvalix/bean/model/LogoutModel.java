/*
 * Implements LogoutContract by sending only the integer id, with no token, to the API service and
 * composing RxSchedulers.io_main onto the returned Observable.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.LogoutContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class LogoutModel implements LogoutContract.Model {


    @Override
    public Observable<JsonObject> postLogout(int id) {
        return Api.getApiService().postLogout(id)
                .compose(RxSchedulers.<JsonObject>io_main());
    }
}
