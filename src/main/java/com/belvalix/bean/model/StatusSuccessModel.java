/*
 * Forwards postImperfect with the token and int version, and composes the result with
 * RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.StatusSuccessContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class StatusSuccessModel implements StatusSuccessContract.Model {

    /**
     * Same call as SplashModel.postImperfect.
     */
    @Override
    public Observable<JsonObject> postImperfect(String token, int version) {
        return Api.getApiService().postImperfect(token,version).compose(RxSchedulers.<JsonObject>io_main());
    }
}
