/*
 * Wraps postEffect and postDelEffect for a user, returning each service Observable composed with
 * RxSchedulers.io_main().
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.FriendImpressionConstract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class FriendImpressionModel implements FriendImpressionConstract.Model {
    @Override
    public Observable<JsonObject> postEffect(String serKe, int uId) {
        return Api.getApiService().postEffect(serKe, uId).compose(RxSchedulers.io_main());
    }

    /**
     * effectId is passed to the service without checks.
     */
    @Override
    public Observable<JsonObject> postDelEffect(String serKe, int uId, int effectId) {
        return Api.getApiService().postDelEffect(serKe, uId, effectId).compose(RxSchedulers.io_main());
    }
}
