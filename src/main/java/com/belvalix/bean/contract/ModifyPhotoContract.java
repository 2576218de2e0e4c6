/*
 * Contract for changing a photo. It uploads an image as a multipart part and then sends avatar or
 * card URLs for a user. The Model returns Observable<JsonObject> for each, and the View gets a
 * SingleImageBean for the upload and a PersonalBean for the two updates.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.entity.SingleImageBean;

import okhttp3.MultipartBody;

import rx.Observable;

public interface ModifyPhotoContract {

    interface Presenter extends BasePresenter {
        /**
         * This is the only request here without authorization or user id; the image is passed as
         * an OkHttp MultipartBody.Part.
         */
        void postPhoto(MultipartBody.Part image);

        void postUserModify(String authorization, int user_id, String avatarUrl, String type);

        /**
         * avatarUrl and cardUrl are plain String arguments; nothing in the contract ties them to
         * the bean returned by postPhoto.
         */
        void postUserCard(String authorization, int user_id, String cardUrl, String type);
    }

    interface View extends BaseView {
        void returnPhoto(SingleImageBean baseBean);

        void returnUserModify(PersonalBean baseBean);

        void returnUserCard(PersonalBean bean);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postPhoto(MultipartBody.Part image);

        Observable<JsonObject> postUserModify(String authorization, int user_id, String avatarUrl, String type);

        Observable<JsonObject> postUserCard(String authorization, int user_id, String cardUrl, String type);
    }
}
