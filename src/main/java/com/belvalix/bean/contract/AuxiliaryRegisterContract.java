/*
 * Declares two auxiliary registration requests: uploading a single photo as a multipart part, and
 * submitting a record with an authorization string, two int type values and three personal text
 * fields. Each void Presenter request has a Model twin that yields raw JSON through rx, and a View
 * callback that takes the typed bean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AuxiliaryRegisterBean;
import com.belvalix.bean.entity.SingleImageBean;

import okhttp3.MultipartBody;

import rx.Observable;

public interface AuxiliaryRegisterContract {

    interface View extends BaseView {
        void returnPhoto(SingleImageBean bean);

        void returnAuxiliaryRegister(AuxiliaryRegisterBean bean);
    }

    interface Presenter extends BasePresenter {
        /**
         * Takes an already built okhttp MultipartBody.Part, so the caller decides the form field
         * name and media type.
         */
        void postPhoto(MultipartBody.Part file);

        /**
         * All six parameters are positional, and the last three are String, so swapping realName,
         * phone and idCardText still compiles.
         */
        void postAuxiliaryRegister(String authorization,int type,int typeId,
                                                String realName,String phone,String idCardText);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postPhoto(MultipartBody.Part file);

        Observable<JsonObject> postAuxiliaryRegister(String authorization,int type,int typeId,
                                                     String realName,String phone,String idCardText);
    }
}
