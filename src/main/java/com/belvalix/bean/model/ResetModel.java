/*
 * Forwards the password reset and the SMS code request to the service from Api.getApiService().
 * Each method composes the returned Observable with RxSchedulers.io_main and hands it back without
 * subscribing or holding state.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.ResetContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class ResetModel implements ResetContract.Model {
    @Override
    public Observable<JsonObject> postReset(String phone, String code, String password) {
        return Api.getApiService().postReset(phone,code,password).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * Same service call as SmsLoginModel.postSms, with the phone string passed through unchanged.
     */
    @Override
    public Observable<JsonObject> postSms(String phone) {
        return Api.getApiService().postSms(phone).compose(RxSchedulers.<JsonObject>io_main());
    }
}
