/*
 * Wraps the API calls behind HumanHeadContract, each passing its arguments straight through to the
 * API service and returning the composed JsonObject Observable. The class keeps no state of its
 * own, so the caller decides the order of related calls, such as postAvatarToken followed by
 * postResultAvatar.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.HumanHeadContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class HumanHeadModel implements HumanHeadContract.Model {


    /**
     * hce and hceId are two ints placed after cid; the method forwards them in that order without
     * checking either.
     */
    @Override
    public Observable<JsonObject> postHce(String token, int cid, int hce, int hceId) {
        return Api.getApiService().postHce(token,cid,hce,hceId)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postChatSet(String token, int cid) {
        return Api.getApiService().postChatSet(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postAvatarToken(String token, int cid, String mediaId) {
        return Api.getApiService().postAvatarToken(token,cid,mediaId)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postResultAvatar(String token, int cid) {
        return Api.getApiService().postResultAvatar(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * mediaId and status are passed in this order, and the int status is not range-checked here.
     */
    @Override
    public Observable<JsonObject> postModifyChatSet(String token, int cid, String mediaId, int status) {
        return Api.getApiService().postModifyChatSet(token,cid,mediaId,status)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * postFollow and postDelFollow share a signature and differ only in the service call, so
     * mixing them up at a call site still compiles.
     */
    @Override
    public Observable<JsonObject> postFollow(String token, int cid, int mid) {
        return Api.getApiService().postFollow(token,cid,mid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postDelFollow(String token, int cid, int mid) {
        return Api.getApiService().postDelFollow(token,cid,mid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postResultCheck(String token, int cid) {
        return Api.getApiService().postResultCheck(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }
}
