/*
 * Single phone-result call; its uid goes into the same service method that
 * AuthenticationCenterModel calls with verify_uid.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.AuthenticationContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class AuthenticationModel implements AuthenticationContract.Model {
    @Override
    public Observable<JsonObject> postResultPhone(String content, int uid) {
        return Api.getApiService().postResultPhone(content, uid).compose(RxSchedulers.io_main());
    }
}
