/*
 * Single-call model: postWishSuccess forwards the token and type to the API service and returns
 * the JsonObject Observable composed with RxSchedulers.io_main, keeping no state.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.WishSuccessContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class WishSuccessModel implements WishSuccessContract.Model {
    @Override
    public Observable<JsonObject> postWishSuccess(String accessToken, int type) {
        return Api.getApiService().postWishSuccess(accessToken, type).compose(RxSchedulers.<JsonObject>io_main());
    }
}
