/*
 * Forwards three album calls to the API service: a paged listing, an add-like and a remove-like.
 * Each returns the service Observable composed with RxSchedulers.io_main().
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.AlbumFollowContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class AlbumFollowModel implements AlbumFollowContract.Model {

    @Override
    public Observable<JsonObject> postAlbumFollow(String album, int cid, int page) {
        return Api.getApiService().postAlbumFollow(album, cid, page).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postAlbumLikes(String album, int cid, int albumId) {
        return Api.getApiService().postAlbumLikes(album,cid,albumId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postAlbumDelLikes(String album, int cid, int albumId) {
        return Api.getApiService().postAlbumDelLikes(album,cid,albumId).compose(RxSchedulers.io_main());
    }

}
