/*
 * Implements the HoldHandsRecordsContract model by forwarding each call to the shared API service
 * and returning its raw Gson JsonObject stream. Both methods take the same token and cid pair and
 * differ only in the service endpoint they invoke.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.HoldHandsRecordsContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class HoldHandsRecordsModel implements HoldHandsRecordsContract.Model {


    @Override
    public Observable<JsonObject> postViewMy(String token, int cid) {
        return Api.getApiService().postViewMy(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postIChecked(String token, int cid) {
        return Api.getApiService().postIChecked(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }
}
