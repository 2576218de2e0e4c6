/*
 * Defines the authentication calls as Model, View and Presenter roles. Model methods return an rx
 * Observable of raw Gson JsonObject, and Presenter methods take the same arguments and return
 * void, so typed beans arrive only at the View.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AlbumUploadBean;
import com.belvalix.bean.entity.AuthenticationShowBean;
import com.belvalix.bean.entity.UserAuthenticationBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.PartMap;

import rx.Observable;

public interface UserAuthenticationContract {
    interface Model extends BaseModel {
        /**
         * sex is a String in this call but an int in postGetAuthentication, so callers pass it in
         * the type each method declares.
         */
        Observable<JsonObject> postUserAuthentication(String token, String sex, int authenticationType, String fileId);

        Observable<JsonObject> postGetAuthentication(String token, int sex, String oneUserId);

        Observable<JsonObject> postAlbumUpload(@PartMap Map<String, RequestBody> body);
    }

    interface View extends BaseView {
        void returnUserAuthentication(UserAuthenticationBean bean);

        void returnGetAuthentication(AuthenticationShowBean bean);

        void returnAlbumUpload(AlbumUploadBean bean);
    }

    interface Presenter extends BasePresenter {
        void postUserAuthentication(String token, String sex, int authenticationType, String fileId);

        void postGetAuthentication(String token, int sex, String oneUserId);

        void postAlbumUpload(@PartMap Map<String, RequestBody> body);
    }
}
