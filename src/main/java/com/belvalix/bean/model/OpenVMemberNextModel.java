/*
 * Builds the requests for the member purchase flow: payment goes through PaymentApi's service and
 * the member list through Api's service, both with the RxSchedulers io_main transformer applied.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.payment.api.PaymentApi;
import com.belvalix.bean.contract.OpenVMemberNextContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class OpenVMemberNextModel implements OpenVMemberNextContract.Model{
    @Override
    public Observable<JsonObject> postPayVMember(String token, int price, int month, String goodId) {
        // Arguments are price then month, the reverse of ConfirmOrderModel, so callers must keep
        // this order.
        return PaymentApi.getApiService().postPayVMember(token,price,month,goodId)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postMemberList(String userId) {
        return Api.getApiService().postMemberList(userId)
                .compose(RxSchedulers.<JsonObject>io_main());
    }
}
