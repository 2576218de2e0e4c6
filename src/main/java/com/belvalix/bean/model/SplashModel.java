package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.SplashContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class SplashModel implements SplashContract.Model {
    @Override
    public Observable<JsonObject> postImperfect(String token, int version) {
        return Api.getApiService().postImperfect(token,version).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postOaIdUpload(String oa_id, String token, String data) {
        // oa_id comes before token here, unlike the other calls in these models; data is forwarded
        // as given.
        return Api.getApiService().postOaIdUpload(oa_id, token, data).compose(RxSchedulers.<JsonObject>io_main());
    }
}
