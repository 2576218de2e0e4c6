/*
 * Wraps two paged thumbs-up lists and an album unlike. Each forwards its arguments to the service
 * and composes the result with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.ThumbsUpContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class ThumbsUpModel implements ThumbsUpContract.Model {

    /**
     * page is forwarded unchecked, as in postThumbsUpMy.
     */
    @Override
    public Observable<JsonObject> postMyThumbsUp(String token, int page) {
        return Api.getApiService().postMyThumbsUp(token, page).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postThumbsUpMy(String token, int page) {
        return Api.getApiService().postThumbsUpMy(token, page).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * Same service call and (userId, albumId) shape as TopicModel.postAlbumDelLikes.
     */
    @Override
    public Observable<JsonObject> postAlbumDelLikes(String token, int userId, int albumId) {
        return Api.getApiService().postAlbumDelLikes(token, userId, albumId).compose(RxSchedulers.<JsonObject>io_main());
    }
}
