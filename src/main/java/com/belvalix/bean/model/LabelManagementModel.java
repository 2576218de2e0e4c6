/*
 * Sends label data through the API service for LabelManagementContract, composing each call with
 * RxSchedulers.io_main and returning the raw JsonObject stream.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.LabelManagementContract;
import com.belvalix.bean.rx.RxSchedulers;

import java.util.List;

import rx.Observable;

public class LabelManagementModel implements LabelManagementContract.Model{


    @Override
    public Observable<JsonObject> postPrecautionLabel(String token,int cid, String content) {
        return Api.getApiService().postPrecautionLabel(token,cid,content)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * The labels list is handed to the service as given, so a null or empty list is not filtered
     * out here.
     */
    @Override
    public Observable<JsonObject> postAddAllLabel(String token,int cid, String content, List<String> labels) {
        return Api.getApiService().postAddAllLabel(token,cid,content,labels)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

}
