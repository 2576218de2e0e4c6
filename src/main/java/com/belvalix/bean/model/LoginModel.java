/*
 * Backs LoginContract with four forwarding calls to the API service, each composed with
 * RxSchedulers.io_main. postLogin and postWeChatLogin take the same mobile and password pair and
 * differ only in the service method they reach. postQQLogin sends an openid and a name instead.
 * Nothing is cached, so each call returns a new Observable.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.LoginContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class LoginModel implements LoginContract.Model {

    @Override
    public Observable<JsonObject> postLogin(String mobile, String password) {
        return Api.getApiService().postLogin(mobile,password)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postImperfect(String token,int cid) {
        return Api.getApiService().postImperfect(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postQQLogin(String openid, String name) {
        return Api.getApiService().postQQLogin(openid,name)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postWeChatLogin(String mobile, String password) {
        return Api.getApiService().postWeChatLogin(mobile,password)
                .compose(RxSchedulers.<JsonObject>io_main());
    }
}
