/*
 * Personal page calls: user fetch, times statistics, photo upload and user modify. Each goes to
 * the Api service and is composed with RxSchedulers.io_main. PersonalInfoModel and
 * OpeningMemberModel call the same service methods with the same signatures, so a change to those
 * service signatures affects all three classes.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.PersonalContract;
import com.belvalix.bean.rx.RxSchedulers;

import okhttp3.MultipartBody;

import rx.Observable;

/**
 * 个人主页
 *
 */
public class PersonalModel implements PersonalContract.Model {
    @Override
    public Observable<JsonObject> postUserGet(String token, int userId) {
        return Api.getApiService()
                .postUserGet(token, userId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postTimesStatistics(String userId, int type) {
        return Api.getApiService()
                .postTimesStatistics(userId, type)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postPhoto(MultipartBody.Part filePart) {
        return Api.getApiService()
                .postPhoto(filePart)
                .compose(RxSchedulers.io_main());
    }

    /**
     * isSync is an int here, and userVal and userContent are passed as strings.
     */
    @Override
    public Observable<JsonObject> postUserModify(String userId, int isSync, String userVal, String userContent) {
        return Api.getApiService()
                .postUserModify(userId, isSync, userVal, userContent)
                .compose(RxSchedulers.io_main());
    }


}
