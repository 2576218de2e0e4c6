/*
 * Sends the two order confirmation requests, each with the RxSchedulers io_main transformer
 * applied. postMember goes through Api.getApiService while postTranslateAbVip goes through
 * PaymentApi.getApiService, so the two calls use different service definitions.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.payment.api.PaymentApi;
import com.belvalix.bean.contract.ConfirmOrderContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

/**
 * 订单确认页面Model
 */
public class ConfirmOrderModel implements ConfirmOrderContract.Model{
    @Override
    public Observable<JsonObject> postMember(String token, int month, int price, String goodId) {
        return Api.getApiService().postMember(token,month,price,goodId)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postTranslateAbVip(String token, int month, int price, String goodId) {
        return PaymentApi.getApiService().postTranslateAbVip(token,month,price,goodId)
                .compose(RxSchedulers.<JsonObject>io_main());
    }
}
