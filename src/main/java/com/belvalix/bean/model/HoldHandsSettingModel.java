/*
 * Backs the HoldHandsSettingContract with thin pass-throughs to the API service. Each method hands
 * its arguments, in unchanged order, to the service method of the same name and applies the shared
 * RxSchedulers.io_main transformer before returning the Observable. No state is kept between
 * calls, so the class can be reused and its calls issued in any order. Results arrive as untyped
 * JsonObject, and parsing is left to the caller.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.HoldHandsSettingContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class HoldHandsSettingModel implements HoldHandsSettingContract.Model{

    @Override
    public Observable<JsonObject> postMyContInfo(String token,int cid) {
        return Api.getApiService().postMyContInfo(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postGetContInfo(String token,int cid,int type) {
        return Api.getApiService().postGetContInfo(token,cid,type)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * The four profile strings go through as given; none is checked or trimmed here, so null or
     * empty values reach the service untouched.
     */
    @Override
    public Observable<JsonObject> postContInfo(String token,int cid,String username, String sex, String location, String phone) {
        return Api.getApiService().postContInfo(token,cid,username,sex,location,phone)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postContInfoOff(String token,int cid) {
        return Api.getApiService().postContInfoOff(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postContInfoDel(String token,int cid) {
        return Api.getApiService().postContInfoDel(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postPdTel(String token,int cid,String phone) {
        return Api.getApiService().postPdTel(token,cid,phone)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * Unlike the other methods here, this call carries only the phone number and no token or cid.
     */
    @Override
    public Observable<JsonObject> postSms(String phone) {
        return Api.getApiService().postSms(phone)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postGetGender(String token,int cid) {
        return Api.getApiService().postGetGender(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

}
