/*
 * Saves three kinds of contact detail, QQ, WX and a general contact, each through its own service
 * endpoint. Each call returns that Observable with RxSchedulers.io_main composed on.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.LinkTypeContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class LinkTypeModel implements LinkTypeContract.Model {

    /**
     * Each method sends a single value and there is no combined call, so updating all three takes
     * three separate requests.
     */
    @Override
    public Observable<JsonObject> postQQ(String token, int userId, String qq) {
        return Api.getApiService().postQQ(token, userId, qq)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postWX(String token, int userId, String wx) {
        return Api.getApiService().postWX(token, userId, wx)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postContact(String token, int userId, String contact) {
        return Api.getApiService().postContact(token, userId, contact)
                .compose(RxSchedulers.io_main());
    }
}
