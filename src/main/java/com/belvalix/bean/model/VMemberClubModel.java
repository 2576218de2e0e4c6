/*
 * Stateless model for a paged listing plus follow and delete-follow requests; each method forwards
 * its arguments to the API service and returns a JsonObject Observable composed with
 * RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.VMemberClubContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class VMemberClubModel implements VMemberClubContract.Model {
    @Override
    public Observable<JsonObject> postVMemberClub(String accessToken, int page) {
        return Api.getApiService().postVMemberClub(accessToken, page).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postFollow(String accessToken, int type, int id) {
        return Api.getApiService().postFollow(accessToken, type, id).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * Takes the same (token, type, id) arguments as postFollow, so both can be called with one set
     * of values.
     */
    @Override
    public Observable<JsonObject> postDelFollow(String accessToken, int type, int id) {
        return Api.getApiService().postDelFollow(accessToken, type, id).compose(RxSchedulers.<JsonObject>io_main());
    }
}
