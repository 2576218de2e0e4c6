/*
 * Single-call model: postTimesUpload sends only the access token to the API service and returns
 * the JsonObject Observable composed with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.VideoRewardContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class VideoRewardModel implements VideoRewardContract.Model {
    @Override
    public Observable<JsonObject> postTimesUpload(String accessToken) {
        return Api.getApiService().postTimesUpload(accessToken).compose(RxSchedulers.<JsonObject>io_main());
    }
}
