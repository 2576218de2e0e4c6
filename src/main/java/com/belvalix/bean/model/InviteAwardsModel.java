/*
 * Forwards the InviteAwardsContract calls to the API service and composes each result with
 * RxSchedulers.io_main. Every method takes the token and cid, and each returns a new, independent
 * Observable.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.InviteAwardsContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class InviteAwardsModel implements InviteAwardsContract.Model {


    @Override
    public Observable<JsonObject> postInviteAwards(String token,int cid) {
        return Api.getApiService().postInviteAwards(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postReferralCode(String token,int cid) {
        return Api.getApiService().postReferralCode(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * The code string is passed as typed; it is not trimmed or validated before the request.
     */
    @Override
    public Observable<JsonObject> postInputCode(String token,int cid,String code) {
        return Api.getApiService().postInputCode(token,cid,code)
                .compose(RxSchedulers.<JsonObject>io_main());
    }
}
