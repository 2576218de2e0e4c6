/*
 * Turns each chat contract call into a request on the service from Api.getApiService and applies
 * the RxSchedulers io_main transformer before returning, so the presenter only has to subscribe.
 * Arguments pass through unchanged, and nothing else is done to the stream besides that
 * transformer.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.ChatContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class ChatModel implements ChatContract.Model{
    @Override
    public Observable<JsonObject> postIsChatting(String token, int type, String toUserId) {
        return Api.getApiService().postIsChatting(token,type,toUserId)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postIfMind(String token, int type, String toUserId) {
        return Api.getApiService().postIfMind(token,type,toUserId)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postInHead(String token, int type) {
        // postInHead and postIsMind send no target user id, unlike the first two calls.
        return Api.getApiService().postInHead(token,type)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postIsMind(String token, int type) {
        return Api.getApiService().postIsMind(token,type)
                .compose(RxSchedulers.<JsonObject>io_main());
    }
}
