/*
 * Uploads album data as a map of part names to OkHttp RequestBody values. The map goes unchanged
 * to the API service, and the result is composed with RxSchedulers.io_main().
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.AlbumUploadContract;
import com.belvalix.bean.rx.RxSchedulers;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class AlbumUploadModel implements AlbumUploadContract.Model {
    @Override
    public Observable<JsonObject> postAlbumUpload(Map<String, RequestBody> params) {
        return Api.getApiService().postAlbumUpload(params).compose(RxSchedulers.io_main());
    }

}
