/*
 * Implements the single IsMemberContract call by forwarding token and cid to the API service's
 * postClear and composing the shared RxSchedulers.io_main transformer.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.IsMemberContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class IsMemberModel implements IsMemberContract.Model {

    @Override
    public Observable<JsonObject> postClear(String token,int cid) {
        return Api.getApiService().postClear(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

}
