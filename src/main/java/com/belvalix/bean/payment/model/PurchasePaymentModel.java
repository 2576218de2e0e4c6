/*
 * Model that splits its four calls across two services. The ranking and member payments go to
 * PaymentApiService, and the two status queries go to the general Api service. Every returned
 * Observable is composed with RxSchedulers.io_main and returned without being subscribed.
 */
package com.belvalix.bean.payment.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.payment.api.PaymentApi;
import com.belvalix.bean.payment.contract.PurchasePaymentContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class PurchasePaymentModel implements PurchasePaymentContract.Model {


    @Override
    public Observable<JsonObject> postNewRanking(String token, int uid, String pay) {
        // Only the pay argument sets this call apart from the status query postIsNewRanking, and
        // the two calls target different services.
        return PaymentApi.getApiService()
                .postNewRanking(token, uid, pay)
                .compose(RxSchedulers.io_main());

    }

    @Override
    public Observable<JsonObject> postNewMember(String token, int uid, String pay) {
        return PaymentApi.getApiService()
                .postNewMember(token, uid, pay)
                .compose(RxSchedulers.io_main());

    }

    @Override
    public Observable<JsonObject> postIsNewRanking(String token, int uid) {
        // The status queries live on Api, so their endpoints are not among the PaymentApiConstants
        // URLs.
        return Api.getApiService()
                .postIsNewRanking(token, uid)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postIsNewMember(String token, int uid) {
        return Api.getApiService()
                .postIsNewMember(token, uid)
                .compose(RxSchedulers.io_main());
    }
}
