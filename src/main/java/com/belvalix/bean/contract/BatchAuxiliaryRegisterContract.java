/*
 * Declares batch auxiliary registration: an album upload of several request-body parts, then a
 * registration request with a list of strings plus user and type ids. Presenter requests return
 * nothing, their Model twins return raw JSON as rx Observables, and the View receives typed beans.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AlbumUploadBean;
import com.belvalix.bean.entity.BatchAuxiliaryRegisterBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.PartMap;

import rx.Observable;

public interface BatchAuxiliaryRegisterContract {

    interface View extends BaseView {
        void returnAlbumUpload(AlbumUploadBean bean);

        void returnBatchAuxiliaryRegister(BatchAuxiliaryRegisterBean bean);
    }

    interface Presenter extends BasePresenter {
        void postAlbumUpload(@PartMap Map<String, RequestBody> requestBodyMap);

        void postBatchAuxiliaryRegister(List<String> result,int userId,int typeId);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postAlbumUpload(@PartMap Map<String, RequestBody> requestBodyMap);

        Observable<JsonObject> postBatchAuxiliaryRegister(List<String> result,int userId,int typeId);
    }

}
