/*
 * Groups four service calls: sign-in, sign-in days, sign-in reward and notice. Each call gets the
 * service from Api.getApiService() when invoked and composes its Observable with
 * RxSchedulers.io_main. The class holds no state, so nothing here orders these calls.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.SignInContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class SignInModel implements SignInContract.Model {
    /**
     * The version int is forwarded untouched, as it is in postSignInDays and postSignReward.
     */
    @Override
    public Observable<JsonObject> postSignIn(String token, int version) {
        return Api.getApiService().postSignIn(token,version).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postSignInDays(String token, int version) {
        return Api.getApiService().postSignInDays(token,version).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postSignReward(String token, int version) {
        return Api.getApiService().postSignReward(token,version).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * The only call here that sends just the token.
     */
    @Override
    public Observable<JsonObject> postNotice(String token) {
        return Api.getApiService().postNotice(token).compose(RxSchedulers.<JsonObject>io_main());
    }
}
