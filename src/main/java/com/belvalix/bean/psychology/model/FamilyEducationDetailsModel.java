/*
 * Serves the network needs of one detail item: loading it by id, following or unfollowing it,
 * blacklisting a target and filing complaints. Each method forwards its arguments unchanged to the
 * API service and composes RxSchedulers.io_main onto the Observable it returns. The blacklist and
 * complaint methods call the same service methods as BackModel, in the same parameter order, so a
 * change to one of those endpoints affects both models.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.FamilyEducationDetailsContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class FamilyEducationDetailsModel implements FamilyEducationDetailsContract.Model {

    /**
     * Here id is an int, but the blacklist and complaint methods below take targetId as a String.
     */
    @Override
    public Observable<JsonObject> details(String token, int userId, int id) {
        return Api.getApiService().details(token, userId, id)
                .compose(RxSchedulers.io_main());
    }

    /**
     * follow and cancelFollow take the same token, userId and id, and the choice of method alone
     * decides which request is sent.
     */
    @Override
    public Observable<JsonObject> follow(String token, int userId, int id) {
        return Api.getApiService().follow(token, userId, id)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> cancelFollow(String token, int userId, int id) {
        return Api.getApiService().cancelFollow(token, userId, id)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Only the four-argument black is offered here; BackModel also has an overload without a
     * remark.
     */
    @Override
    public Observable<JsonObject> black(String token, int userId, String targetId, String remark) {
        return Api.getApiService().black(token, userId, targetId, remark)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postDelBlacklist(String token, int userId, String targetId, String remark) {
        return Api.getApiService().postDelBlacklist(token, userId, targetId, remark)
                .compose(RxSchedulers.io_main());
    }

    /**
     * This is the add-to-blacklist counterpart of postDelBlacklist above, with an identical
     * argument list.
     */
    @Override
    public Observable<JsonObject> postInBlacklist(String token, int userId, String targetId, String remark) {
        return Api.getApiService().postInBlacklist(token, userId, targetId, remark)
                .compose(RxSchedulers.io_main());

    }

    @Override
    public Observable<JsonObject> getComplaint(String token, int userId) {
        return Api.getApiService().getComplaint(token, userId)
                .compose(RxSchedulers.io_main());
    }

    /**
     * complaintId is a String, even though the complaint list above is fetched with only a token
     * and user id.
     */
    @Override
    public Observable<JsonObject> complaint(String token, int userId, String targetId, String complaintId, String content) {
        return Api.getApiService().complaint(token, userId, targetId, complaintId, content)
                .compose(RxSchedulers.io_main());
    }
}
