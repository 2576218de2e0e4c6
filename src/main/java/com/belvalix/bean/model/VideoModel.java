/*
 * Stateless model for a paged video request and a complaint request, each forwarded to the API
 * service and returned as a JsonObject Observable composed with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.VideoContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class VideoModel implements VideoContract.Model {
    @Override
    public Observable<JsonObject> postVideo(String accessToken, int page) {
        return Api.getApiService().postVideo(accessToken, page).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * complaintUID is an int while userGetUid is a String, and both go through unconverted.
     */
    @Override
    public Observable<JsonObject> postVideoComplaint(String accessToken, int complaintUID, int reason, int type, String userGetUid) {
        return Api.getApiService().postVideoComplaint(accessToken, complaintUID, reason, type, userGetUid).compose(RxSchedulers.<JsonObject>io_main());
    }
}
