/*
 * Largest model here, with fourteen methods, each forwarding its arguments in order to one API
 * service call and returning that call's JsonObject Observable composed with RxSchedulers.io_main.
 * Nothing is cached or shared between calls, so callers issue and combine the requests themselves.
 * Every method but postGetBlackUserList mirrors the name of the service method it calls.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.UserDetailsContract;
import com.belvalix.bean.rx.RxSchedulers;

import okhttp3.RequestBody;

import rx.Observable;

public class UserDetailsModel implements UserDetailsContract.Model {
    /**
     * Same postFollow service call that VMemberClubModel makes, with identical argument order.
     */
    @Override
    public Observable<JsonObject> postFollow(String accessToken, int type, int id) {
        return Api.getApiService().postFollow(accessToken, type, id).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postPullBlack(String accessToken, int type, String userInfo, String remark) {
        return Api.getApiService().postPullBlack(accessToken, type, userInfo, remark).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postShield(String accessToken, int type, int id) {
        return Api.getApiService().postShield(accessToken, type, id).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * postDetailed, the four-argument postGetLabel, postGetAllCertification, postGetMatching and
     * postGetConstellation share the (token, id, remark, classId) shape, and each is sent to its
     * own service method.
     */
    @Override
    public Observable<JsonObject> postDetailed(String accessToken, int id, String remark, String classId) {
        return Api.getApiService().postDetailed(accessToken, id, remark, classId).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * Overload without classId: Java picks it for three arguments, and it calls the service's
     * three-argument postGetLabel rather than passing a default classId.
     */
    @Override
    public Observable<JsonObject> postGetLabel(String accessToken, int id, String remark) {
        return Api.getApiService().postGetLabel(accessToken, id, remark).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * Four-argument overload; classId is forwarded as given, with no null or empty check here.
     */
    @Override
    public Observable<JsonObject> postGetLabel(String accessToken, int id, String remark, String classId) {
        return Api.getApiService().postGetLabel(accessToken, id, remark, classId).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postGetAllCertification(String accessToken, int id, String remark, String classId) {
        return Api.getApiService().postGetAllCertification(accessToken, id, remark, classId).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postGetMatching(String accessToken, int id, String remark, String classId) {
        return Api.getApiService().postGetMatching(accessToken, id, remark, classId).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postGetConstellation(String accessToken, int id, String remark, String classId) {
        return Api.getApiService().postGetConstellation(accessToken, id, remark, classId).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postIsMind(String accessToken, int activeId) {
        return Api.getApiService().postIsMind(accessToken, activeId).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * Delegates to the service's postMyBlacklist, not a same-named method, so tracing or renaming
     * this call means following postMyBlacklist.
     */
    @Override
    public Observable<JsonObject> postGetBlackUserList(String accessToken, int uid) {
        return Api.getApiService().postMyBlacklist(accessToken, uid).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * The RequestBody is passed through untouched, so the caller builds its content and media
     * type.
     */
    @Override
    public Observable<JsonObject> postMiMcBlack(String accessToken, String remark, RequestBody body) {
        return Api.getApiService().postMiMcBlack(accessToken, remark, body).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * id and userId are both ints, and the service receives them in this order.
     */
    @Override
    public Observable<JsonObject> postGetContInfo(String accessToken, int id, int userId) {
        return Api.getApiService().postGetContInfo(accessToken, id, userId).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postGetGender(String accessToken, int potentialUId) {
        return Api.getApiService().postGetGender(accessToken, potentialUId).compose(RxSchedulers.<JsonObject>io_main());
    }

}
