/*
 * Sends an add-label request by passing token, cid, content and remark unchanged to the shared API
 * service, and returns that Observable composed with RxSchedulers.io_main().
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.AddTagContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class AddTagModel implements AddTagContract.Model {
    @Override
    public Observable<JsonObject> postAddLabel(String token, int cid, String content, String remark) {
        return Api.getApiService().postAddLabel(token, cid, content, remark).compose(RxSchedulers.io_main());
    }
}
