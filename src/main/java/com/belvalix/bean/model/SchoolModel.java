/*
 * Forwards a single field change to the service's postModifyInformation and composes the result
 * with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.SchoolContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class SchoolModel implements SchoolContract.Model {
    /**
     * The caller picks fieldName and newInfo; type and both strings are forwarded in the same
     * order, with no checking here.
     */
    @Override
    public Observable<JsonObject> postModifyInformation(String token, int type, String fieldName, String newInfo) {
        return Api.getApiService().postModifyInformation(token,type,fieldName,newInfo).compose(RxSchedulers.<JsonObject>io_main());
    }
}
