/*
 * Declares two user-profile lookups, postFriendsGet and postUserGet, each taking a body string and
 * a userId; the Model emits raw JsonObject via RxJava, the Presenter mirrors it with void methods,
 * and both View callbacks receive PersonalBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.PersonalBean;

import rx.Observable;

/**
 * 所有关于用户的信息 AllUserInformation
 */
public interface AllUserInformationContract {

    interface View extends BaseView {
        void returnFriendsGet(PersonalBean data);

        void returnUserGet(PersonalBean data);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postFriendsGet(String body, int userId);

        Observable<JsonObject> postUserGet(String body, int userId);
    }

    interface Presenter extends BasePresenter {
        void postFriendsGet(String body, int userId);

        void postUserGet(String body, int userId);
    }
}
