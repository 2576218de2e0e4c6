/*
 * Serves the HomePageContract model: every method forwards its arguments unchanged to the
 * same-named call on the object from Api.getApiService() and composes RxSchedulers.io_main onto
 * the result. The class holds no fields, so each call builds a fresh Observable and callers may
 * run them in any order. Responses stay as raw Gson JsonObject values, and reading them is left to
 * the caller. Most calls take a token and cid; postPhoto, postMemberList and postNotice are the
 * exceptions.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.HomePageContract;
import com.belvalix.bean.rx.RxSchedulers;

import okhttp3.MultipartBody;

import rx.Observable;

public class HomePageModel implements HomePageContract.Model {
    /**
     * city and local are passed as strings, so this overload differs from the integer-argument
     * postNewIndex that MainRecommendModel calls.
     */
    @Override
    public Observable<JsonObject> postNewIndex(String token,int cid,String city,String local) {
        return Api.getApiService().postNewIndex(token,cid,city,local)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postDreamLover(String token,int cid,String dream) {
        return Api.getApiService().postDreamLover(token,cid,dream)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * The upload sends only the prebuilt multipart part; this method adds no token or cid.
     */
    @Override
    public Observable<JsonObject> postPhoto(MultipartBody.Part parts) {
        return Api.getApiService().postPhoto(parts)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postRhVip(String token,int cid) {
        return Api.getApiService().postRhVip(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postRhLooking(String token,int cid) {
        return Api.getApiService().postRhLooking(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postRhFind(String token,int cid) {
        return Api.getApiService().postRhFind(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postFind(String token,int cid,String keyword) {
        return Api.getApiService().postFind(token,cid,keyword)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postTxDl(String token,int cid) {
        return Api.getApiService().postTxDl(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postResultAvatar(String token,int cid) {
        return Api.getApiService().postResultAvatar(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postGetMinute(String token,int cid) {
        return Api.getApiService().postGetMinute(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * Sends only the token; no cid is passed.
     */
    @Override
    public Observable<JsonObject> postMemberList(String token) {
        return Api.getApiService().postMemberList(token)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postGetGender(String token,int cid) {
        return Api.getApiService().postGetGender(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postClear(String token,int cid) {
        return Api.getApiService().postClear(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postNotice(String token) {
        return Api.getApiService().postNotice(token)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * beid follows cid as a second int, and because both are plain ints the compiler will not
     * catch them being swapped at a call site.
     */
    @Override
    public Observable<JsonObject> postBeauty(String token, int cid, int beid) {
        return Api.getApiService().postBeauty(token,cid,beid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }
}
