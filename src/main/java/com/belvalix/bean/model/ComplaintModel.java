/*
 * Forwards the complaint list, complaint submission and postMiMcBlack requests to the API service.
 * Each is returned composed with RxSchedulers.io_main(), and the three calls share no state.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.ComplaintContract;
import com.belvalix.bean.rx.RxSchedulers;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class ComplaintModel implements ComplaintContract.Model {
    @Override
    public Observable<JsonObject> postComplaintList(String json) {
        return Api.getApiService().postComplaintList(json).compose(RxSchedulers.io_main());
    }

    /**
     * The pic list goes to the service as is, so an empty or null list reaches it unchanged.
     */
    @Override
    public Observable<JsonObject> postComplaint(String json, int uId, String title, int gorL, String content, List<String> pic, String serKe) {
        return Api.getApiService().postComplaint(json, uId, title, gorL, content, pic, serKe).compose(RxSchedulers.io_main());
    }

    /**
     * info is an already built okhttp RequestBody, and this model neither creates nor encodes it.
     */
    @Override
    public Observable<JsonObject> postMiMcBlack(String json, String phone, RequestBody info) {
        return Api.getApiService().postMiMcBlack(json, phone, info).compose(RxSchedulers.io_main());
    }
}
