/*
 * Forwards the teacher home screen's requests to the Api service and returns each Observable
 * composed with RxSchedulers.io_main(). postCoach is overloaded: one form sends only the token and
 * the other also sends t, and each maps to the service method taking the same arguments.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.TeacherMainContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class TeacherMainModel implements TeacherMainContract.Model {
    @Override
    public Observable<JsonObject> postCoach(String token) {
        return Api.getApiService().postCoach(token).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postCoach(String token, int t) {
        return Api.getApiService().postCoach(token, t).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> getRanking(String token, int t) {
        return Api.getApiService().getRanking(token, t).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> intMember(String token, int t) {
        // intMember delegates to the service's inMember method, so callers use the contract's name
        // while the request goes through the service's name.
        return Api.getApiService().inMember(token, t).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> memberRanking(String token, int t) {
        return Api.getApiService().memberRanking(token, t).compose(RxSchedulers.io_main());
    }
}
