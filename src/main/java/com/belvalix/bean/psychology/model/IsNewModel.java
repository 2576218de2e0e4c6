/*
 * Makes two separate service calls, postIsNewRanking and postIsNewMember. Each sends only the
 * token and user id and composes RxSchedulers.io_main onto the result.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.IsNewContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class IsNewModel implements IsNewContract.Model {

    /**
     * The two calls are independent, and neither waits for or uses the result of the other.
     */
    @Override
    public Observable<JsonObject> postIsNewRanking(String token, int userId) {
        return Api.getApiService().postIsNewRanking(token, userId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postIsNewMember(String token, int userId) {
        return Api.getApiService().postIsNewMember(token, userId)
                .compose(RxSchedulers.io_main());
    }
}
