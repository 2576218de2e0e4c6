/*
 * Fetches user data and friend data with the same userId and cid pair, forwarding each to the API
 * service. userId is a String here, while several other models take an int uid.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.AllUserInformationContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class AllUserInformationModel implements AllUserInformationContract.Model {

    @Override
    public Observable<JsonObject> postUserGet(String userId, int cid) {
        return Api.getApiService().postUserGet(userId, cid).compose(RxSchedulers.io_main());
    }

    /**
     * The friends call takes the identical pair, so both requests can be made from one set of
     * inputs.
     */
    @Override
    public Observable<JsonObject> postFriendsGet(String userId, int cid) {
        return Api.getApiService().postFriendsGet(userId, cid).compose(RxSchedulers.io_main());
    }
}
