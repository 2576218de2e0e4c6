/*
 * Pairs two write requests, postNewRanking and postNewMember, which take a province, with two
 * status queries, postIsNewRanking and postIsNewMember, which take only token and t. Each forwards
 * its arguments to the Api service unchanged and returns the Observable composed with
 * RxSchedulers.io_main(). The model keeps no state, so it imposes no order between the status
 * checks and the writes.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.PurchasePaymentContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class PurchasePaymentModel implements PurchasePaymentContract.Model {
    @Override
    public Observable<JsonObject> postNewRanking(String token, int t, String province) {
        return Api.getApiService().postNewRanking(token, t, province).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postNewMember(String token, int t, String province) {
        return Api.getApiService().postNewMember(token, t, province).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postIsNewRanking(String token, int t) {
        return Api.getApiService().postIsNewRanking(token, t).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postIsNewMember(String token, int t) {
        return Api.getApiService().postIsNewMember(token, t).compose(RxSchedulers.io_main());
    }
}
