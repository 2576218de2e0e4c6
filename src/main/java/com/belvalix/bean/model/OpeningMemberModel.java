/*
 * Membership list and statistics calls: each passes its arguments to the Api service and composes
 * the Observable with RxSchedulers.io_main, with no shared state.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.OpeningMemberContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

/**
 * 开通会员列表
 *
 */
public class OpeningMemberModel implements OpeningMemberContract.Model {
    @Override
    public Observable<JsonObject> postMemberList() {
        return Api.getApiService()
                .postMemberList()
                .compose(RxSchedulers.io_main());
    }

    /**
     * The String overload sends userId, while the no-argument postMemberList above sends nothing,
     * so callers pick the overload by whether they have a user id.
     */
    @Override
    public Observable<JsonObject> postMemberList(String userId) {
        return Api.getApiService()
                .postMemberList(userId)
                .compose(RxSchedulers.io_main());
    }

    /**
     * type is an int and userId a String; both are sent in this order.
     */
    @Override
    public Observable<JsonObject> postTimesStatistics(String userId, int type) {
        return Api.getApiService()
                .postTimesStatistics(userId, type)
                .compose(RxSchedulers.io_main());
    }
}
