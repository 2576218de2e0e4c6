/*
 * Forwards the auxiliary login call, the switch call that takes a token, uId and pId, and the
 * plain account-and-password login. Each is composed with RxSchedulers.io_main().
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.AuxiliaryLoginContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class AuxiliaryLoginModel implements AuxiliaryLoginContract.Model {

    @Override
    public Observable<JsonObject> postAuxiliaryLogin() {
        return Api.getApiService().postAuxiliaryLogin().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postAuxiliarySwitch(String token, int uId, int pId) {
        return Api.getApiService().postAuxiliarySwitch(token, uId, pId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postLogin(String account, String password) {
        return Api.getApiService().postLogin(account, password).compose(RxSchedulers.io_main());
    }
}
