/*
 * Forwards two lookups about another user, postUserGetWhole and postUserGetFriend, each composed
 * with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.TargetUserDetailsContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class TargetUserDetailsModel implements TargetUserDetailsContract.Model {
    /**
     * Both calls take user_id then get_user_id as adjacent ints, so reversing them still compiles;
     * keep the order.
     */
    @Override
    public Observable<JsonObject> postUserGetWhole(String token, int user_id, int get_user_id) {
        return Api.getApiService().postUserGetWhole(token,user_id,get_user_id).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postUserGetFriend(String token, int user_id, int get_user_id) {
        return Api.getApiService().postUserGetFriend(token,user_id,get_user_id).compose(RxSchedulers.<JsonObject>io_main());
    }
}
