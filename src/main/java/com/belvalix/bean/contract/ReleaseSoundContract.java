/*
 * Contract for loading a label list, uploading through a multipart map, and publishing a post. The
 * post carries a title, HTML content, tag ids and a thumb string. Presenter calls return void;
 * View receives a LabelBean, an AlbumUploadBean and a BaseBean in turn.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AlbumUploadBean;
import com.belvalix.bean.entity.LabelBean;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public interface ReleaseSoundContract {
    interface Presenter extends BasePresenter {
        void postLabelList();

        /**
         * Each map entry pairs a String key with an okhttp RequestBody. The caller assembles both,
         * and this interface does not require any particular key.
         */
        void postAlbumUpload(Map<String, RequestBody> map);

        void postAddVoiceWall(String token, int user_id, String title, String content_html, String tag_ids, String thumb);


    }

    interface Model extends BaseModel {

        Observable<JsonObject> postLabelList();

        Observable<JsonObject> postAlbumUpload(Map<String, RequestBody> map);

        Observable<JsonObject> postAddVoiceWall(String token, int user_id, String title, String content_html, String tag_ids, String thumb);
    }

    interface View extends BaseView {

        void returnLabelList(LabelBean bean);

        void returnAlbumUpload(AlbumUploadBean bean);

        void returnAddVoiceWall(BaseBean baseBean);
    }
}
