/*
 * Model that hands the six chatting arguments straight to PaymentApiService and composes the
 * Observable with RxSchedulers.io_main.
 */
package com.belvalix.bean.payment.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.payment.api.PaymentApi;
import com.belvalix.bean.payment.contract.PurchaseServiceContact;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class PurchaseServiceModel implements PurchaseServiceContact.Model {
    @Override
    public Observable<JsonObject> postChatting(String token, int uid, String cid, String pay, String money, String mobile) {
        // No argument is checked or changed here, so an empty string reaches the server as an
        // empty form field.
        return PaymentApi.getApiService()
                .postChatting(token, uid, cid, pay, money, mobile)
                .compose(RxSchedulers.io_main());
    }
}
