/*
 * Voice posting calls: a label list, an album upload built from a map of parts, and a voice wall
 * entry. Each is passed to the Api service and composed with RxSchedulers.io_main, with no shared
 * state.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.ReleaseSoundContract;
import com.belvalix.bean.rx.RxSchedulers;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * 心事发声
 *
 */
public class ReleaseSoundModel implements ReleaseSoundContract.Model {
    @Override
    public Observable<JsonObject> postLabelList() {
        return Api.getApiService()
                .postLabelList()
                .compose(RxSchedulers.io_main());
    }

    /**
     * The caller builds the map of part names to RequestBody values; it is sent unchanged.
     */
    @Override
    public Observable<JsonObject> postAlbumUpload(Map<String, RequestBody> map) {
        return Api.getApiService()
                .postAlbumUpload(map)
                .compose(RxSchedulers.io_main());
    }

    /**
     * useTime is an int and the other five are Strings; filePath is sent as a path string, not as
     * file content.
     */
    @Override
    public Observable<JsonObject> postAddVoiceWall(String uploadTime, int useTime, String userId, String songsId, String label, String filePath) {
        return Api.getApiService()
                .postAddVoiceWall(uploadTime, useTime, userId, songsId, label, filePath)
                .compose(RxSchedulers.io_main());
    }
}
