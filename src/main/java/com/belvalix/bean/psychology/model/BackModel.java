/*
 * Forwards blacklist and complaint actions about a target user to the API service, one method per
 * endpoint. Each method passes its arguments through in the same order and composes
 * RxSchedulers.io_main onto the returned Observable. No fields are kept, so one instance can serve
 * any number of calls.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.BackContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class BackModel implements BackContract.Model {

    /**
     * There are two black overloads. This one forwards the remark, and the one below calls the
     * matching service overload that takes no remark at all.
     */
    @Override
    public Observable<JsonObject> black(String token, int userId, String targetId, String remark) {
        return Api.getApiService().black(token, userId, targetId, remark)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> black(String token, int userId, String targetId) {
        return Api.getApiService().black(token, userId, targetId)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Removing from and adding to the blacklist are separate service calls. Both take the same
     * token, userId, targetId and remark.
     */
    @Override
    public Observable<JsonObject> postDelBlacklist(String token, int userId, String targetId, String remark) {
        return Api.getApiService().postDelBlacklist(token, userId, targetId, remark)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postInBlacklist(String token, int userId, String targetId, String remark) {
        return Api.getApiService().postInBlacklist(token, userId, targetId, remark)
                .compose(RxSchedulers.io_main());

    }

    /**
     * Only the token and user id are sent here, unlike the other methods, which also name a
     * target.
     */
    @Override
    public Observable<JsonObject> getComplaint(String token, int userId) {
        return Api.getApiService().getComplaint(token, userId)
                .compose(RxSchedulers.io_main());
    }

    /**
     * targetId and complaintId are Strings forwarded as given, with no parsing or checks before
     * the request.
     */
    @Override
    public Observable<JsonObject> complaint(String token, int userId, String targetId, String complaintId, String content) {
        return Api.getApiService().complaint(token, userId, targetId, complaintId, content)
                .compose(RxSchedulers.io_main());
    }


}
