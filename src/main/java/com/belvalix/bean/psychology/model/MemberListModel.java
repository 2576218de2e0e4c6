/*
 * Reads membership prices and the user's membership through the API service. Each call composes
 * RxSchedulers.io_main onto the result.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.MemberListContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class MemberListModel implements MemberListContract.Model {

    /**
     * The price list and the member data are fetched by separate calls, each with only the token
     * and user id.
     */
    @Override
    public Observable<JsonObject> memberPrice(String token, int userId) {
        return Api.getApiService().memberPrice(token, userId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> getMember(String token, int userId) {
        return Api.getApiService().getMember(token, userId)
                .compose(RxSchedulers.io_main());
    }
}
