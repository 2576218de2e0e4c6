/*
 * Sends the user's chosen identity to the API service and returns the Observable with
 * RxSchedulers.io_main composed on.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.IdentitySelectionContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class IdentitySelectionModel implements IdentitySelectionContract.Model {

    /**
     * isFamily is a String, not a boolean, and it is sent exactly as the caller formats it.
     */
    @Override
    public Observable<JsonObject> setIdentity(String token, int userId, String isFamily) {
        return Api.getApiService().setIdentity(token, userId, isFamily)
                .compose(RxSchedulers.io_main());
    }
}
