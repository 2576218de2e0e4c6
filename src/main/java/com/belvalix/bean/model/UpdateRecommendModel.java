/*
 * Single-call model: postGetDisplay hands the token and type straight to the API service and
 * returns the JsonObject Observable composed with RxSchedulers.io_main, keeping no state between
 * calls.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.UpdateRecommendContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class UpdateRecommendModel implements UpdateRecommendContract.Model {

    @Override
    public Observable<JsonObject> postGetDisplay(String accessToken, int type) {
        return Api.getApiService().postGetDisplay(accessToken, type).compose(RxSchedulers.<JsonObject>io_main());
    }
}
