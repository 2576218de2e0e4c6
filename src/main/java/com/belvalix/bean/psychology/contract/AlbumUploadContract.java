/*
 * Declares the model, view and presenter roles for an album upload. The model returns the raw JSON
 * reply as an RxJava Observable, and the view receives it as an AlbumUploadBean.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.psychology.entity.AlbumUploadBean;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public interface AlbumUploadContract {
    interface Model extends BaseModel {
        /**
         * The caller builds the map of named OkHttp request bodies, so the keys and parts sent are
         * decided outside this interface.
         */
        Observable<JsonObject> postAlbumUpload(Map<String, RequestBody> map);
    }

    interface View extends BaseView {
        void returnAlbumUpload(AlbumUploadBean bean);
    }

    interface Presenter extends BasePresenter {
        void postAlbumUpload(Map<String, RequestBody> map);
    }
}
