/*
 * Detail-page calls: details, follow, blacklist add and remove, complaint list and submission, and
 * status checks. Each method passes its arguments to the Api service method of the same name and
 * composes the returned Observable with RxSchedulers.io_main. The class has no fields, so no call
 * depends on another having run first.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.PsychologyDetailsContract;
import com.belvalix.bean.rx.RxSchedulers;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * 心理详情
 *
 */
public class PsychologyDetailsModel implements PsychologyDetailsContract.Model {
    @Override
    public Observable<JsonObject> postDetails(String token, int userId, int followId) {
        return Api.getApiService()
                .postDetails(token, userId, followId)
                .compose(RxSchedulers.io_main());
    }

    /**
     * This overload takes followId as a String; the int version above is chosen when the caller
     * holds a number, for example 42 rather than "42".
     */
    @Override
    public Observable<JsonObject> postDetails(String token, int userId, String followId) {
        return Api.getApiService()
                .postDetails(token, userId, followId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postFollow(String token, int userId, int coachId) {
        return Api.getApiService()
                .postFollow(token, userId, coachId)
                .compose(RxSchedulers.io_main());
    }

    /**
     * coachId and code are both Strings and are sent unchanged after token and userId.
     */
    @Override
    public Observable<JsonObject> postBlack(String token, int userId, String coachId, String code) {
        return Api.getApiService()
                .postBlack(token, userId, coachId, code)
                .compose(RxSchedulers.io_main());
    }

    /**
     * userId1 is passed as a String separate from the int userId; the service receives both.
     */
    @Override
    public Observable<JsonObject> postDelBlacklist(String token, int userId, String userId1, String blackId) {
        return Api.getApiService()
                .postDelBlacklist(token, userId, userId1, blackId)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Has the same signature as postDelBlacklist above, so swapping the two calls at a call site
     * compiles without complaint.
     */
    @Override
    public Observable<JsonObject> postInBlacklist(String token, int userId, String userId1, String blackId) {
        return Api.getApiService()
                .postInBlacklist(token, userId, userId1, blackId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postComplaintList(String mobile) {
        return Api.getApiService()
                .postComplaintList(mobile)
                .compose(RxSchedulers.io_main());
    }

    /**
     * coachId is an int, while id and complaintId are Strings; the order is token, coachId,
     * content, id, complaintId.
     */
    @Override
    public Observable<JsonObject> postComplaint(String token, int coachId, String content, String id, String complaintId) {
        return Api.getApiService()
                .postComplaint(token, coachId, content, id, complaintId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postIsMind(String token, int token1) {
        return Api.getApiService()
                .postIsMind(token, token1)
                .compose(RxSchedulers.io_main());
    }

    /**
     * The caller builds requestBody; it is passed on unchanged with mobile and token.
     */
    @Override
    public Observable<JsonObject> postMiMcBlack(String mobile, String token, RequestBody requestBody) {
        return Api.getApiService()
                .postMiMcBlack(mobile, token, requestBody)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postResultCheck(String token, int token1) {
        return Api.getApiService()
                .postResultCheck(token, token1)
                .compose(RxSchedulers.io_main());
    }
}
