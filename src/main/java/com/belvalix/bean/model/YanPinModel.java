/*
 * Stateless model for five album and translate requests; each forwards its arguments to the API
 * service and returns a JsonObject Observable composed with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.YanPinContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class YanPinModel implements YanPinContract.Model {
    /**
     * One of two overloads: this one takes a page alone and calls the service's two-argument
     * postAlbumAbSquare.
     */
    @Override
    public Observable<JsonObject> postAlbumAbSquare(String accessToken, int page) {
        return Api.getApiService().postAlbumAbSquare(accessToken, page).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * Two-int overload chosen by argument count, so (token, 2) and (token, 2, 7) reach different
     * service overloads.
     */
    @Override
    public Observable<JsonObject> postAlbumAbSquare(String accessToken, int type, int userId) {
        return Api.getApiService().postAlbumAbSquare(accessToken, type, userId).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postAlbumAbLikes(String accessToken, int albumId, int locals) {
        return Api.getApiService().postAlbumAbLikes(accessToken, albumId, locals).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postAlbumAbdelLikes(String accessToken, int albumId, int locals) {
        return Api.getApiService().postAlbumAbdelLikes(accessToken, albumId, locals).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postTranslateAbClear(String accessToken, int id) {
        return Api.getApiService().postTranslateAbClear(accessToken, id).compose(RxSchedulers.<JsonObject>io_main());
    }
}
