/*
 * Three independent calls, two keyed by an int user_id and one registration call. Each goes to the
 * Api service method of the same name and is composed with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.PaginationListContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class PaginationListModel implements PaginationListContract.Model {
    @Override
    public Observable<JsonObject> postPurchaseMember(int user_id) {
        return Api.getApiService()
                .postPurchaseMember(user_id)
                .compose(RxSchedulers.io_main());
    }
    @Override
    public Observable<JsonObject> postBuyChat(int user_id) {
        return Api.getApiService()
                .postBuyChat(user_id)
                .compose(RxSchedulers.io_main());
    }

    /**
     * mobile, password and eq go to postNewRegistration in declared order; password and eq are
     * both ints, so swapping them at a call site still compiles.
     */
    @Override
    public Observable<JsonObject> postNewRegistration(String mobile, int password, int eq) {
        return Api.getApiService()
                .postNewRegistration(mobile, password, eq)
                .compose(RxSchedulers.io_main());
    }
}
