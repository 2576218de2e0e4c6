/*
 * Stateless model for three authentication-related requests; each forwards its arguments unchanged
 * to the API service and returns a JsonObject Observable composed with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.UserAuthenticationContract;
import com.belvalix.bean.rx.RxSchedulers;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class UserAuthenticationModel implements UserAuthenticationContract.Model {

    @Override
    public Observable<JsonObject> postUserAuthentication(String accessToken, String elements, int serviceType, String userName) {
        return Api.getApiService().postUserAuthentication(accessToken, elements, serviceType, userName).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postGetAuthentication(String accessToken, int type, String userInfo) {
        return Api.getApiService().postGetAuthentication(accessToken, type, userInfo).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * Same postAlbumUpload service call that UploadLifePhotosModel makes, taking a prebuilt map of
     * named RequestBody parts.
     */
    @Override
    public Observable<JsonObject> postAlbumUpload(Map<String, RequestBody> params) {
        return Api.getApiService().postAlbumUpload(params).compose(RxSchedulers.<JsonObject>io_main());
    }
}
