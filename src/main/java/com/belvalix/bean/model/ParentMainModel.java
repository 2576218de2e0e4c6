/*
 * A single call that passes mobile and status to the service's postWhichStep and composes the
 * result with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.ParentMainContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

/**
 * 家长
 *
 */
public class ParentMainModel implements ParentMainContract.Model {
    /**
     * status is an int and is sent unchanged.
     */
    @Override
    public Observable<JsonObject> postWhichStep(String mobile, int status) {
        return Api.getApiService()
                .postWhichStep(mobile, status)
                .compose(RxSchedulers.io_main());
    }
}
