/*
 * Single-call model: postVideoShare forwards the token, share type and two Strings to the API
 * service in that order and returns the JsonObject Observable after RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.VideoShareContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class VideoShareModel implements VideoShareContract.Model {
    @Override
    public Observable<JsonObject> postVideoShare(String accessToken, int shareType, String systemVideo, String videoName) {
        return Api.getApiService().postVideoShare(accessToken, shareType, systemVideo, videoName).compose(RxSchedulers.<JsonObject>io_main());
    }
}
