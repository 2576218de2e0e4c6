/*
 * Forwards the three LeavingMessageContract calls to the API service, each wrapped with
 * RxSchedulers.io_main and yielding an untyped JsonObject. The methods share no state and can be
 * called independently.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.LeavingMessageContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class LeavingMessageModel implements LeavingMessageContract.Model {


    /**
     * Only the cid and the message text are sent; this call passes no token.
     */
    @Override
    public Observable<JsonObject> postMessage(int cid, String message) {
        return Api.getApiService().postMessage(cid,message)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postUserUpload(String token,int cid, String userZip) {
        return Api.getApiService().postUserUpload(token,cid,userZip)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postNotice(String token) {
        return Api.getApiService().postNotice(token)
                .compose(RxSchedulers.<JsonObject>io_main());
    }
}
