/*
 * Registers an auxiliary account and uploads a photo. postPhoto sends one multipart part, while
 * the register call takes headImg as a String, so the image reaches it as text rather than as a
 * file part.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.AuxiliaryRegisterContract;
import com.belvalix.bean.rx.RxSchedulers;

import okhttp3.MultipartBody;

import rx.Observable;

public class AuxiliaryRegisterModel implements AuxiliaryRegisterContract.Model {

    @Override
    public Observable<JsonObject> postAuxiliaryRegister(String phone, int uid, int state, String content, String brief, String headImg) {
        return Api.getApiService().postAuxiliaryRegister(phone, uid, state, content, brief, headImg).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postPhoto(MultipartBody.Part body) {
        return Api.getApiService().postPhoto(body).compose(RxSchedulers.io_main());
    }
}
