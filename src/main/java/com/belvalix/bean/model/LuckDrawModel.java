/*
 * Implements the three LuckDrawContract calls as pass-throughs to the API service, composing
 * RxSchedulers.io_main on each. All three take exactly the token and cid and differ only in which
 * service method they invoke. The class holds no state, so any order between these calls is up to
 * the caller.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.LuckDrawContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class LuckDrawModel implements LuckDrawContract.Model {


    @Override
    public Observable<JsonObject> postGetActivity(String token,int cid) {
        return Api.getApiService().postGetActivity(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postInActivities(String token,int cid) {
        return Api.getApiService().postInActivities(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postAsOnOff(String token,int cid) {
        return Api.getApiService().postAsOnOff(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }
}
