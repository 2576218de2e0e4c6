/*
 * Model that passes the bean purchase to PaymentApiService unchanged and composes the Observable
 * with RxSchedulers.io_main.
 */
package com.belvalix.bean.payment.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.payment.api.PaymentApi;
import com.belvalix.bean.payment.contract.PurchaseBeanContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class PurchaseBeanModel implements PurchaseBeanContract.Model {

    @Override
    public Observable<JsonObject> postPurchaseBean(String token, int uid, String pay, int bean, String money) {
        // Argument order matches the service: pay before bean, then money.
        return PaymentApi.getApiService()
                .postPurchaseBean(token, uid, pay, bean, money)
                .compose(RxSchedulers.io_main());
    }
}
