/*
 * Forwards four album calls (get, like, remove like and delete) that all take the same album, cid
 * and albumId triple. Each returns the service Observable composed with RxSchedulers.io_main().
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.AlbumManagementContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class AlbumManagementModel implements AlbumManagementContract.Model {

    @Override
    public Observable<JsonObject> postAlbumGet(String album, int cid, int albumId) {
        return Api.getApiService().postAlbumGet(album,cid,albumId).compose(RxSchedulers.io_main());
    }


    /**
     * The like and remove-like methods match those in AlbumFollowModel and AlbumSquareModel, so a
     * change to their arguments must be made there as well.
     */
    @Override
    public Observable<JsonObject> postAlbumLikes(String album, int cid, int albumId) {
        return Api.getApiService().postAlbumLikes(album,cid,albumId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postAlbumDelLikes(String album, int cid, int albumId) {
        return Api.getApiService().postAlbumDelLikes(album,cid,albumId).compose(RxSchedulers.io_main());
    }

    /**
     * Nothing here inspects the response, so the caller handles the delete result.
     */
    @Override
    public Observable<JsonObject> postDeleteAlbum(String album, int cid, int albumId) {
        return Api.getApiService().postDeleteAlbum(album, cid, albumId).compose(RxSchedulers.io_main());
    }
}
