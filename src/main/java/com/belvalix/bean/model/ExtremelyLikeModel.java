/*
 * Wraps three stateless service calls: postNotice takes only the token, postLikesFrequency adds
 * the user id, and postExtremelyLike adds a targetId. Each result is composed with
 * RxSchedulers.io_main().
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.ExtremelyLikeContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class ExtremelyLikeModel implements ExtremelyLikeContract.Model {
    @Override
    public Observable<JsonObject> postNotice(String token) {
        return Api.getApiService().postNotice(token).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postLikesFrequency(String token, int uid) {
        return Api.getApiService().postLikesFrequency(token, uid).compose(RxSchedulers.io_main());
    }

    /**
     * uid and targetId are both plain ints forwarded in that order, so swapping them would still
     * compile.
     */
    @Override
    public Observable<JsonObject> postExtremelyLike(String token, int uid, int targetId) {
        return Api.getApiService().postExtremelyLike(token, uid, targetId).compose(RxSchedulers.io_main());
    }
}
