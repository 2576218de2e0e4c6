/*
 * Forwards the token and type to the service's postIsAd and composes the Observable with
 * RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.UnifiedInterstitialContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class UnifiedInterstitialModel implements UnifiedInterstitialContract.Model {
    @Override
    public Observable<JsonObject> postIsAd(String token, int type) {
        return Api.getApiService().postIsAd(token,type).compose(RxSchedulers.<JsonObject>io_main());
    }
}
