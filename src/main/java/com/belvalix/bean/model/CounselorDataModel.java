/*
 * Groups the counselor profile calls: two list queries, an info query, two uploads, adding
 * pictures and a profile edit. Each forwards its arguments to the service method of the same name
 * and composes the result with RxSchedulers.io_main(). Nothing is cached or shared between calls.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.CounselorDataContract;
import com.belvalix.bean.rx.RxSchedulers;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class CounselorDataModel implements CounselorDataContract.Model {
    @Override
    public Observable<JsonObject> postEducationList(String token, int uid) {
        return Api.getApiService().postEducationList(token, uid).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postIntelligenceList(String token, int uid) {
        return Api.getApiService().postIntelligenceList(token, uid).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postCounselorInfo(String token, int uid) {
        return Api.getApiService().postCounselorInfo(token, uid).compose(RxSchedulers.io_main());
    }

    /**
     * Takes a ready multipart part; building it from a file is up to the caller.
     */
    @Override
    public Observable<JsonObject> postPhoto(MultipartBody.Part filedata) {
        return Api.getApiService().postPhoto(filedata).compose(RxSchedulers.io_main());
    }

    /**
     * The field map passes through untouched, so its keys and RequestBody values must already
     * match what the service expects.
     */
    @Override
    public Observable<JsonObject> postAlbumUpload(Map<String, RequestBody> fields) {
        return Api.getApiService().postAlbumUpload(fields).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postAddPic(String token, int uid, List<String> pic) {
        return Api.getApiService().postAddPic(token, uid, pic).compose(RxSchedulers.io_main());
    }

    /**
     * DescribeModel makes this same call; info and type are forwarded as strings without checks.
     */
    @Override
    public Observable<JsonObject> postModifyInformation(String token, int uid, String info, String type) {
        return Api.getApiService().postModifyInformation(token, uid, info, type).compose(RxSchedulers.io_main());
    }
}
