/*
 * Registers several auxiliary accounts in one request from a list of phone strings plus uid and
 * state. It also uploads a RequestBody map through postAlbumUpload, the same call AlbumUploadModel
 * makes.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.BatchAuxiliaryRegisterContract;
import com.belvalix.bean.rx.RxSchedulers;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class BatchAuxiliaryRegisterModel implements BatchAuxiliaryRegisterContract.Model {

    @Override
    public Observable<JsonObject> postBatchAuxiliaryRegister(List<String> phone, int uid, int state) {
        return Api.getApiService().postBatchAuxiliaryRegister(phone, uid, state).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postAlbumUpload(Map<String, RequestBody> params) {
        return Api.getApiService().postAlbumUpload(params).compose(RxSchedulers.io_main());
    }
}
