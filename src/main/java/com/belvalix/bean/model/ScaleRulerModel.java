/*
 * Sends sex, height and weight to the service's postHAndW and returns the Observable composed with
 * RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.ScaleRulerContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class ScaleRulerModel implements ScaleRulerContract.Model {
    /**
     * Height and weight travel as strings, exactly as the caller formats them; nothing here parses
     * or range-checks them.
     */
    @Override
    public Observable<JsonObject> postHAndW(String token, int sex, String height, String weight) {
        return Api.getApiService().postHAndW(token,sex,height,weight).compose(RxSchedulers.<JsonObject>io_main());
    }
}
