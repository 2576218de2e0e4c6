/*
 * Exposes the city list as city(), which maps to the service's postAllCity call with no arguments
 * and composes the result with RxSchedulers.io_main().
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.AllCityContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class AllCityModel implements AllCityContract.Model {

    @Override
    public Observable<JsonObject> city() {
        return Api.getApiService().postAllCity().compose(RxSchedulers.io_main());
    }
}
