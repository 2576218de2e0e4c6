/*
 * Forwards the two MailingAddressContract calls to the API service, composing RxSchedulers.io_main
 * onto each returned JsonObject Observable.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.MailingAddressContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class MailingAddressModel implements MailingAddressContract.Model {


    @Override
    public Observable<JsonObject> postMailingAddress(String token,int cid) {
        return Api.getApiService().postMailingAddress(token,cid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * address, phone and name are passed in that order as plain strings, so mixing them up at a
     * call site still compiles.
     */
    @Override
    public Observable<JsonObject> postAddMailingAddress(String token,int cid, String address, String phone, String name) {
        return Api.getApiService().postAddMailingAddress(token,cid,address,phone,name)
                .compose(RxSchedulers.<JsonObject>io_main());
    }
}
