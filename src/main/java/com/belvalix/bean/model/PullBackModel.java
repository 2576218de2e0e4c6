/*
 * Blacklist listing and removal: each method passes its arguments to the Api service method of the
 * same name and composes with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.PullBackContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

/**
 * 拉回黑名单
 *
 */
public class PullBackModel implements PullBackContract.Model {
    @Override
    public Observable<JsonObject> postMyBlacklist(String token, int userId) {
        return Api.getApiService()
                .postMyBlacklist(token, userId)
                .compose(RxSchedulers.io_main());
    }

    /**
     * This four-argument postDelBlacklist sends an int blackId and a String code, a different
     * service overload from the three-argument forms in MyBlackModel.
     */
    @Override
    public Observable<JsonObject> postDelBlacklist(String token, int userId, int blackId, String code) {
        return Api.getApiService()
                .postDelBlacklist(token, userId, blackId, code)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Same service call and signature as MyBlackModel.postMiMcCancelBlack.
     */
    @Override
    public Observable<JsonObject> postMiMcCancelBlack(String token, String blackId, String type) {
        return Api.getApiService()
                .postMiMcCancelBlack(token, blackId, type)
                .compose(RxSchedulers.io_main());
    }


}
