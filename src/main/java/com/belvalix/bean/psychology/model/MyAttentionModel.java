/*
 * Lists the accounts the user follows and cancels a follow by id through the API service. Each
 * call composes RxSchedulers.io_main onto the result.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.MyAttentionContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class MyAttentionModel implements MyAttentionContract.Model {

    @Override
    public Observable<JsonObject> getFollow(String token, int userId) {
        return Api.getApiService().getFollow(token, userId)
                .compose(RxSchedulers.io_main());
    }

    /**
     * The id is an int, matching the follow methods in FamilyEducationModel.
     */
    @Override
    public Observable<JsonObject> cancelFollow(String token, int userId, int id) {
        return Api.getApiService().cancelFollow(token, userId, id)
                .compose(RxSchedulers.io_main());
    }
}
