/*
 * Profile setup calls: a photo upload, two postUserModify overloads, a basic data request and a
 * city lookup from coordinates. All are forwarded to the API service and composed with
 * RxSchedulers.io_main().
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.BasicDataContract;
import com.belvalix.bean.rx.RxSchedulers;

import okhttp3.MultipartBody;

import rx.Observable;

public class BasicDataModel implements BasicDataContract.Model {

    @Override
    public Observable<JsonObject> postPhoto(MultipartBody.Part body) {
        return Api.getApiService().postPhoto(body).compose(RxSchedulers.io_main());
    }

    /**
     * The postUserModify overloads differ by argument count: the four-argument form sends nickname
     * and headImg, and the six-argument form sends height, house, edu and income.
     */
    @Override
    public Observable<JsonObject> postUserModify(String token, int uid, String nickname, String headImg) {
        return Api.getApiService().postUserModify(token, uid, nickname, headImg).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postUserModify(String token, int uid, String height, String house, String edu, String income) {
        return Api.getApiService().postUserModify(token, uid, height, house, edu, income).compose(RxSchedulers.io_main());
    }

    /**
     * password is an int in this call and is passed through as given.
     */
    @Override
    public Observable<JsonObject> postBasicData(String account, int password) {
        return Api.getApiService().postBasicData(account, password).compose(RxSchedulers.io_main());
    }


    @Override
    public Observable<JsonObject> postGetCity(double lat, double lng) {
        return Api.getApiService().postGetCity(lat, lng).compose(RxSchedulers.io_main());
    }
}
