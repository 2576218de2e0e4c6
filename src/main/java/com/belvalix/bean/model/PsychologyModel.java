/*
 * Counsellor listing and follow actions: each method passes its arguments to an Api service method
 * and composes the Observable with RxSchedulers.io_main, keeping no state. Two of the method names
 * differ from the service calls they use.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.PsychologyContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

/**
 * 心理辅导
 *
 */
public class PsychologyModel implements PsychologyContract.Model {
    @Override
    public Observable<JsonObject> postCoach(String mobile, String token, int city) {
        return Api.getApiService()
                .postCoach(mobile, token, city)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Calls the service's postDelFollow, passing token, token1 and token2 in that order.
     */
    @Override
    public Observable<JsonObject> postCancelFollow(String token, int token1, int token2) {
        return Api.getApiService()
                .postDelFollow(token, token1, token2)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Calls the service's postFollow, the same call that PsychologyDetailsModel.postFollow uses.
     */
    @Override
    public Observable<JsonObject> postFollowCounselor(String token, int token1, int userId) {
        return Api.getApiService()
                .postFollow(token, token1, userId)
                .compose(RxSchedulers.io_main());
    }

    /**
     * The first parameter is named userId here, though PsychologyDetailsModel passes a value named
     * token in the same position.
     */
    @Override
    public Observable<JsonObject> postIsMind(String userId, int targetId) {
        return Api.getApiService()
                .postIsMind(userId, targetId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postResultCheck(String token, int token1) {
        return Api.getApiService()
                .postResultCheck(token, token1)
                .compose(RxSchedulers.io_main());
    }


}
