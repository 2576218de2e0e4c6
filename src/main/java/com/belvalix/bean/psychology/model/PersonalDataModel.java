/*
 * Wraps each personal-data request for the PersonalDataContract presenter. Every method forwards
 * its arguments unchanged to the service from Api.getApiService() and returns the resulting
 * Observable after composing it with RxSchedulers.io_main(). The model holds no state and never
 * subscribes, so the caller decides when a request starts and owns the subscription. Most calls
 * pair the token with the int t. The two upload methods take multipart parts or a map of request
 * bodies instead and send no token.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.PersonalDataContract;
import com.belvalix.bean.rx.RxSchedulers;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class PersonalDataModel implements PersonalDataContract.Model {
    @Override
    public Observable<JsonObject> postIntelligence(String token, int t, String uid) {
        return Api.getApiService().postIntelligence(token, t, uid).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> getEducation(String token, int t) {
        return Api.getApiService().getEducation(token, t).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> getIntelligence(String token, int t) {
        return Api.getApiService().getIntelligence(token, t).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> education(String token, int t, String uid) {
        return Api.getApiService().education(token, t, uid).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> getCoach(String token, int t) {
        return Api.getApiService().getCoach(token, t).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postMust(String token, int t) {
        return Api.getApiService().postMust(token, t).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> getUser(String token, int t) {
        return Api.getApiService().getUser(token, t).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postPhoto(MultipartBody.Part file) {
        // Unlike every other method here, this one goes through com.belvalix.bean.api.Api rather
        // than the psychology package's Api imported above, so the photo part is sent by that
        // class's service.
        return com.belvalix.bean.api.Api.getApiService().postPhoto(file).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postAlbumUpload(Map<String, RequestBody> map) {
        return Api.getApiService().postAlbumUpload(map).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postAddPic(String token, int t, List<String> list) {
        // The list of strings is forwarded as given, so an empty list reaches the service without
        // any check here.
        return Api.getApiService().postAddPic(token, t, list).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postHead(String token, int t, String uid) {
        return Api.getApiService().postHead(token, t, uid).compose(RxSchedulers.io_main());
    }
}
