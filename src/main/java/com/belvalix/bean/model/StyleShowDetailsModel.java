/*
 * Wraps four calls on a single show: like, complaint, delete and details. Each fetches the service
 * at call time, forwards its arguments in order and composes with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.StyleShowDetailsContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class StyleShowDetailsModel implements StyleShowDetailsContract.Model {
    /**
     * In all four calls showId is an int while showUserId is a String.
     * StyleShowModel.postStyleShow instead takes showUserId as an int, so convert when passing ids
     * between them.
     */
    @Override
    public Observable<JsonObject> postLikeShow(String token, int showId, String showUserId) {
        return Api.getApiService().postLikeShow(token,showId,showUserId).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * cause is the only extra argument and is sent as given, with no length or empty check here.
     */
    @Override
    public Observable<JsonObject> postComplaintShow(String token, int showId, String showUserId, String cause) {
        return Api.getApiService().postComplaintShow(token,showId,showUserId,cause).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postDelShow(String token, int showId, String showUserId) {
        return Api.getApiService().postDelShow(token,showId,showUserId).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postStyleShowDetails(String token, int showId, String showUserId) {
        return Api.getApiService().postStyleShowDetails(token,showId,showUserId).compose(RxSchedulers.<JsonObject>io_main());
    }
}
