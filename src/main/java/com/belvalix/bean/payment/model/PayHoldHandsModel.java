/*
 * Model that sends the payment through PaymentApi and the gender lookup through the general Api
 * service, applying RxSchedulers.io_main to both returned Observables.
 */
package com.belvalix.bean.payment.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.payment.api.PaymentApi;
import com.belvalix.bean.payment.contract.PayHoldHandsContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class PayHoldHandsModel implements PayHoldHandsContract.Model {
    @Override
    public Observable<JsonObject> postPayHoldHands(String token, int uid, int pid, String pay) {
        return PaymentApi.getApiService()
                .postPayHoldHands(token, uid, pid, pay)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postGetGender(String token, int uid) {
        // PaymentApiService declares no postGetGender, so this call only compiles against Api.
        return Api.getApiService()
                .postGetGender(token, uid)
                .compose(RxSchedulers.io_main());
    }
}
