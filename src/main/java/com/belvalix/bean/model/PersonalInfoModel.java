/*
 * Personal profile edits and reads: each method passes its arguments to one Api service method and
 * composes the Observable with RxSchedulers.io_main, keeping no state.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.PersonalInfoContract;
import com.belvalix.bean.rx.RxSchedulers;

import okhttp3.MultipartBody;

import rx.Observable;

public class PersonalInfoModel implements PersonalInfoContract.Model {
    @Override
    public Observable<JsonObject> postUserModify(String userId, int isSync, String userVal, String userContent) {
        return Api.getApiService()
                .postUserModify(userId, isSync, userVal, userContent)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postUserCard(String userId, int isSync, String isReal, String isCard) {
        return Api.getApiService()
                .postUserCard(userId, isSync, isReal, isCard)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Six parameters are passed in order. Here friendVal is an int and isSync a String, the
     * reverse of postUserModify and postUserCard, where isSync is an int.
     */
    @Override
    public Observable<JsonObject> postFriendsModify(String friendId, int friendVal, String friendContent, String userId, String isSync, String onlyIt) {
        return Api.getApiService()
                .postFriendsModify(friendId, friendVal, friendContent, userId, isSync, onlyIt)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Named postFriendGet, but it calls the service's postFriendsGet, spelled with a plural
     * Friends.
     */
    @Override
    public Observable<JsonObject> postFriendGet(String userId, int isSync) {
        return Api.getApiService()
                .postFriendsGet(userId, isSync)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Unlike the String userId methods above, this one takes a token and an int userId.
     */
    @Override
    public Observable<JsonObject> postUserGet(String token, int userId) {
        return Api.getApiService()
                .postUserGet(token, userId)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Passes an already-built multipart part through unchanged.
     */
    @Override
    public Observable<JsonObject> postPhoto(MultipartBody.Part filePart) {
        return Api.getApiService()
                .postPhoto(filePart)
                .compose(RxSchedulers.io_main());
    }
}
