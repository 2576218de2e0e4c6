package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.contract.PurchaseServiceContact;
import com.belvalix.bean.payment.api.PaymentApi;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

/**
 * Buys the chat package: the callers pass token, uid, cid, pay, money and mobile in this order,
 * which go to the payment API's chatting order unchanged.
 */
public class PurchaseServiceModel implements PurchaseServiceContact.Model {
    @Override
    public Observable<JsonObject> postChatting(String token, int goodId, String username, String phone, String eborder, String remark) {
        return PaymentApi.getApiService()
                .postChatting(token, goodId, username, phone, eborder, remark)
                .compose(RxSchedulers.<JsonObject>io_main());
    }
}
