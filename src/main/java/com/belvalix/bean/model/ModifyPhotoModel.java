/*
 * Implements ModifyPhotoContract as three pass-throughs to the API service, each composed with
 * RxSchedulers.io_main. postPhoto sends a prebuilt multipart part with no token or cid. The other
 * two methods take the token and cid followed by two strings.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.ModifyPhotoContract;
import com.belvalix.bean.rx.RxSchedulers;

import okhttp3.MultipartBody;

import rx.Observable;

public class ModifyPhotoModel implements ModifyPhotoContract.Model {


    /**
     * id is a String here even though cid is an int; both are forwarded unchanged.
     */
    @Override
    public Observable<JsonObject> postUserCard(String token,int cid,String id, String userCard) {
        return Api.getApiService().postUserCard(token,cid,id,userCard)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postPhoto(MultipartBody.Part parts) {
        return Api.getApiService().postPhoto(parts)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postUserModify(String token,int cid, String url, String ide) {
        return Api.getApiService().postUserModify(token,cid,url,ide)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

}
