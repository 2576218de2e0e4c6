/*
 * Contract for editing profile text fields: major, nickname, motto, a generic key and value
 * update, and an album URL. Each Presenter call has a Model twin returning Observable<JsonObject>.
 * Every result reaches the View as a BaseBean through a callback named after the request.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;

import rx.Observable;

public interface MajorContract {
    interface Presenter extends BasePresenter {
        void postMajor(String authorization, int user_id, String major);

        /**
         * The key and value pair lets one request carry any field name as a string, beside the
         * dedicated major, nickname and motto calls.
         */
        void postModifyInformation(String authorization, int id, String key, String value);

        void postNickname(String authorization, int user_id, String nickname);

        void postMotto(String authorization, int user_id, String motto);

        /**
         * This is the only request here with two int ids, user_id and id, passed in that order
         * before album_ab_url.
         */
        void postAlbumAbUrl(String authorization, int user_id, int id, String album_ab_url);
    }

    interface View extends BaseView {
        void returnMajor(BaseBean baseBean);

        void returnModifyInformation(BaseBean baseBean);

        void returnNickname(BaseBean baseBean);

        void returnMotto(BaseBean baseBean);

        void returnAlbumAbUrl(BaseBean baseBean);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postMajor(String authorization, int user_id, String major);

        Observable<JsonObject> postModifyInformation(String authorization, int id, String key, String value);

        Observable<JsonObject> postNickname(String authorization, int user_id, String nickname);

        Observable<JsonObject> postMotto(String authorization, int user_id, String motto);

        Observable<JsonObject> postAlbumAbUrl(String authorization, int user_id, int id, String album_ab_url);
    }
}
