/*
 * Defines the MVP triple for the conversation list screen. The Model returns raw JsonObject
 * Observables. Each Presenter method takes the same arguments as its Model method and returns
 * nothing. The View has one typed return method per request, paired by name. Every request carries
 * the login token and the user id, and delete, pin and unpin also carry the conversation id.
 */
package com.belvalix.bean.im.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.ExtremelyLikeBean;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.im.bean.IMMessageBean;

import rx.Observable;

/**
 * Contract for the MiMC conversation list: the list, delete, pin and unpin a conversation, the
 * "contact me" setting and the super-likes received.
 */
public interface IMMessageContract {
    interface Model extends BaseModel {
        /**
         * The request for the whole conversation list. It takes no paging arguments, so one call
         * covers the full list.
         */
        Observable<JsonObject> postImMessage(String token, int userId);

        /**
         * The id here is the conversation row's id, not the peer's user id.
         */
        Observable<JsonObject> postImDelete(String token, int userId, int id);

        Observable<JsonObject> postImTop(String token, int userId, int id);

        Observable<JsonObject> postImCancelTop(String token, int userId, int id);

        Observable<JsonObject> postGetContactMeSet(String token, int userId);

        /**
         * Status and motify_type are passed as strings, unchecked. The model forwards them as form
         * fields under these same names.
         */
        Observable<JsonObject> postContactMeSet(String token, int userId, String status, String motify_type);

        Observable<JsonObject> postSuperLikes(String token, int userId);
    }

    interface View extends BaseView {
        void returnImMessage(IMMessageBean bean);

        void returnImDelete(BaseBean bean);

        void returnImTop(BaseBean bean);

        void returnImCancelTop(BaseBean bean);

        /**
         * Reading and writing the contact setting both answer with IsChattingBean, so one bean
         * shape serves both replies.
         */
        void returnGetContactMeSet(IsChattingBean bean);

        void returnContactMeSet(IsChattingBean bean);

        void returnSuperLikes(ExtremelyLikeBean bean);
    }

    interface Presenter extends BasePresenter {
        void postImMessage(String token, int userId);

        void postImDelete(String token, int userId, int id);

        void postImTop(String token, int userId, int id);

        void postImCancelTop(String token, int userId, int id);

        void postGetContactMeSet(String token, int userId);

        void postContactMeSet(String token, int userId, String status, String motify_type);

        void postSuperLikes(String token, int userId);
    }
}
