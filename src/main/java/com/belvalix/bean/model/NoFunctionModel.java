/*
 * Notice requests: both postNotice overloads pass their strings unchanged to the Api service and
 * compose the result with RxSchedulers.io_main, keeping no state.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.NoFunctionContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

/**
 * 动态
 *
 */
public class NoFunctionModel implements NoFunctionContract.Model {
    @Override
    public Observable<JsonObject> postNotice(String noticeId) {
        return Api.getApiService()
                .postNotice(noticeId)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Both parameters are Strings, so swapping status and userId at a call site still compiles and
     * sends them in the wrong order.
     */
    @Override
    public Observable<JsonObject> postNotice(String status, String userId) {
        return Api.getApiService()
                .postNotice(status,userId)
                .compose(RxSchedulers.io_main());
    }
}
