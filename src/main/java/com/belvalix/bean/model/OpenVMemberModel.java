/*
 * Verification requests: each method takes a token and an int user id, plus a photo path or mobile
 * where needed. It passes them to one Api service method and composes the returned Observable with
 * RxSchedulers.io_main. Most methods call a service method of the same name; postResultEducation
 * does not. The class holds no fields, so the calls share no state, and any sequence between them
 * is left to the caller and the server.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.OpenVMemberContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

/**
 * 开通会员信息认证
 *
 */
public class OpenVMemberModel implements OpenVMemberContract.Model {
    @Override
    public Observable<JsonObject> postResultPhone(String token, int userId) {
        return Api.getApiService()
                .postResultPhone(token, userId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postResultAvatar(String token, int userId) {
        return Api.getApiService()
                .postResultAvatar(token, userId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postResultIDCard(String token, int userId) {
        return Api.getApiService()
                .postResultIDCard(token, userId)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 学历认证
     *
     * @param token
     * @param userId
     * @return
     */
    @Override
    public Observable<JsonObject> postResultEducation(String token, int userId) {
        // Delegates to the service's postGetCertification, not to a method named for education, so
        // changing this line changes which service call the education check uses.
        return Api.getApiService()
                .postGetCertification(token, userId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postResultCheck(String token, int userId) {
        return Api.getApiService()
                .postResultCheck(token, userId)
                .compose(RxSchedulers.io_main());
    }

    /**
     * photoPath is passed on as a plain string; no file is read or uploaded in this method.
     */
    @Override
    public Observable<JsonObject> postAvatarToken(String token, int userId, String photoPath) {
        return Api.getApiService()
                .postAvatarToken(token, userId, photoPath)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 身份证认证
     *
     * @param token
     * @param userId
     * @return
     */
    @Override
    public Observable<JsonObject> postIDCardToken(String token, int userId) {
        return Api.getApiService()
                .postIDCardToken(token, userId)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 手机号认证
     *
     * @param token
     * @param userId
     * @return
     */
    @Override
    public Observable<JsonObject> postInPhone(String token, int userId) {
        return Api.getApiService()
                .postInPhone(token, userId)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Uses the same token and userId pair as the single checks above and passes them to the
     * service's postResultAll.
     */
    @Override
    public Observable<JsonObject> postResultAll(String token, int userId) {
        return Api.getApiService()
                .postResultAll(token, userId)
                .compose(RxSchedulers.io_main());
    }

    /**
     * mobile is the third argument and is not validated here; whatever string the caller holds is
     * sent.
     */
    @Override
    public Observable<JsonObject> postAddMobile(String token, int userId, String mobile) {
        return Api.getApiService()
                .postAddMobile(token, userId, mobile)
                .compose(RxSchedulers.io_main());
    }

}
