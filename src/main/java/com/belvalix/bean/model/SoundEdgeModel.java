/*
 * Wraps the voice wall calls: paged fetch, like, dislike and delete. Each forwards its arguments
 * to the service from Api.getApiService() and composes the Observable with RxSchedulers.io_main.
 * The class keeps nothing between calls.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.SoundEdgeContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class SoundEdgeModel implements SoundEdgeContract.Model {
    /**
     * type and page are forwarded unchecked, so paging logic lives with the caller.
     */
    @Override
    public Observable<JsonObject> postVoiceWall(String token, int type, int page) {
        return Api.getApiService().postVoiceWall(token,type,page).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * Likes, dislikes and delete share the (token, voiceId, type) shape, so switching endpoint
     * needs no change to the arguments.
     */
    @Override
    public Observable<JsonObject> postVoiceWallLikes(String token, int voiceId, int type) {
        return Api.getApiService().postVoiceWallLikes(token,voiceId,type).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postVoiceWallDislikes(String token, int voiceId, int type) {
        return Api.getApiService().postVoiceWallDislikes(token,voiceId,type).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postVoiceWallDelete(String token, int voiceId, int type) {
        return Api.getApiService().postVoiceWallDelete(token,voiceId,type).compose(RxSchedulers.<JsonObject>io_main());
    }

}
