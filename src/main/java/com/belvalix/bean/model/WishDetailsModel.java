/*
 * Stateless model whose two methods make the same postWishCurrent and postWishHelp service calls
 * as WishHelpModel, each forwarded unchanged and composed with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.WishDetailsContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class WishDetailsModel implements WishDetailsContract.Model {
    @Override
    public Observable<JsonObject> postWishCurrent(String accessToken, int uid, int wishId) {
        return Api.getApiService().postWishCurrent(accessToken, uid, wishId).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * Argument order is (token, type, mwid), unlike postWishCurrent's (token, uid, wishId).
     */
    @Override
    public Observable<JsonObject> postWishHelp(String accessToken, int type, int mwid) {
        return Api.getApiService().postWishHelp(accessToken, type, mwid).compose(RxSchedulers.<JsonObject>io_main());
    }
}
