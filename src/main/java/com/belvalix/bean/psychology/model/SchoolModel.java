/*
 * Forwards a school request with token, t and uid to the Api service and returns its Observable
 * composed with RxSchedulers.io_main(), without subscribing.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.SchoolContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class SchoolModel implements SchoolContract.Model {
    @Override
    public Observable<JsonObject> school(String token, int t, String uid) {
        return Api.getApiService().school(token, t, uid).compose(RxSchedulers.io_main());
    }
}
