/*
 * Fetches a connect entry by connectId for the user through the API service. The Observable is
 * returned with RxSchedulers.io_main composed on.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.ConnectRecordContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class ConnectRecordModel implements ConnectRecordContract.Model {

    @Override
    public Observable<JsonObject> getConnect(String token, int userId, int connectId) {
        return Api.getApiService().getConnect(token, userId, connectId)
                .compose(RxSchedulers.io_main());
    }
}
