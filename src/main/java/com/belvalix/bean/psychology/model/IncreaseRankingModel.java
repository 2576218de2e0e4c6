/*
 * Requests ranking data of a given type for the user and returns the Observable with
 * RxSchedulers.io_main composed on.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.IncreaseRankingContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class IncreaseRankingModel implements IncreaseRankingContract.Model {

    /**
     * The type is a free-form String; this class passes it on without checking its value.
     */
    @Override
    public Observable<JsonObject> ranking(String token, int userId, String type) {
        return Api.getApiService().ranking(token, userId, type)
                .compose(RxSchedulers.io_main());
    }
}
