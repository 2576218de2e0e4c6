/*
 * Sends the balance string and the int deposit to the service's postBalance, and returns that
 * Observable composed with RxSchedulers.io_main().
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.BalanceContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class BalanceModel implements BalanceContract.Model {

    @Override
    public Observable<JsonObject> postBalance(String balance, int deposit) {
        return Api.getApiService().postBalance(balance, deposit).compose(RxSchedulers.io_main());
    }
}
