/*
 * Contract covering both a user's own record and a friend's record. It has get and modify calls
 * for each, a card update carrying tag_ids and extend strings, and a multipart photo upload.
 * Presenter methods return void and report through View. Every View callback takes a PersonalBean,
 * except photo upload (SingleImageBean) and friend modify (BaseBean).
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.entity.SingleImageBean;

import okhttp3.MultipartBody;

import rx.Observable;

public interface PersonalInfoContract {
    interface Presenter extends BasePresenter {
        /**
         * The matching Model method is spelled postFriendGet, without the s, so the two names
         * cannot be assumed identical.
         */
        void postFriendsGet(String token, int user_id);

        /**
         * user_id is an int, but friend_id and the three following fields are all Strings.
         * Swapping any of those four compiles without error, so argument order must be kept
         * exactly.
         */
        void postFriendsModify(String token, int user_id, String friend_id, String remark_name, String friend_contact_type, String friend_contact_value);

        void postUserGet(String token, int user_id);

        /**
         * head comes before user_name here, the reverse of PersonalContract.postUserModify.
         */
        void postUserModify(String token, int user_id, String head, String user_name);

        void postUserCard(String token, int user_id, String tag_ids, String extend);

        public void postPhoto(MultipartBody.Part photo);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postFriendGet(String token, int user_id);

        Observable<JsonObject> postUserGet(String token, int user_id);

        Observable<JsonObject> postPhoto(MultipartBody.Part photo);

        Observable<JsonObject> postUserModify(String token, int user_id, String head, String user_name);

        Observable<JsonObject> postFriendsModify(String token, int user_id, String friend_id, String remark_name, String friend_contact_type, String friend_contact_value);

        Observable<JsonObject> postUserCard(String token, int user_id, String tag_ids, String extend);
    }

    interface View extends BaseView {
        void returnFriendsGet(PersonalBean bean);

        void returnUserGet(PersonalBean bean);

        void returnPhoto(SingleImageBean fileBean);

        void returnUserModify(PersonalBean contractsBean);

        void returnFriendsModify(BaseBean bean);

        void returnUserCard(PersonalBean bean);

    }
}
