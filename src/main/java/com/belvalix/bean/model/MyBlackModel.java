/*
 * Blacklist network calls: every method gets the service from Api, passes its arguments unchanged
 * to the service method of the same name, and returns that Observable after composing it with
 * RxSchedulers.io_main. The class has no fields, so the calls share no state and may run in any
 * order. The caller owns subscription and result handling.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.MyBlackContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

/**
 * 我的黑名单
 *
 */
public class MyBlackModel implements MyBlackContract.Model {
    @Override
    public Observable<JsonObject> postBlackList(String token, int userId) {
        return Api.getApiService()
                .postBlackList(token, userId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postMiMcCancelBlack(String token, String blackId, String type) {
        return Api.getApiService()
                .postMiMcCancelBlack(token, blackId, type)
                .compose(RxSchedulers.io_main());
    }

    /**
     * postDelBlacklist has three overloads. This four-argument form also sends type. The two
     * three-argument forms are chosen at compile time by blackId's static type: an int 5 goes to
     * the (String, int, int) form and "5" goes to the (String, int, String) form.
     */
    @Override
    public Observable<JsonObject> postDelBlacklist(String token,int userId,String blackId,String type){
        return Api.getApiService()
                .postDelBlacklist(token,userId,blackId,type)
                .compose(RxSchedulers.io_main());
    }
    @Override
    public Observable<JsonObject> postDelBlacklist(String token, int userId, int blackId) {
        return Api.getApiService()
                .postDelBlacklist(token,userId,blackId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postDelBlacklist(String token, int userId, String blackId) {
        return Api.getApiService()
                .postDelBlacklist(token,userId,blackId)
                .compose(RxSchedulers.io_main());
    }
}
