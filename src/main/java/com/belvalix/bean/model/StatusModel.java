/*
 * Forwards the result check and close-status queries to the service and composes each Observable
 * with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.StatusContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class StatusModel implements StatusContract.Model {
    @Override
    public Observable<JsonObject> postResultCheck(String token, int version) {
        return Api.getApiService().postResultCheck(token,version).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * The int is named type here but goes to the same postIsClose call used by SettingModel and
     * TipsModel.
     */
    @Override
    public Observable<JsonObject> postIsClose(String token, int type) {
        return Api.getApiService().postIsClose(token,type).compose(RxSchedulers.<JsonObject>io_main());
    }
}
