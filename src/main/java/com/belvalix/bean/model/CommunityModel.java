/*
 * Fetches postPList from the API service with no arguments and returns it composed with
 * RxSchedulers.io_main().
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.CommunityContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class CommunityModel implements CommunityContract.Model {
    @Override
    public Observable<JsonObject> postPList() {
        return Api.getApiService().postPList().compose(RxSchedulers.io_main());
    }
}
