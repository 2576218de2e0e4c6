/*
 * Implements MajorContract with five pass-throughs to the API service, each composed with
 * RxSchedulers.io_main. postMajor, postNickname and postMotto each take the token, cid and one
 * string. postAlbumAbUrl adds an int acId before its file string, and postModifyInformation takes
 * a filed and value pair. None of the methods validates its input.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.MajorContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class MajorModel implements MajorContract.Model {


    @Override
    public Observable<JsonObject> postMajor(String token,int cid,String fos) {
        return Api.getApiService().postMajor(token,cid,fos)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postNickname(String token,int cid,String nickName) {
        return Api.getApiService().postNickname(token,cid,nickName)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postMotto(String token,int cid, String motto) {
        return Api.getApiService().postMotto(token,cid,motto)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postAlbumAbUrl(String token,int cid, int acId, String file) {
        return Api.getApiService().postAlbumAbUrl(token,cid,acId,file)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * The filed and value strings go through in that order; LinkTypeModel forwards to the same
     * service call.
     */
    @Override
    public Observable<JsonObject> postModifyInformation(String token,int cid, String filed, String value) {
        return Api.getApiService().postModifyInformation(token,cid,filed,value)
                .compose(RxSchedulers.<JsonObject>io_main());
    }
}
