/*
 * Implements LinkTypeContract by forwarding a field name and value to the API service's
 * postModifyInformation, the same generic update call that MajorModel uses, and composing
 * RxSchedulers.io_main onto the result.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.LinkTypeContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class LinkTypeModel implements LinkTypeContract.Model {

    @Override
    public Observable<JsonObject> postModifyInformation(String token,int cid, String filed, String value) {
        return Api.getApiService().postModifyInformation(token,cid,filed,value)
                .compose(RxSchedulers.<JsonObject>io_main());
    }
}
