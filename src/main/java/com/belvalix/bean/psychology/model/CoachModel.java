/*
 * Loads coach, tips and must data for a user through the API service. Each method sends only the
 * token and user id and composes RxSchedulers.io_main onto the result.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.CoachContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class CoachModel implements CoachContract.Model {

    /**
     * getCoach and postMust call the same service methods that LoginModel uses, so a change to
     * either endpoint affects both classes.
     */
    @Override
    public Observable<JsonObject> getCoach(String token, int userId) {
        return Api.getApiService().getCoach(token, userId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postTips(String token, int userId) {
        return Api.getApiService().postTips(token, userId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postMust(String token, int userId) {
        return Api.getApiService().postMust(token, userId)
                .compose(RxSchedulers.io_main());
    }
}
