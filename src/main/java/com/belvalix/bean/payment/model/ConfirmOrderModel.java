/*
 * Model for order confirmation. Each call goes to PaymentApiService, and the result is composed
 * with RxSchedulers.io_main. The Observable is returned without subscribing, so the request only
 * runs when the caller subscribes.
 */
package com.belvalix.bean.payment.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.payment.api.PaymentApi;
import com.belvalix.bean.payment.contract.ConfirmOrderContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class ConfirmOrderModel implements ConfirmOrderContract.Model {
    @Override
    public Observable<JsonObject> postTranslateAbVip(String token, int uid, int pid, String pay) {
        return PaymentApi.getApiService()
                .postTranslateAbVip(token, uid, pid, pay)
                .compose(RxSchedulers.io_main());

    }

    @Override
    public Observable<JsonObject> postMember(String token, int uid, int pid, String pay, String imei, String oaid) {
        // Arguments keep the service signature's order, with imei and then oaid last.
        return PaymentApi.getApiService()
                .postMember(token, uid, pid, pay, imei, oaid)
                .compose(RxSchedulers.io_main());
    }
}
