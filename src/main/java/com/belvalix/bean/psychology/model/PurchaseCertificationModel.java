/*
 * Sends the buyAtt purchase request with token, t, card and price to the Api service and returns
 * the Observable composed with RxSchedulers.io_main(). The price is forwarded as a double with no
 * rounding.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.PurchaseCertificationContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class PurchaseCertificationModel implements PurchaseCertificationContract.Model {
    @Override
    public Observable<JsonObject> buyAtt(String token, int t, String card, double price) {
        return Api.getApiService().buyAtt(token, t, card, price).compose(RxSchedulers.io_main());
    }
}
