/*
 * One-click login calls: each method passes its arguments unchanged to the Api service method of
 * the same name and composes the Observable with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.OneClickLoginContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class OneClickLoginModel implements OneClickLoginContract.Model {
    @Override
    public Observable<JsonObject> postOneClickLogin(String token, String accessId, String mobile, String openId, String qqToken) {
        return Api.getApiService()
                .postOneClickLogin(token, accessId, mobile, openId, qqToken)
                .compose(RxSchedulers.io_main());
    }

    /**
     * The second parameter is an int named token2 and goes straight through as postImperfect's
     * second argument; nothing here checks it.
     */
    @Override
    public Observable<JsonObject> postImperfect(String token, int token2) {
        return Api.getApiService()
                .postImperfect(token, token2)
                .compose(RxSchedulers.io_main());
    }

}
