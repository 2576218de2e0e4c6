/*
 * Asks the API service's isAtt call about a user, identified by token and user id. It returns that
 * Observable with RxSchedulers.io_main composed on; the class holds no state.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.AuthenticationContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class AuthenticationModel implements AuthenticationContract.Model {

    /**
     * The arguments reach isAtt in the same order they arrive, with no checks here.
     */
    @Override
    public Observable<JsonObject> getIsAtt(String token, int userId) {
        return Api.getApiService().isAtt(token, userId)
                .compose(RxSchedulers.io_main());
    }
}
