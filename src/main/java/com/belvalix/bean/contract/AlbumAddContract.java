/*
 * Declares the album-creation exchange: the Model issues each request as an RxJava Observable of
 * raw JsonObject, the Presenter mirrors every Model method with the same parameters but a void
 * return, and the View declares one callback per request that carries a typed bean. Besides
 * creating albums, it covers a topic lookup and a mailing-address lookup.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AllTopicBean;
import com.belvalix.bean.entity.MailingAddressBean;

import java.util.List;

import rx.Observable;

/**
 * 创建相册  AlbumAdd
 */
public interface AlbumAddContract {

    interface View extends BaseView {
        void returnAlbumAbAdd(BaseBean data);

        void returnAlbumAdd(BaseBean data);

        void returnTopicNow(AllTopicBean data);

        void returnMailingAddress(MailingAddressBean data);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postAlbumAbAdd(String body, int moudleId, String userSign, String userFullName, List<String> images);

        /**
         * The three postAlbumAdd overloads differ only in which optional fields they carry: all
         * take body, moudleId, albumName and images, the middle one adds albumDesc, and the
         * longest adds topicId as well; the Presenter repeats the same three overloads.
         */
        Observable<JsonObject> postAlbumAdd(String body, int moudleId, String albumName, String albumDesc, int topicId, List<String> images);

        Observable<JsonObject> postAlbumAdd(String body, int moudleId, String albumName, String albumDesc, List<String> images);

        Observable<JsonObject> postAlbumAdd(String body, int moudleId, String albumName, List<String> images);

        Observable<JsonObject> postTopicNow(String body, int type);

        Observable<JsonObject> postMailingAddress(String body, int moudleId);
    }

    interface Presenter extends BasePresenter {
        void postAlbumAbAdd(String body, int moudleId, String userSign, String userFullName, List<String> images);

        void postAlbumAdd(String body, int moudleId, String albumName, String albumDesc, int topicId, List<String> images);

        void postAlbumAdd(String body, int moudleId, String albumName, String albumDesc, List<String> images);

        void postAlbumAdd(String body, int moudleId, String albumName, List<String> images);

        void postTopicNow(String body, int type);

        void postMailingAddress(String body, int moudleId);
    }
}
