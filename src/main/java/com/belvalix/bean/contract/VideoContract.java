/*
 * Declares video listing and complaint calls as Model, View and Presenter roles. Model replies
 * arrive as an rx Observable of raw Gson JsonObject, and the View receives typed beans.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.VideoBean;

import rx.Observable;

public interface VideoContract {
    interface Model extends BaseModel {
        Observable<JsonObject> postVideo(String token, int isMale);

        /**
         * Identifies the video both by videoId and by videoUserId, and sends reason as free text.
         */
        Observable<JsonObject> postVideoComplaint(String token, int sex, int videoId, int videoUserId, String reason);
    }

    interface View extends BaseView {
        void returnVideo(VideoBean bean);

        void returnVideoComplaint(BaseBean bean);
    }

    interface Presenter extends BasePresenter {
        void postVideo(String token, int isMale);

        void postVideoComplaint(String token, int sex, int videoId, int videoUserId, String reason);
    }
}
