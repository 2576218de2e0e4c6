/*
 * Implements LotteryRecordContract with a single pass-through: token and cid go to the API
 * service's postGetHistory, and the result is composed with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.LotteryRecordContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class LotteryRecordModel implements LotteryRecordContract.Model {

    @Override
    public Observable<JsonObject> postGetHistory(String token,int cid) {
        return Api.getApiService().postGetHistory(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }
}
