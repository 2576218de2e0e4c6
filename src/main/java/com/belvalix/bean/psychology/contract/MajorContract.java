/*
 * Updates four profile fields, each with a token and a type code: major, nickname, postMotto and
 * postAlbumAbUrl. The model returns raw JSON Observables, and the view receives a BaseBean through
 * a separate callback for each field.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;

import rx.Observable;

public interface MajorContract {
    interface Model extends BaseModel {
        Observable<JsonObject> major(String token,int type,String major);
        Observable<JsonObject> nickname(String token,int type,String remark);
        /**
         * postMotto names its text parameter major, the same name the major method uses.
         */
        Observable<JsonObject> postMotto(String token,int type,String major);
        /**
         * postAlbumAbUrl puts id before type, unlike the other three methods, which lead with type
         * after the token.
         */
        Observable<JsonObject> postAlbumAbUrl(String token, int id, int type, String url);
    }

    interface View extends BaseView {
        void returnMajor(BaseBean bean);
        void returnNickname(BaseBean bean);
        void returnMotto(BaseBean bean);
        void returnAlbumAbUrl(BaseBean bean);
    }

    interface Presenter extends BasePresenter {
        void major(String token,int type,String major);
        void nickname(String token,int type,String remark);
        void postMotto(String token,int type,String major);
        void postAlbumAbUrl(String token, int id, int type, String url);
    }
}
