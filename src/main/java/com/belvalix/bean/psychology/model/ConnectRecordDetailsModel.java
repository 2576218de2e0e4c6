/*
 * Loads one connect record, posts text into it and sends heartbeat calls for it through the API
 * service. Each method forwards its arguments unchanged and composes RxSchedulers.io_main onto the
 * returned Observable.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.ConnectRecordDetailsContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class ConnectRecordDetailsModel implements ConnectRecordDetailsContract.Model {


    @Override
    public Observable<JsonObject> getConnectRecord(String token, int userId, int connectId) {
        return Api.getApiService().getConnectRecord(token, userId, connectId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> sendConnect(String token, int userId, int connectId, String text) {
        return Api.getApiService().sendConnect(token, userId, connectId, text)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Unlike the two methods above, heartBeat sends no user id. Only token, connectId, id and
     * start are forwarded, in that order.
     */
    @Override
    public Observable<JsonObject> heartBeat(String token, int connectId, int id, int start) {
        return Api.getApiService().heartBeat(token, connectId, id, start)
                .compose(RxSchedulers.io_main());
    }
}
