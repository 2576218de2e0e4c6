/*
 * Forwards two purchase requests to the Api service: payCity with a province and a city, and
 * member with a province, an int time and a double amount. Neither method checks its arguments or
 * subscribes, and both compose the result with RxSchedulers.io_main().
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.PurchaseMemberContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class PurchaseMemberModel implements PurchaseMemberContract.Model {
    @Override
    public Observable<JsonObject> payCity(String token, int t, String province, String city) {
        return Api.getApiService().payCity(token, t, province, city).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> member(String token, int t, String province, int time, double amount) {
        return Api.getApiService().member(token, t, province, time, amount).compose(RxSchedulers.io_main());
    }
}
