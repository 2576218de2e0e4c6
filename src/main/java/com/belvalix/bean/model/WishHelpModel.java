/*
 * Stateless model for five requests: the two wish calls it shares with WishDetailsModel, a notice
 * request, and two avatar calls keyed by uid. Each forwards its arguments to the API service and
 * returns a JsonObject Observable composed with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.WishHelpContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class WishHelpModel implements WishHelpContract.Model {
    @Override
    public Observable<JsonObject> postWishCurrent(String accessToken, int uid, int wishId) {
        return Api.getApiService().postWishCurrent(accessToken, uid, wishId).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postWishHelp(String accessToken, int type, int mwid) {
        return Api.getApiService().postWishHelp(accessToken, type, mwid).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postNotice(String accessToken) {
        return Api.getApiService().postNotice(accessToken).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * Two token Strings travel here, accessToken first and then token. Swapping them would still
     * compile.
     */
    @Override
    public Observable<JsonObject> postAvatarToken(String accessToken, int uid, String token) {
        return Api.getApiService().postAvatarToken(accessToken, uid, token).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * Takes the same token and uid as postAvatarToken, without the second token.
     */
    @Override
    public Observable<JsonObject> postResultAvatar(String accessToken, int uid) {
        return Api.getApiService().postResultAvatar(accessToken, uid).compose(RxSchedulers.<JsonObject>io_main());
    }
}
