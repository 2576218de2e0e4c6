/*
 * Sends an album upload, given as a map of named RequestBody parts, to the API service. It returns
 * the service's Observable with the shared RxSchedulers.io_main transformer composed onto it.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.AlbumUploadContract;
import com.belvalix.bean.rx.RxSchedulers;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class AlbumUploadModel implements AlbumUploadContract.Model {

    /**
     * The map goes to the service unchanged, so the caller must build every part name and body
     * before calling.
     */
    @Override
    public Observable<JsonObject> postAlbumUpload(Map<String, RequestBody> map) {
        return Api.getApiService().postAlbumUpload(map)
                .compose(RxSchedulers.io_main());
    }
}
