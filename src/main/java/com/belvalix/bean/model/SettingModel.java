/*
 * Forwards the close request and the close-status query to the service and composes each
 * Observable with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.SettingContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class SettingModel implements SettingContract.Model {
    @Override
    public Observable<JsonObject> postClose(String token, int userType) {
        return Api.getApiService().postClose(token,userType).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * The int is named page here, yet it feeds the same postIsClose call to which StatusModel
     * passes type and TipsModel passes version.
     */
    @Override
    public Observable<JsonObject> postIsClose(String token, int page) {
        return Api.getApiService().postIsClose(token,page).compose(RxSchedulers.<JsonObject>io_main());
    }
}
