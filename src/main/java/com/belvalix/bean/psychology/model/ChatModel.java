/*
 * Sends only the token to the service's simple call and returns that Observable with
 * RxSchedulers.io_main composed on.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.ChatContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class ChatModel implements ChatContract.Model {


    @Override
    public Observable<JsonObject> simple(String token) {
        return Api.getApiService().simple(token)
                .compose(RxSchedulers.io_main());
    }
}
