/*
 * Sends payment for a connect item and reads the user's balance through the API service. It
 * composes RxSchedulers.io_main onto each returned Observable.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.BuyConnectContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class BuyConnectModel implements BuyConnectContract.Model {

    /**
     * The amount is a double passed through untouched. The id, payType and value reach the service
     * in this order, and no rounding happens here.
     */
    @Override
    public Observable<JsonObject> payConnect(String token, int userId, int id, String payType, double value) {
        return Api.getApiService().payConnect(token, userId, id, payType, value)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> money(String token, int userId) {
        return Api.getApiService().money(token, userId)
                .compose(RxSchedulers.io_main());
    }


}
