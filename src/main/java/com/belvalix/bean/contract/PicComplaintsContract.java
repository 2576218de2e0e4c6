/*
 * Contract for actions on a single image. It covers fetching a complaint list, filing a complaint
 * with type and kind codes, marking the image looked at, and several like and unlike variants.
 * Every Presenter call returns void and answers through the View callback with the matching name.
 * Only the list answers with a ConditionBean; every other callback receives a BaseBean, so the
 * callback name is what separates one action's answer from another.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.ConditionBean;

import rx.Observable;

public interface PicComplaintsContract {
    interface Presenter extends BasePresenter {
        public void postPicComplaintList();

        /**
         * type and kind are plain int codes whose meanings are not defined in this interface. Both
         * are ints next to image_id, so their order must be kept exactly.
         */
        public void postPicComplaint(String session, int user_id, int image_id, int type, int kind);

        /**
         * The Model version calls the first argument session and the third u_id, while here they
         * are token and image_id. Only their position connects the two.
         */
        public void postAbLooked(String token,int user_id, int image_id);

        /**
         * All six like and unlike methods share the shape (session, user_id, image_id), and Model
         * names the third argument open_id. They differ only by method name, so calling the wrong
         * variant still compiles.
         */
        public void postAlbumLikes(String session,int user_id, int image_id);

        public void postAlbumAbLikes(String session,int user_id, int image_id);

        void postAlbumDelLikes(String session, int user_id, int image_id);

        void postAlbumAbdelLikes(String session, int user_id, int image_id);

        void postUserAlbumDelLikes(String session, int user_id, int image_id);

        void postUserAlbumLikes(String session, int user_id, int image_id);


    }

    interface Model extends BaseModel {
        public Observable<JsonObject> postPicComplaintList();

        public Observable<JsonObject> postPicComplaint(String session, int user_id, int image_id, int type, int kind);

        public Observable<JsonObject> postAbLooked(String session, int user_id, int u_id);

        public Observable<JsonObject> postAlbumLikes(String token, int user_id, int open_id);

        public Observable<JsonObject> postAlbumAbLikes(String token, int user_id, int open_id);

        public Observable<JsonObject> postAlbumDelLikes(String session, int user_id, int open_id);

        public Observable<JsonObject> postAlbumAbdelLikes(String session, int user_id, int open_id);

        public Observable<JsonObject> postUserAlbumDelLikes(String session, int user_id, int open_id);

        public Observable<JsonObject> postUserAlbumLikes(String session, int user_id, int open_id);


    }

    interface View extends BaseView {
        public void returnPicComplaintList(ConditionBean fileData);

        void returnPicComplaint(BaseBean fileData);

        void returnAbLooked(BaseBean fileData);

        void returnAlbumLikes(BaseBean fileData);

        void returnAlbumAbLikes(BaseBean fileData);

        void returnAlbumDelLikes(BaseBean fileData);

        void returnAlbumAbdelLikes(BaseBean fileData);

        void returnUserAlbumDelLikes(BaseBean fileData);

        void returnUserAlbumLikes(BaseBean fileData);

    }
}
