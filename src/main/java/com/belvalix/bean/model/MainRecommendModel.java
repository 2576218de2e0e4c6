/*
 * Gathers the MainRecommendContract requests, each a direct pass-through from its arguments to the
 * same-named method on Api.getApiService() followed by RxSchedulers.io_main. The class has no
 * fields, so calls are independent and return fresh Observables carrying JsonObject payloads.
 * Several methods share their service call with other models, including postFollow, postDelFollow,
 * postClear, postNotice and postGetGender. A change to one of those service signatures therefore
 * affects all of those models.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.MainRecommendContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class MainRecommendModel implements MainRecommendContract.Model {


    /**
     * postNewIndex and postIndex take the same token, id, type and md and differ only in the
     * endpoint. This integer form of postNewIndex is a different overload from the one
     * HomePageModel calls with city strings.
     */
    @Override
    public Observable<JsonObject> postNewIndex(String token,int id, int type, int md) {
        return Api.getApiService().postNewIndex(token,id,type,md)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postIndex(String token,int id, int type, int md) {
        return Api.getApiService().postIndex(token,id,type,md)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postChange(String token,int cid) {
        return Api.getApiService().postChange(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postFollow(String token,int cid, int mid) {
        return Api.getApiService().postFollow(token,cid,mid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postDelFollow(String token,int cid, int mid) {
        return Api.getApiService().postDelFollow(token,cid,mid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * Has the same token, cid, mid shape as postFollow and postDelFollow, so the compiler cannot
     * tell the three apart at a call site.
     */
    @Override
    public Observable<JsonObject> postShield(String token,int cid, int mid) {
        return Api.getApiService().postShield(token,cid,mid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postIsMind(String token,int cid) {
        return Api.getApiService().postIsMind(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postNotice(String token) {
        return Api.getApiService().postNotice(token)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postTimeLeft(String token,int cid) {
        return Api.getApiService().postTimeLeft(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postClear(String token,int cid) {
        return Api.getApiService().postClear(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postUpDisplay(String token,int cid) {
        return Api.getApiService().postUpDisplay(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * The third int is named mid here, while HoldHandsSettingModel passes a value named type into
     * the same postGetContInfo service call.
     */
    @Override
    public Observable<JsonObject> postGetContInfo(String token,int cid, int mid) {
        return Api.getApiService().postGetContInfo(token,cid,mid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postGetGender(String token,int cid) {
        return Api.getApiService().postGetGender(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postSuperLikes(String token,int cid) {
        return Api.getApiService().postSuperLikes(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }
}
