/*
 * Fetches a user's labels by passing token and userId to the service's postMyLabel and composing
 * the result with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.PersonalLabelContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class PersonalLabelModel implements PersonalLabelContract.Model {

    @Override
    public Observable<JsonObject> postMyLabel(String token, int userId) {
        return Api.getApiService()
                .postMyLabel(token, userId)
                .compose(RxSchedulers.io_main());
    }
}
