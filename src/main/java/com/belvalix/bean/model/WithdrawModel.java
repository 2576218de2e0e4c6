/*
 * Single-call model: postWithdraw forwards the token, type and three Strings to the API service
 * unchanged and returns the JsonObject Observable after RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.WithdrawContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class WithdrawModel implements WithdrawContract.Model {
    /**
     * amount arrives as a String, not a number, and it is not parsed or checked here.
     */
    @Override
    public Observable<JsonObject> postWithdraw(String accessToken, int type, String amount, String bankCard, String bankType) {
        return Api.getApiService().postWithdraw(accessToken, type, amount, bankCard, bankType).compose(RxSchedulers.<JsonObject>io_main());
    }

}
