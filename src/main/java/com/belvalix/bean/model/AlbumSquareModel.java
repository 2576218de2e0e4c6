/*
 * Forwards the square listing call and the like and remove-like calls, all keyed by album, cid and
 * albumId, to the API service. Each is composed with RxSchedulers.io_main().
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.AlbumSquareContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class AlbumSquareModel implements AlbumSquareContract.Model {

    @Override
    public Observable<JsonObject> postAlbumSquare(String album, int cid,int albumId) {
        return Api.getApiService().postAlbumSquare(album,cid,albumId).compose(RxSchedulers.io_main());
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
