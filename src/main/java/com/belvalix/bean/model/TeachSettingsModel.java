/*
 * Wraps three course calls: listing, setting and selecting curricula. Each gets the service from
 * Api.getApiService() when invoked and composes the Observable with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.TeachSettingsContract;
import com.belvalix.bean.rx.RxSchedulers;

import java.util.List;

import rx.Observable;

public class TeachSettingsModel implements TeachSettingsContract.Model {

    @Override
    public Observable<JsonObject> postCourseList(String token, int tst_userId) {
        return Api.getApiService().postCourseList(token, tst_userId).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * The labels list is handed to the service as the same reference the caller passed. This class
     * makes no copy, so changing the list afterwards is the caller's concern.
     */
    @Override
    public Observable<JsonObject> postSetCurriculum(String token, int label, List<Integer> labels) {
        return Api.getApiService().postSetCurriculum(token, label, labels).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postSelectCurriculum(String token, int type) {
        return Api.getApiService().postSelectCurriculum(token, type).compose(RxSchedulers.<JsonObject>io_main());
    }
}
