/*
 * Forwards a user modify call, a gender query and postImperfect to the API service, each composed
 * with RxSchedulers.io_main(). No state links the three calls.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.GenderSelectContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class GenderSelectModel implements GenderSelectContract.Model {
    /**
     * The second argument is gorl, not a user id, followed by the info and status strings.
     */
    @Override
    public Observable<JsonObject> postUserModify(String serKe, int gorl, String info, String status) {
        return Api.getApiService().postUserModify(serKe, gorl, info, status).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postGetGender(String json, int uId) {
        return Api.getApiService().postGetGender(json, uId).compose(RxSchedulers.io_main());
    }

    /**
     * This is the same forwarding as CodeModel.postImperfect.
     */
    @Override
    public Observable<JsonObject> postImperfect(String json, int gorL) {
        return Api.getApiService().postImperfect(json, gorL).compose(RxSchedulers.io_main());
    }
}
