/*
 * Forwards three verification calls: load the details, adopt a user, and refuse a user with a
 * suggestion text. Each is composed with RxSchedulers.io_main().
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.AuditConsultantContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class AuditConsultantModel implements AuditConsultantContract.Model {

    @Override
    public Observable<JsonObject> postVerifyDetails() {
        return Api.getApiService().postVerifyDetails().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postVerifyAdopt(int user) {
        return Api.getApiService().postVerifyAdopt(user).compose(RxSchedulers.io_main());
    }

    /**
     * user is the same int id that postVerifyAdopt takes, and suggest is passed on unchanged.
     */
    @Override
    public Observable<JsonObject> postVerifyRefuse(int user, String suggest) {
        return Api.getApiService().postVerifyRefuse(user,suggest).compose(RxSchedulers.io_main());
    }

}
