/*
 * Wraps five API service calls for the CodeContract model. Each method passes its arguments
 * unchanged to the service method of the same name and returns that Observable after composing it
 * with RxSchedulers.io_main(). No state is kept, so the calls can be made in any order and as
 * often as needed.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.CodeContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class CodeModel implements CodeContract.Model {
    @Override
    public Observable<JsonObject> postSms(String json) {
        return Api.getApiService().postSms(json).compose(RxSchedulers.io_main());
    }

    /**
     * This overload takes serKe and phone and reaches the two-argument postSms on the service,
     * separate from the one-argument form above.
     */
    @Override
    public Observable<JsonObject> postSms(String serKe, String phone) {
        return Api.getApiService().postSms(serKe, phone).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postSmsLogin(String json, String cId, String address, String pEmei, String imei5, String imsi) {
        return Api.getApiService().postSmsLogin(json, cId, address, pEmei, imei5, imsi).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postImperfect(String json, int gorL) {
        return Api.getApiService().postImperfect(json, gorL).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postBinding(String json, String uId, String name, String iDCard, String typePic, String time, String cate, String images, String openId) {
        return Api.getApiService().postBinding(json, uId, name, iDCard, typePic, time, cate, images, openId).compose(RxSchedulers.io_main());
    }
}
