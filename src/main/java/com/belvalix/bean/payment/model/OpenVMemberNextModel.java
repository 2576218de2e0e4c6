/*
 * Model that sends the payment call through PaymentApi and fetches the member list from the
 * general Api service. Both results get the same RxSchedulers.io_main composition.
 */
package com.belvalix.bean.payment.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.payment.api.PaymentApi;
import com.belvalix.bean.payment.contract.OpenVMemberNextContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class OpenVMemberNextModel implements OpenVMemberNextContract.Model {

    @Override
    public Observable<JsonObject> postPayVMember(String token, int uid, int pid, String pay) {
        return PaymentApi.getApiService()
                .postPayVMember(token, uid, pid, pay)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postMemberList(String token) {
        // Uses Api, not PaymentApi, so this endpoint is declared outside the payment service.
        return Api.getApiService()
                .postMemberList(token)
                .compose(RxSchedulers.io_main());
    }
}
