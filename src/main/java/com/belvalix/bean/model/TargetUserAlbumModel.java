/*
 * Wraps album listing, liking and unliking for a target user. Each method fetches the service at
 * call time, forwards its arguments in order and composes with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.TargetUserAlbumContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class TargetUserAlbumModel implements TargetUserAlbumContract.Model {
    /**
     * userId and getUserId are adjacent ints, so swapping them compiles and fetches the wrong
     * album; page goes through unchecked.
     */
    @Override
    public Observable<JsonObject> postUserGetAlbum(String token, int userId, int getUserId, int page) {
        return Api.getApiService().postUserGetAlbum(token, userId, getUserId, page).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * postUserAlbumLikes and postUserAlbumDelLikes take the same (userId, albumId) pair, so an
     * unlike reuses the ids of the like.
     */
    @Override
    public Observable<JsonObject> postUserAlbumLikes(String token, int userId, int albumId) {
        return Api.getApiService().postUserAlbumLikes(token, userId, albumId).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postUserAlbumDelLikes(String token, int userId, int albumId) {
        return Api.getApiService().postUserAlbumDelLikes(token, userId, albumId).compose(RxSchedulers.<JsonObject>io_main());
    }
}
