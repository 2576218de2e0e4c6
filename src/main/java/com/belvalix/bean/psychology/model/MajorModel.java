/*
 * Updates the major, nickname and motto profile fields, each through its own endpoint, and stores
 * an album url at an index. Every method composes RxSchedulers.io_main onto the Observable it
 * returns.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.MajorContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class MajorModel implements MajorContract.Model {

    /**
     * No update here is batched with another, so editing two fields sends two requests.
     */
    @Override
    public Observable<JsonObject> major(String token, int userId, String major) {
        return Api.getApiService().major(token, userId, major)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> nickname(String token, int userId, String nickname) {
        return Api.getApiService().nickname(token, userId, nickname)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postMotto(String token, int userId, String motto) {
        return Api.getApiService().postMotto(token, userId, motto)
                .compose(RxSchedulers.io_main());
    }

    /**
     * index and url are forwarded unchanged, after the token and user id.
     */
    @Override
    public Observable<JsonObject> postAlbumAbUrl(String token, int userId, int index, String url) {
        // This call goes through com.belvalix.bean.api.Api, not the psychology Api imported above, so
        // it uses whatever that client is set up with.
        return com.belvalix.bean.api.Api.getApiService().postAlbumAbUrl(token, userId, index, url)
                .compose(RxSchedulers.io_main());
    }
}
