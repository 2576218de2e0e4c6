/*
 * Forwards tocken and uId unchanged to the service's postProductRecord and returns the Observable
 * composed with RxSchedulers.io_main().
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.ExchangeRecordsContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class ExchangeRecordsModel implements ExchangeRecordsContract.Model {
    @Override
    public Observable<JsonObject> postProductRecord(String tocken, int uId) {
        return Api.getApiService().postProductRecord(tocken, uId).compose(RxSchedulers.io_main());
    }
}
