/*
 * Stateless model for eight album requests; each forwards its arguments in order to the API
 * service and returns a JsonObject Observable composed with RxSchedulers.io_main. The like and
 * delete-like methods make the same service calls as VideoPlayModel and YanPinModel.
 * postAlbumAbGet comes in two overloads chosen by argument count.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.YanPinMomentsContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class YanPinMomentsModel implements YanPinMomentsContract.Model {
    @Override
    public Observable<JsonObject> postAlbumIfInAb(String accessToken, int id) {
        return Api.getApiService().postAlbumIfInAb(accessToken, id).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * Same (token, id) shape as postAlbumIfInAb, but it calls a separate service method.
     */
    @Override
    public Observable<JsonObject> postAlbumIfInAbVip(String accessToken, int id) {
        return Api.getApiService().postAlbumIfInAbVip(accessToken, id).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postAlbumAbGet(String accessToken, int page) {
        return Api.getApiService().postAlbumAbGet(accessToken, page).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * Adds an id before page, so (token, 3) calls the single-argument overload and (token, 5, 3)
     * calls this one.
     */
    @Override
    public Observable<JsonObject> postAlbumAbGet(String accessToken, int id, int page) {
        return Api.getApiService().postAlbumAbGet(accessToken, id, page).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postAlbumAbLikes(String accessToken, int albumId, int locals) {
        return Api.getApiService().postAlbumAbLikes(accessToken, albumId, locals).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postAlbumAbdelLikes(String accessToken, int albumId, int locals) {
        return Api.getApiService().postAlbumAbdelLikes(accessToken, albumId, locals).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * squareId comes before id, and since both are ints a swapped pair still compiles.
     */
    @Override
    public Observable<JsonObject> postAlbumAbdel(String accessToken, int squareId, int id) {
        return Api.getApiService().postAlbumAbdel(accessToken, squareId, id).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * Forwards albumId and then id, both ints, in that order.
     */
    @Override
    public Observable<JsonObject> postAlbumAbRenovate(String accessToken, int albumId, int id) {
        return Api.getApiService().postAlbumAbRenovate(accessToken, albumId, id).compose(RxSchedulers.<JsonObject>io_main());
    }
}
