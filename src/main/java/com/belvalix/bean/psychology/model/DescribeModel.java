/*
 * Saves the user's description text through the API service and returns the Observable with
 * RxSchedulers.io_main composed on.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.DescribeContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class DescribeModel implements DescribeContract.Model {

    /**
     * The text goes to the service method named description, not describe.
     */
    @Override
    public Observable<JsonObject> describe(String token, int userId, String describe) {
        return Api.getApiService().description(token, userId, describe)
                .compose(RxSchedulers.io_main());
    }
}
