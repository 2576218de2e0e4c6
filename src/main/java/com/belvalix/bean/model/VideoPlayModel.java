/*
 * Stateless model for three requests keyed by ids; each forwards its arguments in order to the API
 * service and returns a JsonObject Observable composed with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.VideoPlayContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class VideoPlayModel implements VideoPlayContract.Model {
    @Override
    public Observable<JsonObject> postAbLooked(String accessToken, int id, int type) {
        return Api.getApiService().postAbLooked(accessToken, id, type).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * postAlbumAbLikes and postAlbumAbdelLikes match the same methods in YanPinModel and
     * YanPinMomentsModel, taking the same (albumId, locals) pair.
     */
    @Override
    public Observable<JsonObject> postAlbumAbLikes(String accessToken, int albumId, int locals) {
        return Api.getApiService().postAlbumAbLikes(accessToken, albumId, locals).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postAlbumAbdelLikes(String accessToken, int albumId, int locals) {
        return Api.getApiService().postAlbumAbdelLikes(accessToken, albumId, locals).compose(RxSchedulers.<JsonObject>io_main());
    }
}
