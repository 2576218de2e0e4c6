/*
 * Builds the purchase payment requests. The order calls, postNewRanking and postNewMember, use
 * PaymentApi's service, while the check calls, postIsNewRanking and postIsNewMember, use Api's
 * service. Every returned Observable has the RxSchedulers io_main transformer applied, so callers
 * only subscribe.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.payment.api.PaymentApi;
import com.belvalix.bean.contract.PurchasePaymentContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

/**
 * 购买支付页面Model
 */
public class PurchasePaymentModel implements PurchasePaymentContract.Model{
    @Override
    public Observable<JsonObject> postNewRanking(String token, int month, String goodId) {
        return PaymentApi.getApiService().postNewRanking(token,month,goodId)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postNewMember(String token, int month, String goodId) {
        return PaymentApi.getApiService().postNewMember(token,month,goodId)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postIsNewRanking(String token, int type) {
        // The check calls pass only the token and the type code through.
        return Api.getApiService().postIsNewRanking(token,type)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postIsNewMember(String token, int type) {
        return Api.getApiService().postIsNewMember(token,type)
                .compose(RxSchedulers.<JsonObject>io_main());
    }
}
