/*
 * Bundles seven service calls for style shows. They cover checking and adding a show, album
 * upload, liking, and loading the current show, past periods and past events. Each gets the
 * service from Api.getApiService() when called, passes its arguments in order and composes the
 * Observable with RxSchedulers.io_main. No state is kept, so any id one call yields must be
 * carried to the next by the caller.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.StyleShowContract;
import com.belvalix.bean.rx.RxSchedulers;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class StyleShowModel implements StyleShowContract.Model {
    @Override
    public Observable<JsonObject> postIsAddAShow(String token, int userId) {
        return Api.getApiService().postIsAddAShow(token,userId).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * The map of named RequestBody parts is built by the caller and handed over by reference.
     * Unlike the other methods here, it has no token parameter.
     */
    @Override
    public Observable<JsonObject> postAlbumUpload(Map<String, RequestBody> params) {
        return Api.getApiService().postAlbumUpload(params).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postAddAShow(String token, int userId, String fieldName) {
        return Api.getApiService().postAddAShow(token,userId,fieldName).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * Same call as StyleShowDetailsModel.postLikeShow, with showUserId as a String.
     */
    @Override
    public Observable<JsonObject> postLikeShow(String token, int showId, String showUserId) {
        return Api.getApiService().postLikeShow(token,showId,showUserId).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * Here showUserId is an int, unlike the String form in postLikeShow.
     */
    @Override
    public Observable<JsonObject> postStyleShow(String token, int showUserId) {
        return Api.getApiService().postStyleShow(token,showUserId).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postPastPeriods(String token, int showUserId) {
        return Api.getApiService().postPastPeriods(token,showUserId).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * albumId is the only argument beyond those of postPastPeriods.
     */
    @Override
    public Observable<JsonObject> postPastEvents(String token, int showUserId, int albumId) {
        return Api.getApiService().postPastEvents(token,showUserId,albumId).compose(RxSchedulers.<JsonObject>io_main());
    }
}
