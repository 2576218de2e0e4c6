/*
 * Groups the life-photo calls into Model, View and Presenter roles. Model methods yield an rx
 * Observable of raw Gson JsonObject, and each Presenter method takes the same parameters but
 * returns void, so typed beans can only reach the caller through the View. The calls cover
 * listing, deleting and uploading photos, plus a multipart album upload keyed by part name.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AlbumUploadBean;
import com.belvalix.bean.entity.LifePhotosBean;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public interface UploadLifePhotosContract {
    interface Model extends BaseModel {
        Observable<JsonObject> postLifePhotos(String token, int sex);

        Observable<JsonObject> postLifePhotosDel(String token, int sex, int fileId);

        /**
         * fileId is a String here but an int in postLifePhotosDel, so callers must convert between
         * the two forms.
         */
        Observable<JsonObject> postLifePhotosUpload(String token, int sex, String fileId);

        Observable<JsonObject> postAlbumUpload(Map<String, RequestBody> body);
    }

    interface View extends BaseView {
        void returnLifePhotos(LifePhotosBean bean);

        void returnLifePhotosDel(BaseBean bean);

        void returnLifePhotosUpload(BaseBean bean);

        void returnAlbumUpload(AlbumUploadBean bean);
    }

    interface Presenter extends BasePresenter {
        void postLifePhotos(String token, int sex);

        void postLifePhotosDel(String token, int sex, int fileId);

        void postLifePhotosUpload(String token, int sex, String fileId);

        void postAlbumUpload(Map<String, RequestBody> body);
    }
}
