/*
 * Profile completion. One call submits the profile fields, and three argument-free calls
 * (postHeight, postEducation, postIncome) query the service. A multipart call uploads a photo, and
 * postImperfect is also exposed. Each forwards to the Api service and composes with
 * RxSchedulers.io_main; no state is kept.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.PerfectInformationContract;
import com.belvalix.bean.rx.RxSchedulers;

import okhttp3.MultipartBody;

import rx.Observable;

public class PerfectInformationModel implements PerfectInformationContract.Model {
    /**
     * Eleven values are passed in declared order. isBirth, isCar, isHouse and marriage are
     * adjacent ints, so swapping two at a call site compiles and sends the wrong field.
     */
    @Override
    public Observable<JsonObject> postPerfectInformation(int userId, String token, String headPic, String age, int tall, String live, int isBirth, int isCar, int isHouse, int marriage, String edu) {
        return Api.getApiService()
                .postPerfectInformation(userId, token, headPic, age, tall, live, isBirth, isCar, isHouse, marriage, edu)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postHeight() {
        return Api.getApiService()
                .postHeight()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postEducation() {
        return Api.getApiService()
                .postEducation()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postIncome() {
        return Api.getApiService()
                .postIncome()
                .compose(RxSchedulers.io_main());
    }

    /**
     * filePart must already be a built MultipartBody.Part; this method only passes it on.
     */
    @Override
    public Observable<JsonObject> postPhoto(MultipartBody.Part filePart) {
        return Api.getApiService()
                .postPhoto(filePart)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postImperfect(String token, int token2) {
        return Api.getApiService()
                .postImperfect(token, token2)
                .compose(RxSchedulers.io_main());
    }

}
