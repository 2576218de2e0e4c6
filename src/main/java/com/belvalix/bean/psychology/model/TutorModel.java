/*
 * Sends mustInfo to the Api service with a work-time string and two id strings, unchanged, and
 * returns the Observable composed with RxSchedulers.io_main(). The ids arrive as strings and are
 * not parsed here.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.TutorContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class TutorModel implements TutorContract.Model {
    @Override
    public Observable<JsonObject> mustInfo(String token, int t, String worktime, String labelInfoIds, String commonInfoIds) {
        return Api.getApiService().mustInfo(token, t, worktime, labelInfoIds, commonInfoIds).compose(RxSchedulers.io_main());
    }
}
