/*
 * Stateless model with two settings requests, each forwarded unchanged to the API service and
 * returned as a JsonObject Observable composed with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.VMemberClubSettingContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class VMemberClubSettingModel implements VMemberClubSettingContract.Model {
    @Override
    public Observable<JsonObject> postSetVMember(String accessToken, int vip) {
        return Api.getApiService().postSetVMember(accessToken, vip).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * vmemberSet is a String passed as is, so any formatting of it is the caller's job.
     */
    @Override
    public Observable<JsonObject> postFixVMemberSet(String accessToken, int questionId, String vmemberSet, int type) {
        return Api.getApiService().postFixVMemberSet(accessToken, questionId, vmemberSet, type).compose(RxSchedulers.<JsonObject>io_main());
    }
}
