/*
 * Forwards four calls: postCall, postPullBlack with a state and a friendId, postSendConnect, and
 * postGetMoney, which takes no arguments. Each is composed with RxSchedulers.io_main().
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.CallContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class CallModel implements CallContract.Model {

    @Override
    public Observable<JsonObject> postCall(String connect, int uid, String connects, String phone, String type) {
        return Api.getApiService().postCall(connect, uid, connects, phone, type).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postPullBlack(String connect, int uid, String state, String friendId) {
        return Api.getApiService().postPullBlack(connect, uid, state, friendId).compose(RxSchedulers.io_main());
    }

    /**
     * postSendConnect takes postCall's arguments plus friendId between phone and type. Every
     * argument except uid is a String, so a misordered String still compiles.
     */
    @Override
    public Observable<JsonObject> postSendConnect(String connect, int uid, String connects, String phone, String friendId, String type) {
        return Api.getApiService().postSendConnect(connect, uid, connects, phone, friendId, type).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postGetMoney() {
        return Api.getApiService().postGetMoney().compose(RxSchedulers.io_main());
    }
}
