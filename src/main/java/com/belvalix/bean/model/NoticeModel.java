/*
 * Reads and writes a user's settings through the service's postGetSet and postSet, composing each
 * Observable with RxSchedulers.io_main and keeping no state.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.NoticeContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

/**
 * 以接通知列表
 *
 */
public class NoticeModel implements NoticeContract.Model {
    @Override
    public Observable<JsonObject> postGetSet(int userId) {
        return Api.getApiService()
                .postGetSet(userId)
                .compose(RxSchedulers.io_main());
    }

    /**
     * The order is userId, token, info, and postSet receives them in that same order, whereas most
     * calls here put the token first.
     */
    @Override
    public Observable<JsonObject> postSet(int userId, String token, String info) {
        return Api.getApiService()
                .postSet(userId,token,info)
                .compose(RxSchedulers.io_main());
    }
}
