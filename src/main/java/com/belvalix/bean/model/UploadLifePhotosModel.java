/*
 * Stateless model over four photo endpoints of the API service; each method forwards its arguments
 * in order and returns a JsonObject Observable passed through RxSchedulers.io_main. Two of the
 * calls carry upload data in different forms: postAlbumUpload sends a map of named RequestBody
 * parts, while postLifePhotosUpload sends a single String of image names.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.UploadLifePhotosContract;
import com.belvalix.bean.rx.RxSchedulers;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class UploadLifePhotosModel implements UploadLifePhotosContract.Model {

    @Override
    public Observable<JsonObject> postLifePhotos(String accessToken, int type) {
        return Api.getApiService().postLifePhotos(accessToken, type).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postLifePhotosDel(String accessToken, int type, int id) {
        return Api.getApiService().postLifePhotosDel(accessToken, type, id).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * The map is handed over as is, so the caller must build its keys and bodies beforehand.
     */
    @Override
    public Observable<JsonObject> postAlbumUpload(Map<String, RequestBody> params) {
        return Api.getApiService().postAlbumUpload(params).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postLifePhotosUpload(String accessToken, int type, String imgNameList) {
        return Api.getApiService().postLifePhotosUpload(accessToken, type, imgNameList).compose(RxSchedulers.<JsonObject>io_main());
    }
}
