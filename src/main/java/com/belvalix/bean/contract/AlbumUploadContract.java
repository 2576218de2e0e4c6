/*
 * Declares the album upload exchange, which takes a map from string keys to okhttp RequestBody
 * values instead of a body string; the Model emits raw JsonObject through an RxJava Observable,
 * and the View receives an AlbumUploadBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AlbumUploadBean;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * 相册上传  AlbumUpload
 */
public interface AlbumUploadContract {

    interface View extends BaseView {
        void returnAlbumUpload(AlbumUploadBean data);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postAlbumUpload(Map<String, RequestBody> body);
    }

    interface Presenter extends BasePresenter {
        void postAlbumUpload(Map<String, RequestBody> body);
    }
}
